package io.dcloud.diangou.shuxiang.data;

import java.util.List;

/**
 * Response of category/categories: {data: {list: [TopCategory]}}. Without parentId the list holds
 * the top categories; with it, that category's sub-categories, each with its own children (childs).
 */
public class CategoryData {
    private CategoryBean data;

    public CategoryBean getData() {
        return data;
    }

    public void setData(CategoryBean data) {
        this.data = data;
    }

    public static class CategoryBean {
        private List<TopCategory> list;

        public List<TopCategory> getList() {
            return list;
        }

        public void setList(List<TopCategory> list) {
            this.list = list;
        }

        /**
         * A category with its children. isSelect is the local selection in the left list.
         */
        public static class TopCategory {
            private int id;
            private String name;
            private List<SecondCategory> childs;
            private boolean isSelect;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<SecondCategory> getChilds() {
                return childs;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setChilds(List<SecondCategory> childs) {
                this.childs = childs;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            /**
             * A leaf category: name and icon.
             */
            public static class SecondCategory {
                private String name;
                private String image;

                public String getName() {
                    return name;
                }

                public String getImage() {
                    return image;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setImage(String image) {
                    this.image = image;
                }
            }
        }
    }
}
