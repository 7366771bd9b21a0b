package io.dcloud.diangou.shuxiang.bean;

import java.util.List;

/**
 * Response of product/recommends: {data: {categories, products}}. categories is sent only when
 * asked for (categoryId=0 on the recommend screen).
 */
public class GoodsRecommendData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<CategoryBean> categories;
        private List<CommodityBean> products;

        public List<CategoryBean> getCategories() {
            return categories;
        }

        public List<CommodityBean> getProducts() {
            return products;
        }

        public void setCategories(List<CategoryBean> categories) {
            this.categories = categories;
        }

        public void setProducts(List<CommodityBean> products) {
            this.products = products;
        }
    }
}
