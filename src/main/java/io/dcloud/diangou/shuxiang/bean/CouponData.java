package io.dcloud.diangou.shuxiang.bean;

import java.util.List;

/**
 * Response of promo/list: {data: {list: [CouponBean]}}, one entry per store with that store's
 * promotions.
 */
public class CouponData {
    private CouponList data;

    public CouponList getData() {
        return data;
    }

    public void setData(CouponList data) {
        this.data = data;
    }

    public static class CouponList {
        private List<CouponBean> list;

        public List<CouponBean> getList() {
            return list;
        }

        public void setList(List<CouponBean> list) {
            this.list = list;
        }

        /**
         * A store's group of coupons: store is the store id, name its name, prams the coupons.
         */
        public static class CouponBean {
            private long store;
            private String name;
            private List<PromoBean> prams;

            public long getStore() {
                return store;
            }

            public String getName() {
                return name;
            }

            public List<PromoBean> getPrams() {
                return prams;
            }

            public void setStore(long store) {
                this.store = store;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPrams(List<PromoBean> prams) {
                this.prams = prams;
            }
        }
    }
}
