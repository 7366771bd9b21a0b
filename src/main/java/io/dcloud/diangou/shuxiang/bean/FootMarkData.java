package io.dcloud.diangou.shuxiang.bean;

import java.util.List;

/**
 * Response of footmark/list: {data: {list: [{date, products}]}}, browsing history grouped by day.
 */
public class FootMarkData {
    private FootMarkBean data;

    public FootMarkBean getData() {
        return data;
    }

    public void setData(FootMarkBean data) {
        this.data = data;
    }

    public static class FootMarkBean {
        private List<BrowsingHistory> list;

        public List<BrowsingHistory> getList() {
            return list;
        }

        public void setList(List<BrowsingHistory> list) {
            this.list = list;
        }

        /**
         * One day of browsing: the date as text and the products viewed that day.
         */
        public static class BrowsingHistory {
            private String date;
            private List<CommodityBean> products;

            public String getDate() {
                return date;
            }

            public List<CommodityBean> getProducts() {
                return products;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public void setProducts(List<CommodityBean> products) {
                this.products = products;
            }
        }
    }
}
