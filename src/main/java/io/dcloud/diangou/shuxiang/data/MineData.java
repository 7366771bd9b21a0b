/*
 * Models a profile-page response: an envelope of code, msg and a MineBean holding the user, a
 * refund count, order counts by stage, a delivery list and recommended products. Accessors only
 * read or replace fields, and unset counts read as 0.
 */
package io.dcloud.diangou.shuxiang.data;

import io.dcloud.diangou.shuxiang.bean.CommodityBean;
import io.dcloud.diangou.shuxiang.bean.MineDeliveryBean;
import io.dcloud.diangou.shuxiang.bean.UserBean;

import java.util.List;

public class MineData {

    private int code;
    private String msg;
    /**
     * Null until setData runs; getData does not create one.
     */
    private MineBean data;

    public int getCode() {
        return code;
    }

    public MineBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(MineBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class MineBean {
        /**
         * refundCount is public and has no getter or setter, so it is read and written directly as
         * a field, unlike every other member here.
         */
        public int refundCount;
        private OrderCount orderCount;
        /**
         * deliveries and recommends are stored by reference, so edits to a passed list show
         * through the getters.
         */
        private List<MineDeliveryBean> deliveries;
        private UserBean user;
        private List<CommodityBean> recommends;

        public List<MineDeliveryBean> getDeliveries() {
            return deliveries;
        }

        public OrderCount getOrderCount() {
            return orderCount;
        }

        public List<CommodityBean> getRecommends() {
            return recommends;
        }

        public UserBean getUser() {
            return user;
        }

        public void setDeliveries(List<MineDeliveryBean> deliveries) {
            this.deliveries = deliveries;
        }

        public void setOrderCount(OrderCount orderCount) {
            this.orderCount = orderCount;
        }

        public void setRecommends(List<CommodityBean> recommends) {
            this.recommends = recommends;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * Four independent int counters for orders waiting on payment, delivery, confirmation and
         * comment; nothing here sums or checks them.
         */
        public static class OrderCount {
            /**
             * Each counter defaults to 0 when never set, which a reader cannot tell apart from a
             * real zero.
             */
            private int waitComment;
            private int waitConfirm;
            private int waitDelivery;
            private int waitPay;

            public int getWaitComment() {
                return waitComment;
            }

            public int getWaitConfirm() {
                return waitConfirm;
            }

            public int getWaitDelivery() {
                return waitDelivery;
            }

            public int getWaitPay() {
                return waitPay;
            }

            public void setWaitComment(int waitComment) {
                this.waitComment = waitComment;
            }

            public void setWaitConfirm(int waitConfirm) {
                this.waitConfirm = waitConfirm;
            }

            public void setWaitDelivery(int waitDelivery) {
                this.waitDelivery = waitDelivery;
            }

            public void setWaitPay(int waitPay) {
                this.waitPay = waitPay;
            }
        }
    }
}
