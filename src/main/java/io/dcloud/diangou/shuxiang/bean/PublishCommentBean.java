/*
 * Serializable bundle of an order id, its StoreBean and a list of CommodityBean items, handed
 * around as one object. Java serialization of an instance also writes the list and the StoreBean,
 * and StoreBean itself implements Serializable.
 */
package io.dcloud.diangou.shuxiang.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class PublishCommentBean implements Serializable {
    private ArrayList<CommodityBean> commodityBeans;
    private long orderId;
    private StoreBean storeBean;

    public ArrayList<CommodityBean> getCommodityBeans() {
        return commodityBeans;
    }

    public long getOrderId() {
        return orderId;
    }

    public StoreBean getStoreBean() {
        return storeBean;
    }

    public void setCommodityBeans(ArrayList<CommodityBean> commodityBeans) {
        this.commodityBeans = commodityBeans;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setStoreBean(StoreBean storeBean) {
        this.storeBean = storeBean;
    }

}
