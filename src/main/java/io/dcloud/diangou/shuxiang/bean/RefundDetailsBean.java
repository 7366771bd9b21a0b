/*
 * Holds the details of one refund: its number, amount, way, type, reason, instruction, status,
 * coin value, creation and update times, refuse reason, store id and id. It also holds the list of
 * CommodityBean items involved. All values go in and out through plain getters and setters with no
 * validation or conversion.
 */
package io.dcloud.diangou.shuxiang.bean;

import java.util.ArrayList;

/**
 * describe: 退款详情
 */
public class RefundDetailsBean {

    /**
     * Amount, status and both times are strings, so formatting and comparison are left to the
     * caller. Only dianCoin and type are ints.
     */
    private String amount;
    private String refundNo;
    private String refundWay;
    private int type;
    private String reason;
    private String instruction;
    private String status;
    private int dianCoin;
    private String createTime;
    private String updateTime;
    private String refuseReason;
    /**
     * storeId is a long while id is an int, so an id larger than Integer.MAX_VALUE cannot be held
     * in this field.
     */
    private long storeId;

    private int id;

    /**
     * orderProduct is stored and returned by reference. Changes a caller makes to the list after
     * setOrderProduct or getOrderProduct are seen through this bean, and the list is null until
     * set.
     */
    private ArrayList<CommodityBean> orderProduct;

    public String getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDianCoin() {
        return dianCoin;
    }

    public int getId() {
        return id;
    }

    public String getInstruction() {
        return instruction;
    }

    public ArrayList<CommodityBean> getOrderProduct() {
        return orderProduct;
    }

    public String getReason() {
        return reason;
    }

    public String getRefundNo() {
        return refundNo;
    }

    public String getRefundWay() {
        return refundWay;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public String getStatus() {
        return status;
    }

    public long getStoreId() {
        return storeId;
    }

    public int getType() {
        return type;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDianCoin(int dianCoin) {
        this.dianCoin = dianCoin;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public void setOrderProduct(ArrayList<CommodityBean> orderProduct) {
        this.orderProduct = orderProduct;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRefundNo(String refundNo) {
        this.refundNo = refundNo;
    }

    public void setRefundWay(String refundWay) {
        this.refundWay = refundWay;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
