/*
 * Holds one after-sales record as plain mutable fields: an id, a refund number, status, type and
 * amount strings, the store, and the list of products. Each getter returns its field as stored and
 * each setter replaces it without checks, so unset references stay null and id stays 0.
 */
package io.dcloud.diangou.shuxiang.data;

import io.dcloud.diangou.shuxiang.bean.CommodityBean;
import io.dcloud.diangou.shuxiang.bean.StoreBean;

import java.util.List;

public class AfterSalesData {
    /**
     * Amount is kept as a String, so no arithmetic or rounding happens here.
     */
    private String amount;
    private int id;
    private List<CommodityBean> products;
    private String refundNo;
    private String status;
    private StoreBean store;
    private String type;

    public String getAmount() {
        return amount;
    }

    public int getId() {
        return id;
    }

    public List<CommodityBean> getProducts() {
        return products;
    }

    public String getRefundNo() {
        return refundNo;
    }

    public String getStatus() {
        return status;
    }

    public StoreBean getStore() {
        return store;
    }

    public String getType() {
        return type;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setProducts(List<CommodityBean> products) {
        this.products = products;
    }

    public void setRefundNo(String refundNo) {
        this.refundNo = refundNo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStore(StoreBean store) {
        this.store = store;
    }

    public void setType(String type) {
        this.type = type;
    }
}
