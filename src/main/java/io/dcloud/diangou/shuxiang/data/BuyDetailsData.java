/*
 * Models a checkout-details response as nested mutable holders: an outer envelope of code, msg and
 * data, whose BuyDetailsBean carries the order-wide values (whether checkout may continue and why
 * not, the consignee, totals, the DianCoin block) and a list of CheckoutDetails, one per store
 * with its products, delivery types and promos. Every accessor only reads or replaces its field;
 * nothing is computed or validated, so a missing part stays null and an int stays 0. Amounts are
 * Strings throughout, so any sum or comparison has to parse them somewhere else.
 */
package io.dcloud.diangou.shuxiang.data;

import io.dcloud.diangou.shuxiang.bean.AddressBean;
import io.dcloud.diangou.shuxiang.bean.CommodityBean;
import io.dcloud.diangou.shuxiang.bean.DeliveryType;
import io.dcloud.diangou.shuxiang.bean.PromoBean;

import java.util.List;

public class BuyDetailsData {

    /**
     * code and msg sit beside data; this class does not interpret code, so which values mean
     * success is decided by whoever reads it.
     */
    private int code;
    private String msg;
    /**
     * Null until setData runs; getData does not create one.
     */
    private BuyDetailsBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public BuyDetailsBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(BuyDetailsBean data) {
        this.data = data;
    }

    public static class BuyDetailsBean {
        /**
         * An int flag rather than a boolean, paired with canNotContinueReason; which values allow
         * continuing is not defined in this class.
         */
        private int canContinueCheckout;
        private String canNotContinueReason;
        private AddressBean consignee;
        /**
         * totalOrderAmount and totalOrderAmountValue are separate Strings with no link between
         * them here; setting one leaves the other unchanged.
         */
        private String totalOrderAmount ;
        private String totalOrderAmountValue;
        private DianCoin dianCoin;
        /**
         * Each entry covers one store; the list is stored as given, so editing it after
         * setCheckoutDetails changes what getCheckoutDetails returns.
         */
        private List<CheckoutDetails> checkoutDetails;

        public int getCanContinueCheckout() {
            return canContinueCheckout;
        }

        public String getCanNotContinueReason() {
            return canNotContinueReason;
        }

        public AddressBean getConsignee() {
            return consignee;
        }

        public DianCoin getDianCoin() {
            return dianCoin;
        }

        public String getTotalOrderAmount() {
            return totalOrderAmount;
        }

        public String getTotalOrderAmountValue() {
            return totalOrderAmountValue;
        }

        public List<CheckoutDetails> getCheckoutDetails() {
            return checkoutDetails;
        }

        public void setCanContinueCheckout(int canContinueCheckout) {
            this.canContinueCheckout = canContinueCheckout;
        }

        public void setCanNotContinueReason(String canNotContinueReason) {
            this.canNotContinueReason = canNotContinueReason;
        }

        public void setConsignee(AddressBean consignee) {
            this.consignee = consignee;
        }

        public void setDianCoin(DianCoin dianCoin) {
            this.dianCoin = dianCoin;
        }

        public void setTotalOrderAmount(String totalOrderAmount) {
            this.totalOrderAmount = totalOrderAmount;
        }

        public void setTotalOrderAmountValue(String totalOrderAmountValue) {
            this.totalOrderAmountValue = totalOrderAmountValue;
        }

        public void setCheckoutDetails(List<CheckoutDetails> checkoutDetails) {
            this.checkoutDetails = checkoutDetails;
        }

        /**
         * Per-store section of the checkout: storeId is a long, totalQty an int count and
         * totalAmount a String, each set on its own, so nothing here keeps totalQty in step with
         * products.
         */
        public static class CheckoutDetails {

            private long storeId;
            private String storeName;
            private int totalQty;
            private String totalAmount;
            private int deliveryFeeSafety;
            /**
             * deliveryTypes, promos and products are three independent lists; an empty or null one
             * is kept as is.
             */
            private List<DeliveryType> deliveryTypes;
            private List<PromoBean> promos;
            private List<CommodityBean> products;

            public int getDeliveryFeeSafety() {
                return deliveryFeeSafety;
            }

            public List<DeliveryType> getDeliveryTypes() {
                return deliveryTypes;
            }

            public List<CommodityBean> getProducts() {
                return products;
            }

            public List<PromoBean> getPromos() {
                return promos;
            }

            public long getStoreId() {
                return storeId;
            }

            public String getStoreName() {
                return storeName;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public int getTotalQty() {
                return totalQty;
            }

            public void setDeliveryFeeSafety(int deliveryFeeSafety) {
                this.deliveryFeeSafety = deliveryFeeSafety;
            }

            public void setDeliveryTypes(List<DeliveryType> deliveryTypes) {
                this.deliveryTypes = deliveryTypes;
            }

            public void setProducts(List<CommodityBean> products) {
                this.products = products;
            }

            public void setPromos(List<PromoBean> promos) {
                this.promos = promos;
            }

            public void setStoreId(long storeId) {
                this.storeId = storeId;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public void setTotalAmount(String totalAmount) {
                this.totalAmount = totalAmount;
            }

            public void setTotalQty(int totalQty) {
                this.totalQty = totalQty;
            }

        }

        /**
         * Coin block of the checkout: balance is a String, while isUse and canUse are int flags
         * that this class stores but never compares or combines.
         */
        public static class DianCoin {

            private String balance;
            private int isUse;
            private int canUse;
            /**
             * description and remark are two free-text Strings kept side by side with no rule
             * between them.
             */
            private String description;
            private String remark;

            public String getBalance() {
                return balance;
            }

            public int getCanUse() {
                return canUse;
            }

            public String getDescription() {
                return description;
            }

            public int getIsUse() {
                return isUse;
            }

            public String getRemark() {
                return remark;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public void setCanUse(int canUse) {
                this.canUse = canUse;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setIsUse(int isUse) {
                this.isUse = isUse;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }
    }
}
