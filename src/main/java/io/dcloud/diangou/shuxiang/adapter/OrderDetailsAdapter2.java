/*
 * Renders an order's detail screen as a mixed list. Each OrderDetailsInfo item carries a type, and
 * the constructor maps each of the six types to its own row layout, so convert fills only the
 * views that layout contains. Logistics, address, store, product, fee-summary and order-info rows
 * are each bound from the matching bean or fields of the item. Copy buttons put the tracking
 * number or trade number on the clipboard. The refund buttons are only registered as child-click
 * views, for the host screen to handle.
 */
package io.dcloud.diangou.shuxiang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.data.OrderDetailsInfo;
import io.dcloud.diangou.shuxiang.utils.ClipboardUtils2;
import io.dcloud.diangou.shuxiang.utils.StringUtils2;

import java.util.List;

public class OrderDetailsAdapter2 extends BaseMultiItemQuickAdapter<OrderDetailsInfo,BaseViewHolder> {
    public OrderDetailsAdapter2(@Nullable List<OrderDetailsInfo> data) {
        super(data);
        addItemType(OrderDetailsInfo.LOGISTIC_TYPE, R.layout.item_order_details_logistic);
        addItemType(OrderDetailsInfo.ADDRESS_TYPE, R.layout.address_layout);//地址信息
        addItemType(OrderDetailsInfo.STORE_TYPE, R.layout.item_order_group);//店铺
        addItemType(OrderDetailsInfo.COMMODITY_TYPE, R.layout.item_order_details);//商品详情
        addItemType(OrderDetailsInfo.AMOUNT_INFO_TYPE, R.layout.item_order_details_amount);//费用信息
        addItemType(OrderDetailsInfo.ORDER_INFO_TYPE, R.layout.item_order_details_info);//订单信息
        // Registering these ids lets the host screen receive their taps, with the row position,
        // through the adapter's child-click listener, instead of each row wiring its own handler.
        addChildClickViewIds(R.id.btn_copy, R.id.btn_refund, R.id.btn_apply_refund);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, OrderDetailsInfo info) {
        // Each case reads only the bean for its own type; for example, a STORE_TYPE row calls
        // getStoreBean and never touches the logistic or commodity beans.
        switch (info.getCurrType()){
            case OrderDetailsInfo.LOGISTIC_TYPE:
                holder.setText(R.id.tv_express_company,info.getLogisticBean().getDeliveryName());
                holder.setText(R.id.tv_express_number,info.getLogisticBean().getDeliveryNo());
                holder.getView(R.id.btn_copy).setOnClickListener(view -> {
                    TextView tv_number=holder.getView(R.id.tv_express_number);
                    // The number is read back from the displayed TextView at click time. An empty
                    // number copies nothing and shows no toast.
                    if(!tv_number.getText().toString().isEmpty()){
                        ClipboardUtils2.copyText(tv_number.getText().toString());
                        Toast.makeText(getContext(), "订单号已复制", Toast.LENGTH_LONG).show();
                    }
                });
                break;
            case OrderDetailsInfo.ADDRESS_TYPE:
                holder.setText(R.id.tv_receiver,info.getAddressBean().getConsignee());
                holder.setText(R.id.tv_receiver_phone,info.getAddressBean().getMobile());
                // Region path and street detail are joined with one space into a single address
                // line, and the arrow in the shared address layout is hidden for this row.
                holder.setText(R.id.tv_details_address,info.getAddressBean().getRegionPath()+" "+info.getAddressBean().getStreetDetail());
                holder.getView(R.id.right_arrow).setVisibility(View.GONE);
                break;
            case OrderDetailsInfo.STORE_TYPE:
                holder.setText(R.id.tv_store_name,info.getStoreBean().getName());
                break;
            case OrderDetailsInfo.COMMODITY_TYPE:
                //商品
                Glide.with(getContext()).load(info.getCommodityBean().getImage()).placeholder(R.drawable.placeholder).into((ImageView) holder.getView(R.id.iv_order));
                holder.setText(R.id.tv_order_describe,info.getCommodityBean().getTitle());
                TextView tv_param=holder.getView(R.id.tv_order_param);
                // The spec line is set to GONE when the product has no property title and to
                // VISIBLE otherwise, so a recycled row never keeps the previous product's state.
                if(StringUtils2.isEmpty(info.getCommodityBean().getPropertyTitle())){
                    tv_param.setVisibility(View.GONE);
                }else {
                    tv_param.setVisibility(View.VISIBLE);
                    tv_param.setText(info.getCommodityBean().getPropertyTitle());
                }
                holder.setText(R.id.tv_price,info.getCommodityBean().getPrice());
                holder.setText(R.id.tv_amount,"x"+info.getCommodityBean().getQty());
                // The apply-refund button appears only when the product's showReturns flag equals
                // 1; any other value hides it.
                if(info.getCommodityBean().getProductButtons().getShowReturns()==1){
                    holder.getView(R.id.btn_apply_refund).setVisibility(View.VISIBLE);
                }else {
                    holder.getView(R.id.btn_apply_refund).setVisibility(View.GONE);
                }
                break;
            case OrderDetailsInfo.AMOUNT_INFO_TYPE:
                holder.setText(R.id.tv_goods_amount,info.getProductFee());
                holder.setText(R.id.tv_freight_amount,info.getDeliveryFee());
                holder.setText(R.id.tv_order_amount,info.getTotalFee());
                // The coin value and its label are hidden only when the string is exactly "-￥0" or
                // "￥0". Any other string, such as "-￥5", is shown as given.
                if(info.getDianCoin().equals("-￥0")||info.getDianCoin().equals("￥0")){
                    holder.getView(R.id.tv_dian_coin).setVisibility(View.GONE);
                    holder.getView(R.id.text_dian_coin).setVisibility(View.GONE);
                }else {
                    holder.setText(R.id.tv_dian_coin,info.getDianCoin());
                }
                holder.setText(R.id.tv_discount_amount,info.getDiscountFee());
                // The remark view is written only for a non-empty remark, with the label in front:
                // a remark of "ring first" becomes "备注：ring first".
                if(!info.getRemark().isEmpty()){
                    holder.setText(R.id.tv_remark,"备注："+info.getRemark());
                }
                holder.setText(R.id.tv_real_amount,info.getPayFee());
                break;
            case OrderDetailsInfo.ORDER_INFO_TYPE:
                holder.setText(R.id.text_order_number,"订单编号："+info.getTradeNo());
                holder.setText(R.id.tv_pay_method,info.getPayWay());
                holder.setText(R.id.tv_order_time,info.getCreateTime());
                // Each of the five optional timestamps (delivery, confirm, complete, close, pay)
                // has its label and value made visible and filled only when its string is
                // non-empty.
                if(!StringUtils2.isEmpty(info.getDeliveryTime())){
                    holder.getView(R.id.text_delivery_time).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_delivery_time).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_delivery_time,info.getDeliveryTime());
                }
                if(!StringUtils2.isEmpty(info.getConfirmTime())){
                    holder.getView(R.id.text_confirm_time).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_confirm_time).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_confirm_time,info.getConfirmTime());
                }
                if(!StringUtils2.isEmpty(info.getCompleteTime())){
                    holder.getView(R.id.text_complete_time).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_complete_time).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_complete_time,info.getCompleteTime());
                }
                if(!StringUtils2.isEmpty(info.getCloseTime())){
                    holder.getView(R.id.text_close_time).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_close_time).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_close_time,info.getCloseTime());
                }
                if(!StringUtils2.isEmpty(info.getPayTime())){
                    holder.getView(R.id.text_pay_time).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_pay_time).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_pay_time,info.getPayTime());
                }
                holder.getView(R.id.btn_copy_number).setOnClickListener(view -> {
                    // The trade number comes from the bound item rather than the displayed text,
                    // and an empty one copies nothing.
                    if(!info.getTradeNo().isEmpty()){
                        ClipboardUtils2.copyText(info.getTradeNo());
                        ToastUtils.showShort("订单编号已复制");
                    }
                });
                break;
        }
    }
}
