/*
 * Wraps the products of one category in GoodsData; each getter returns the stored reference, null
 * until set, and the products list is the same object, not a copy.
 */
package io.dcloud.diangou.shuxiang.bean;

import java.util.List;

/**
 * Goods of one category: {data: {products: [CommodityBean]}}.
 */
public class CategoryGoodsData {
    private GoodsData data;

    public GoodsData getData() {
        return data;
    }

    public void setData(GoodsData data) {
        this.data = data;
    }

    public static class GoodsData {
        private List<CommodityBean> products;

        public List<CommodityBean> getProducts() {
            return products;
        }

        public void setProducts(List<CommodityBean> products) {
            this.products = products;
        }
    }
}
