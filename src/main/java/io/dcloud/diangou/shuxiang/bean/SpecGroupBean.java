/*
 * Groups a named list of SpecBean options, where each SpecBean holds a name and a selected state
 * that starts false. The list is kept by reference, so calling setSelect on an element is seen
 * through getSpecBeanList.
 */
package io.dcloud.diangou.shuxiang.bean;

import java.util.List;

public class SpecGroupBean {
    private String name;
    private List<SpecBean> specBeanList;

    public SpecGroupBean(String name, List<SpecBean> specBeanList) {
        this.name = name;
        this.specBeanList = specBeanList;
    }

    public String getName() {
        return name;
    }

    public List<SpecBean> getSpecBeanList() {
        return specBeanList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSpecBeanList(List<SpecBean> specBeanList) {
        this.specBeanList = specBeanList;
    }

    /**
     * SpecBean is static, so it is built on its own with new SpecGroupBean.SpecBean(name), without
     * an outer instance.
     */
    public static class SpecBean {

        private String name;
        private boolean isSelect = false;


        public SpecBean(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
