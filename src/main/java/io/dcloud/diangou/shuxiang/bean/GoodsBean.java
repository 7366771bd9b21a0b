/*
 * Holds a store's product list as parsed from the response: GoodsBean wraps DataBean, which wraps
 * ProductsBean cards carrying only id, image, title and the two prices. These cards are a lighter
 * type than CommodityBean and, unlike it, do not implement Serializable.
 */
package io.dcloud.diangou.shuxiang.bean;

import java.util.List;

/**
 * Response of store/products: {data: {products: [ProductsBean]}}.
 */
public class GoodsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Returned as is, null until set.
         */
        private List<ProductsBean> products;

        public List<ProductsBean> getProducts() {
            return products;
        }

        public void setProducts(List<ProductsBean> products) {
            this.products = products;
        }

        /**
         * A product card: prices are kept as the received text.
         */
        public static class ProductsBean {
            /**
             * A long that reads 0 until set, so a card without an id carries 0.
             */
            private long id;
            private String image;
            private String title;
            /**
             * price and priceRetail are both text; showing one against the other, or comparing
             * them, needs parsing by the caller.
             */
            private String price;
            private String priceRetail;

            public long getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }

            public String getPriceRetail() {
                return priceRetail;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setPriceRetail(String priceRetail) {
                this.priceRetail = priceRetail;
            }
        }
    }
}
