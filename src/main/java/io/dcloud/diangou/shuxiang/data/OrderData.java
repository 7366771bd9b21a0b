/*
 * Holds a list of orders, each an OrderBean that carries one order's times, fees, counts and
 * status texts, plus its delivery, address, button, store and product objects. Every member is a
 * plain field with a getter and setter, so the class only stores what callers or a deserializer
 * put in. It checks, converts and copies nothing. The money fields are Strings, so any sum or
 * comparison needs parsing first. Many of the same values appear as constructor arguments in
 * OrderDetailsInfo and OrderInfo.
 */
package io.dcloud.diangou.shuxiang.data;

import io.dcloud.diangou.shuxiang.bean.AddressBean;
import io.dcloud.diangou.shuxiang.bean.CommodityBean;
import io.dcloud.diangou.shuxiang.bean.LogisticBean;
import io.dcloud.diangou.shuxiang.bean.OrderButtonBean;
import io.dcloud.diangou.shuxiang.bean.StoreBean;

import java.util.ArrayList;
import java.util.List;

public class OrderData {
    /**
     * Null until setOrders is called; there is no default empty list, so callers must check for
     * null before iterating.
     */
    private List<OrderBean> orders;

    /**
     * Returns the stored list itself, so changes made through it change this object's orders.
     */
    public List<OrderBean> getOrders() {
        return orders;
    }

    /**
     * Keeps the given reference as is; a null argument is stored and later returned unchanged.
     */
    public void setOrders(List<OrderBean> orders) {
        this.orders = orders;
    }

    /**
     * Static nested, so instances need no enclosing OrderData and can be built on their own.
     */
    public static class OrderBean {

        /**
         * Each time field is a String in whatever format it was given; none is parsed, and a time
         * never set stays null.
         */
        private String closeTime;
        private String completeTime;
        private String confirmTime;
        private String createTime;
        private LogisticBean delivery;
        /**
         * All fee fields are Strings holding the amount as received; nothing here checks that they
         * parse as numbers or that they add up to totalFee.
         */
        private String deliveryFee;
        private String deliveryTime;
        private String dianCoin;
        private String dianCoinFee;
        private String discountFee;
        /**
         * Primitive, so an order that never had setId called reports 0 rather than null.
         */
        private int id;
        private String overall;
        private String payFee;
        private String payTime;
        private String payWay;
        private String productFee;
        /**
         * Also primitive and defaults to 0; it is stored separately and is not derived from the
         * size of products.
         */
        private int productQty;
        private String remark;
        private AddressBean address;
        /**
         * One OrderButtonBean per order, not one per product.
         */
        private OrderButtonBean buttons;
        private String statusDescr;
        private String statusText;
        private StoreBean store;
        private String totalFee;
        private String tradeNo;
        /**
         * Declared as ArrayList rather than List, so setProducts accepts only an ArrayList; it is
         * null until set.
         */
        private ArrayList<CommodityBean> products;

        public AddressBean getAddress() {
            return address;
        }

        public OrderButtonBean getButtons() {
            return buttons;
        }

        public String getCloseTime() {
            return closeTime;
        }

        public String getCompleteTime() {
            return completeTime;
        }

        public String getConfirmTime() {
            return confirmTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public LogisticBean getDelivery() {
            return delivery;
        }

        public String getDeliveryFee() {
            return deliveryFee;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public String getDianCoin() {
            return dianCoin;
        }

        public String getDianCoinFee() {
            return dianCoinFee;
        }

        public String getDiscountFee() {
            return discountFee;
        }

        public int getId() {
            return id;
        }

        public String getOverall() {
            return overall;
        }

        public String getPayFee() {
            return payFee;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getPayWay() {
            return payWay;
        }

        public String getProductFee() {
            return productFee;
        }

        public int getProductQty() {
            return productQty;
        }

        /**
         * Returns the live list, not a copy.
         */
        public ArrayList<CommodityBean> getProducts() {
            return products;
        }

        public String getRemark() {
            return remark;
        }

        public String getStatusDescr() {
            return statusDescr;
        }

        public String getStatusText() {
            return statusText;
        }

        public StoreBean getStore() {
            return store;
        }

        public String getTotalFee() {
            return totalFee;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public void setAddress(AddressBean address) {
            this.address = address;
        }

        public void setButtons(OrderButtonBean buttons) {
            this.buttons = buttons;
        }

        public void setCloseTime(String closeTime) {
            this.closeTime = closeTime;
        }

        public void setCompleteTime(String completeTime) {
            this.completeTime = completeTime;
        }

        public void setConfirmTime(String confirmTime) {
            this.confirmTime = confirmTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDelivery(LogisticBean delivery) {
            this.delivery = delivery;
        }

        public void setDeliveryFee(String deliveryFee) {
            this.deliveryFee = deliveryFee;
        }

        public void setDeliveryTime(String deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public void setDianCoin(String dianCoin) {
            this.dianCoin = dianCoin;
        }

        public void setDianCoinFee(String dianCoinFee) {
            this.dianCoinFee = dianCoinFee;
        }

        public void setDiscountFee(String discountFee) {
            this.discountFee = discountFee;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOverall(String overall) {
            this.overall = overall;
        }

        public void setPayFee(String payFee) {
            this.payFee = payFee;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public void setPayWay(String payWay) {
            this.payWay = payWay;
        }

        public void setProductFee(String productFee) {
            this.productFee = productFee;
        }

        public void setProductQty(int productQty) {
            this.productQty = productQty;
        }

        /**
         * Stores the reference, so later changes the caller makes to that list show through
         * getProducts.
         */
        public void setProducts(ArrayList<CommodityBean> products) {
            this.products = products;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setStatusDescr(String statusDescr) {
            this.statusDescr = statusDescr;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        public void setStore(StoreBean store) {
            this.store = store;
        }

        public void setTotalFee(String totalFee) {
            this.totalFee = totalFee;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }
    }
}
