/*
 * Models one row of an order list for a multi-type adapter, with head, item and foot kinds named
 * by the three constants. The head row holds status text and store, each item row holds one
 * product, and the foot row holds totals and buttons. Every constructor stores the order id, so
 * rows of one order can be matched. getItemType returns the type passed in, and fields a
 * constructor does not take stay null or 0.
 */
package io.dcloud.diangou.shuxiang.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import io.dcloud.diangou.shuxiang.bean.CommodityBean;
import io.dcloud.diangou.shuxiang.bean.OrderButtonBean;
import io.dcloud.diangou.shuxiang.bean.StoreBean;

public class OrderInfo implements MultiItemEntity {
    public final static int HEAD_TYPE = 1;
    public final static int ITEM_TYPE = 2;
    public final static int FOOT_TYPE = 3;

    //头部
    private int currType;
    private  int id;//商品订单id
    private String statusText;//订单状态
    private StoreBean store;
        //多个产品或活动
        private CommodityBean product;
        //底部
        private int productQty;//所有数量
        private int itemCount;//项数
        private String overAll;
        private String payFee;//支付
    private OrderButtonBean buttons;//订单按钮

    //头部
    public OrderInfo(int tpye, int id, String statusText, StoreBean store) {
        this.currType = tpye;
        this.id=id;
        this.statusText = statusText;
        this.store=store;
    }
//底部
    public OrderInfo(int currType,  int id, String overAll, OrderButtonBean buttons) {
        this.currType = currType;
        this.id = id;
        this.overAll = overAll;
        this.buttons = buttons;
    }

    public OrderInfo(int currType, int id, int productQty, int itemCount, String payFee, OrderButtonBean buttons) {
        this.currType = currType;
        this.id = id;
        this.productQty = productQty;
        this.itemCount = itemCount;
        this.payFee = payFee;
        this.buttons = buttons;
    }

    public OrderInfo(int currType,int id,CommodityBean product){
        this.id=id;
        this.currType=currType;
        this.product=product;

    }

    public OrderButtonBean getButtons() {
        return buttons;
    }

    public int getCurrType() {
        return currType;
    }

    public int getId() {
        return id;
    }

    public int getItemCount() {
        return itemCount;
    }

    @Override
    public int getItemType() {
        return currType;
    }

    public String getOverAll() {
        return overAll;
    }

    public String getPayFee() {
        return payFee;
    }

    public CommodityBean getProduct() {
        return product;
    }

    public int getProductQty() {
        return productQty;
    }

    public String getStatusText() {
        return statusText;
    }

    public StoreBean getStore() {
        return store;
    }
}
