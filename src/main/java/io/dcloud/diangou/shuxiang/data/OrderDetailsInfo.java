/*
 * Models one row of an order detail list for a multi-type adapter: order info, amounts, a product
 * with its buttons, the store, the address or the logistics. Each instance carries an item type
 * and only the data that row kind shows. The six type constants name the kinds, and getItemType
 * returns the type given to the constructor so the adapter can choose a layout. Each constructor
 * fills only its own group of fields and every other field stays null, so a view for one type must
 * read only that type's getters.
 */
package io.dcloud.diangou.shuxiang.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import io.dcloud.diangou.shuxiang.bean.AddressBean;
import io.dcloud.diangou.shuxiang.bean.CommodityBean;
import io.dcloud.diangou.shuxiang.bean.LogisticBean;
import io.dcloud.diangou.shuxiang.bean.OrderButtonBean;
import io.dcloud.diangou.shuxiang.bean.StoreBean;

public class OrderDetailsInfo implements MultiItemEntity {
    //订单信息
    public static final int ORDER_INFO_TYPE = 7;
    //商品支付金额信息
    public static final int AMOUNT_INFO_TYPE=6;
    //购买的商品或者促销
    public static final int COMMODITY_TYPE = 5;
    //店铺信息
    public static final int STORE_TYPE = 4;
    //收货地址
    public static final int ADDRESS_TYPE = 3;
    //配送方式 商家代送
    public static final int LOGISTIC_TYPE = 2;
    /**
     * Returned by getItemType; no constructor checks it against the constants, so any int is
     * accepted.
     */
    private int currType;
    private long id;
    //商家配送
    private LogisticBean logisticBean;
    //收货地址指定
    private AddressBean addressBean;
    //商家指定
    private StoreBean storeBean;
    //购买的产品或者活动
    private CommodityBean commodityBean;
    //商品按钮
    private OrderButtonBean buttons;

    //商品价格
    private String productFee;
    //配送费用
    private String deliveryFee;
    //优惠券使用
    private String discountFee;
    //订单总额
    private String totalFee;
    //实际支付
    private String payFee;
    //店币使用
    private String dianCoin;
    //备注信息
    private String remark;
    //订单编号
    private String tradeNo;
    //支付方式
    private String payWay;
    //创建单时间
    private String createTime;
    //支付单时间
    private String payTime;
    //发货时间
    private String deliveryTime;
    //确认单时间
    private String confirmTime;
    //完成时间
    private String completeTime;
    //关闭时间
    private String closeTime;

    /**
     * Fills the fee fields, remark and dianCoin. The seven Strings are positional and share one
     * type, so swapping two arguments still compiles and shows wrong values; remark comes before
     * dianCoin here, unlike the field order.
     */
    public OrderDetailsInfo(int tpye, String productFee, String deliveryFee, String discountFee, String totalFee, String payFee, String remark, String dianCoin) {
        this.id = id;
        currType = tpye;
        this.productFee = productFee;
        this.deliveryFee = deliveryFee;
        this.discountFee = discountFee;
        this.totalFee = totalFee;
        this.payFee = payFee;
        this.dianCoin = dianCoin;
        this.remark = remark;
    }

    /**
     * Fills the order number, pay way and the six stage times. With eight Strings after the type,
     * it is told apart from the fee constructor, which takes seven, only by argument count.
     */
    public OrderDetailsInfo(int currType, String tradeNo, String payWay, String createTime, String payTime, String deliveryTime, String confirmTime, String completeTime, String closeTime) {
        this.currType = currType;
        this.tradeNo = tradeNo;
        this.payWay = payWay;
        this.createTime = createTime;
        this.payTime = payTime;
        this.deliveryTime = deliveryTime;
        this.confirmTime = confirmTime;
        this.completeTime = completeTime;
        this.closeTime = closeTime;
    }

    /**
     * This and the next two constructors differ only by bean class, so passing a bare null is
     * ambiguous and will not compile without a cast such as (AddressBean) null.
     */
    public OrderDetailsInfo(int currType, LogisticBean logisticBean) {
        this.currType = currType;
        this.logisticBean = logisticBean;
    }

    public OrderDetailsInfo(int currType, AddressBean addressBean) {
        this.currType = currType;
        this.addressBean = addressBean;
    }

    public OrderDetailsInfo(int currType, StoreBean storeBean) {
        this.currType = currType;
        this.storeBean = storeBean;
    }

    /**
     * Pairs a product with a button object; the row holds both references without copying them.
     */
    public OrderDetailsInfo(int currType, CommodityBean commodityBean, OrderButtonBean buttons) {
        this.currType = currType;
        this.buttons = buttons;
        this.commodityBean = commodityBean;
    }

    public AddressBean getAddressBean() {
        return addressBean;
    }

    public OrderButtonBean getButtons() {
        return buttons;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public CommodityBean getCommodityBean() {
        return commodityBean;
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

    public int getCurrType() {
        return currType;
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

    public String getDiscountFee() {
        return discountFee;
    }

    public long getId() {
        return id;
    }

    /**
     * Required by MultiItemEntity; returns the same value as getCurrType.
     */
    @Override
    public int getItemType() {
        return currType;
    }

    public LogisticBean getLogisticBean() {
        return logisticBean;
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

    public String getRemark() {
        return remark;
    }

    public StoreBean getStoreBean() {
        return storeBean;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public String getTradeNo() {
        return tradeNo;
    }
}
