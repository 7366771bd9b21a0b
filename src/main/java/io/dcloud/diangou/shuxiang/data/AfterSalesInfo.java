/*
 * Wraps one row of an after-sales list for an adapter built on MultiItemEntity: getItemType
 * returns the stored type, one of the header, item or foot constants. Each constructor fills only
 * the fields its row needs and leaves the rest null or 0, and there are no setters, so a row is
 * fixed once built.
 */
package io.dcloud.diangou.shuxiang.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import io.dcloud.diangou.shuxiang.bean.CommodityBean;
import io.dcloud.diangou.shuxiang.bean.StoreBean;

public class AfterSalesInfo implements MultiItemEntity {
    public static final int AFTER_SALES_HEADER = 1;
    public static final int AFTER_SALES_ITEM = 2;
    public static final int AFTER_SALES_FOOT = 3;

    private int id;
    private int type;
    private StoreBean store;
    /**
     * A single product per row, unlike the list in AfterSalesData.
     */
    private CommodityBean products;
    private String refundType;
    private String status;
    private String amount;
    private String refundNo;

    public AfterSalesInfo(int type, int id, StoreBean store, String refundType) {
        this.type = type;
        this.id = id;
        this.store = store;
        this.refundType = refundType;
    }


    public String getAmount() {
        return amount;
    }

    public int getId() {
        return id;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public CommodityBean getProducts() {
        return products;
    }

    public String getRefundNo() {
        return refundNo;
    }

    public String getRefundType() {
        return refundType;
    }

    public String getStatus() {
        return status;
    }

    public StoreBean getStore() {
        return store;
    }

    public int getType() {
        return type;
    }

    public AfterSalesInfo(int type, int id, CommodityBean products) {
        this.id = id;
        this.products = products;
        this.type = type;
    }

    /**
     * Unlike the other two constructors, type comes last here; id and type are both int, so
     * swapping them still compiles.
     */
    public AfterSalesInfo(int id, String status, String amount, int type) {
        this.id = id;
        this.status = status;
        this.amount = amount;
        this.type = type;
    }
}
