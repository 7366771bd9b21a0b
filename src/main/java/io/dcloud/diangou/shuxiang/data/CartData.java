/*
 * Holds a cart as a list of CartBean, one per store, each with its products, store id and name,
 * and two booleans. All accessors only read or replace fields.
 */
package io.dcloud.diangou.shuxiang.data;

import io.dcloud.diangou.shuxiang.bean.CommodityBean;

import java.util.List;

public class CartData {
    private List<CartBean> cartList;

    public List<CartBean> getCartList() {
        return cartList;
    }

    public void setCartList(List<CartBean> cartList) {
        this.cartList = cartList;
    }

    public static class CartBean {

        private List<CommodityBean> products;
        /**
         * enable and isSelect are separate flags; setting one never changes the other.
         */
        private boolean enable;
        /**
         * Exposed as the bean property select: the getter is isSelect and the setter setSelect,
         * whose parameter select lets it assign isSelect without this.
         */
        private boolean isSelect;
        private long storeId;
        private String storeName;

        public List<CommodityBean> getProducts() {
            return products;
        }

        public long getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public boolean isEnable() {
            return enable;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public void setProducts(List<CommodityBean> products) {
            this.products = products;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setStoreId(long storeId) {
            this.storeId = storeId;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }
    }
}
