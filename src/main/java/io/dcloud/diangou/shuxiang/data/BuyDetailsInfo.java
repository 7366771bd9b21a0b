/*
 * Wraps one row of a checkout list for an adapter built on MultiItemEntity, with getItemType
 * returning the header, item or foot constant given at construction. The three constructors split
 * a store's checkout section into rows: a header with store id and name, an item holding one
 * CommodityBean, and a foot with delivery types, fee flag, promos, totals and productPos. Fields a
 * constructor does not take stay null or 0, and with no setters each row is fixed once built.
 */
package io.dcloud.diangou.shuxiang.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import io.dcloud.diangou.shuxiang.bean.CommodityBean;
import io.dcloud.diangou.shuxiang.bean.DeliveryType;
import io.dcloud.diangou.shuxiang.bean.PromoBean;

import java.util.List;

public class BuyDetailsInfo implements MultiItemEntity {
    public static final int BUY_DETAILS_HEADER = 1;
    public static final int BUY_DETAILS_ITEM = 2;
    public static final int BUY_DETAILS_FOOT = 3;

    private int type;
    private long storeId;
    private String storeName;
    private List<DeliveryType> deliveryTypes;
    private int deliveryFeeSafety;
    private List<PromoBean> promos;
    private int totalQty;
    private String totalAmount;
    /**
     * Set only by the foot constructor and returned unchanged by getProductPos.
     */
    private int productPos;
    private CommodityBean commodityBean;

    public BuyDetailsInfo(int type, long storeId, String storeName) {
        this.type = type;
        this.storeId = storeId;
        this.storeName = storeName;
    }

    public BuyDetailsInfo(int type, CommodityBean commodityBean) {
        this.type = type;
        this.commodityBean = commodityBean;
    }

    /**
     * All seven arguments are stored as passed; the lists are kept by reference, so later edits to
     * them show through the getters.
     */
    public BuyDetailsInfo(int type, List<DeliveryType> deliveryTypes, int deliveryFeeSafety, List<PromoBean> promos, int totalQty, String totalAmount, int productPos) {
        this.type = type;
        this.deliveryTypes = deliveryTypes;
        this.deliveryFeeSafety = deliveryFeeSafety;
        this.promos = promos;
        this.totalQty = totalQty;
        this.totalAmount = totalAmount;
        this.productPos = productPos;
    }

    public CommodityBean getCommodityBean() {
        return commodityBean;
    }

    public int getDeliveryFeeSafety() {
        return deliveryFeeSafety;
    }

    public List<DeliveryType> getDeliveryTypes() {
        return deliveryTypes;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public int getProductPos() {
        return productPos;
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

    public int getType() {
        return type;
    }
}
