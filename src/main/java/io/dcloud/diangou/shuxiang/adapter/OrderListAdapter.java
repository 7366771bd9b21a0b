/*
 * Renders an order list whose rows come in three types: a store header with the order's status
 * text, product rows, and a footer with the total and action buttons. The type on each OrderInfo
 * picks the layout registered in the constructor. In the footer, the button flags choose one set
 * of visible actions. The action buttons are registered as child-click views, so the host screen
 * handles their taps by position.
 */
package io.dcloud.diangou.shuxiang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.bean.CommodityBean;
import io.dcloud.diangou.shuxiang.bean.OrderButtonBean;
import io.dcloud.diangou.shuxiang.data.OrderInfo;
import io.dcloud.diangou.shuxiang.utils.StringUtils2;

import java.util.List;

public class OrderListAdapter extends BaseMultiItemQuickAdapter<OrderInfo, BaseViewHolder> {

    public OrderListAdapter(@Nullable List<OrderInfo> data) {
        super(data);
        // 绑定 view type
        addItemType(1, R.layout.item_order_group);
        addItemType(2, R.layout.item_order);
        addItemType(3, R.layout.item_order_foot);
        // Registering these eight buttons sends their taps to the adapter's child-click listener;
        // the visibility logic in convert decides which of them a footer offers.
        addChildClickViewIds(R.id.btn_pay, R.id.btn_remind, R.id.btn_cancel, R.id.btn_refund, R.id.btn_confirm_receive,
                R.id.btn_check_logistic, R.id.btn_evaluate, R.id.btn_delete);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, OrderInfo info) {
        switch (info.getCurrType()){
            case 1:
                holder.setText(R.id.tv_store_name,info.getStore().getName());
                holder.setText(R.id.tv_group_right,info.getStatusText());
                break;
            case 2:
                CommodityBean commodityBean=info.getProduct();
                Glide.with(getContext()).load(commodityBean.getImage()).placeholder(R.drawable.placeholder).into((ImageView) holder.getView(R.id.iv_order));
                holder.setText(R.id.tv_order_describe,commodityBean.getTitle());
                TextView tv_param=holder.getView(R.id.tv_order_param);
                if(StringUtils2.isEmpty(commodityBean.getPropertyTitle())){
                    tv_param.setVisibility(View.GONE);
                }else {
                    tv_param.setVisibility(View.VISIBLE);
                    tv_param.setText(commodityBean.getPropertyTitle());
                }
                // The currency sign is added here, so a price of "9.90" is shown as "￥9.90".
                holder.setText(R.id.tv_price,"￥"+commodityBean.getPrice());
                holder.setText(R.id.tv_amount,"x"+commodityBean.getQty());
                break;
            case 3:
                holder.setText(R.id.tv_total_count,info.getOverAll());
                OrderButtonBean buttonBean=info.getButtons();
                // Every footer bind sets the visibility of all eight action buttons: these two
                // here and the other six in each branch below. This matters because RecyclerView
                // reuses footer views, and a button left untouched would keep its state from the
                // order bound there before. Remind is shown again only in the refund branch, and
                // delete only in the delete branch.
                holder.getView(R.id.btn_remind).setVisibility(View.GONE);
                holder.getView(R.id.btn_delete).setVisibility(View.GONE);
                // Flags are checked in a fixed priority, and only the first matching branch
                // applies: pay with cancel, then refund, then confirm with shipping, then comment,
                // then delete. For example, showPay=1, showCancel=0 and showRefund=1 skips the
                // first branch and shows refund with remind.
                if(buttonBean.getShowPay()==1&&buttonBean.getShowCancel()==1){
                    holder.getView(R.id.btn_pay).setVisibility(View.VISIBLE);
                    holder.getView(R.id.btn_cancel).setVisibility(View.VISIBLE);
                    holder.getView(R.id.btn_refund).setVisibility(View.GONE);
                    holder.getView(R.id.btn_confirm_receive).setVisibility(View.GONE);
                    holder.getView(R.id.btn_check_logistic).setVisibility(View.GONE);
                    holder.getView(R.id.btn_evaluate).setVisibility(View.GONE);
                }else if(buttonBean.getShowRefund()==1){
                    holder.getView(R.id.btn_refund).setVisibility(View.VISIBLE);
                    holder.getView(R.id.btn_remind).setVisibility(View.VISIBLE);
                    holder.getView(R.id.btn_pay).setVisibility(View.GONE);
                    holder.getView(R.id.btn_cancel).setVisibility(View.GONE);
                    holder.getView(R.id.btn_confirm_receive).setVisibility(View.GONE);
                    holder.getView(R.id.btn_check_logistic).setVisibility(View.GONE);
                    holder.getView(R.id.btn_evaluate).setVisibility(View.GONE);
                }else if(buttonBean.getShowConfirm()==1&&buttonBean.getShowShipping()==1){
                    holder.getView(R.id.btn_confirm_receive).setVisibility(View.VISIBLE);
                    holder.getView(R.id.btn_check_logistic).setVisibility(View.VISIBLE);
                    holder.getView(R.id.btn_pay).setVisibility(View.GONE);
                    holder.getView(R.id.btn_cancel).setVisibility(View.GONE);
                    holder.getView(R.id.btn_refund).setVisibility(View.GONE);
                    holder.getView(R.id.btn_evaluate).setVisibility(View.GONE);
                }else if(buttonBean.getShowComment()==1){
                    holder.getView(R.id.btn_evaluate).setVisibility(View.VISIBLE);
                    holder.getView(R.id.btn_confirm_receive).setVisibility(View.GONE);
                    holder.getView(R.id.btn_check_logistic).setVisibility(View.GONE);
                    holder.getView(R.id.btn_pay).setVisibility(View.GONE);
                    holder.getView(R.id.btn_cancel).setVisibility(View.GONE);
                    holder.getView(R.id.btn_refund).setVisibility(View.GONE);
                }else if(buttonBean.getShowDelete()==1){
                    holder.getView(R.id.btn_delete).setVisibility(View.VISIBLE);
                    holder.getView(R.id.btn_evaluate).setVisibility(View.GONE);
                    holder.getView(R.id.btn_confirm_receive).setVisibility(View.GONE);
                    holder.getView(R.id.btn_check_logistic).setVisibility(View.GONE);
                    holder.getView(R.id.btn_pay).setVisibility(View.GONE);
                    holder.getView(R.id.btn_cancel).setVisibility(View.GONE);
                    holder.getView(R.id.btn_refund).setVisibility(View.GONE);
                } else{
                    holder.getView(R.id.btn_evaluate).setVisibility(View.GONE);
                    holder.getView(R.id.btn_confirm_receive).setVisibility(View.GONE);
                    holder.getView(R.id.btn_check_logistic).setVisibility(View.GONE);
                    holder.getView(R.id.btn_pay).setVisibility(View.GONE);
                    holder.getView(R.id.btn_cancel).setVisibility(View.GONE);
                    holder.getView(R.id.btn_refund).setVisibility(View.GONE);
                }
                break;

        }

    }

}
