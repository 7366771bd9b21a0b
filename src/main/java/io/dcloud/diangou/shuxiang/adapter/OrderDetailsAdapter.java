/*
 * Renders an order-confirmation list in which each store contributes a header row with its name,
 * one row per commodity, and a footer with delivery, discount and totals. The row kind comes from
 * BuyDetailsInfo.getType(), which picks one of the three layouts registered in the constructor and
 * the matching branch of convert(). The footer's delivery and discount rows are registered as
 * child-click targets, so taps on them reach whatever child click listener the adapter's user
 * sets.
 */
package io.dcloud.diangou.shuxiang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.bean.CommodityBean;
import io.dcloud.diangou.shuxiang.bean.DeliveryType;
import io.dcloud.diangou.shuxiang.bean.PromoBean;
import io.dcloud.diangou.shuxiang.data.BuyDetailsInfo;

import java.util.List;

/**
 * 订单详情适配器
 */
public class OrderDetailsAdapter extends BaseMultiItemQuickAdapter<BuyDetailsInfo, BaseViewHolder> {

    public OrderDetailsAdapter(@org.jetbrains.annotations.Nullable List<BuyDetailsInfo> data) {
        super(data);
        // Each row kind is paired with a layout here and with binding code in convert(), so adding
        // a kind needs both.
        addItemType(BuyDetailsInfo.BUY_DETAILS_HEADER, R.layout.item_order_group);
        addItemType(BuyDetailsInfo.BUY_DETAILS_ITEM, R.layout.item_order);
        addItemType(BuyDetailsInfo.BUY_DETAILS_FOOT, R.layout.buy_details_item_foot);
        addChildClickViewIds(new int[]{R.id.ll_deliver_type, R.id.ll_shop_discount});
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, BuyDetailsInfo item) {
        switch (item.getType()) {
            case BuyDetailsInfo.BUY_DETAILS_HEADER: {
                helper.setText(R.id.tv_store_name, item.getStoreName());
                break;
            }
            case BuyDetailsInfo.BUY_DETAILS_ITEM: {
                CommodityBean commodityBean = item.getCommodityBean();
                // Glide loads the commodity image into the row asynchronously and shows the
                // placeholder until it arrives.
                Glide.with(getContext())
                        .load(commodityBean.getImage())
                        .placeholder(R.drawable.placeholder)
                        .into((ImageView) helper.getView(R.id.iv_order));
                helper.setText(R.id.tv_order_describe, commodityBean.getTitle());
                TextView textView = helper.getView(R.id.tv_order_param);
                // A bare number passed to setTextSize is in sp, so this is 12sp.
                textView.setTextSize(12);
                // An empty property title hides the line so the row keeps no blank gap; VISIBLE is
                // set explicitly because a recycled holder may still carry GONE from an earlier
                // row.
                if (!commodityBean.getPropertyTitle().isEmpty()){
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(commodityBean.getPropertyTitle());
                }else {
                    textView.setVisibility(View.GONE);
                }

                helper.setText(R.id.tv_price, "￥" + commodityBean.getPrice());
                helper.setText(R.id.tv_amount, "x" + commodityBean.getQty());
                break;
            }
            case BuyDetailsInfo.BUY_DETAILS_FOOT: {
                List<DeliveryType> deliveryTypes = item.getDeliveryTypes();
                if (deliveryTypes != null && deliveryTypes.size() > 0) {
                    TextView textView = helper.getView(R.id.tv_delivery);
                    TextView postage_free = helper.getView(R.id.tv_postage_free);
                    // Each in-use entry overwrites both texts, so if several have isUse 1 the last
                    // one is shown; if none does, the texts are not set here.
                    for (int i = 0; i < deliveryTypes.size(); i++) {
                        if(deliveryTypes.get(i).getIsUse() == 1){
                            textView.setText(deliveryTypes.get(i).getTitle());
                            // Only the exact string "0" is shown as free shipping; for example, a
                            // fee of "8" shows ¥8.
                            postage_free.setText(deliveryTypes.get(i).getFee().equals("0") ? "快递免邮" : "¥" + deliveryTypes.get(i).getFee());
                        }
                    }
                }
                List<PromoBean> promos = item.getPromos();
                if(promos != null && promos.size() > 0){
                    // The discount row shows whenever any promo exists, even if none is marked in
                    // use; in that case the title of the last in-use promo fills it.
                    helper.getView(R.id.ll_shop_discount).setVisibility(View.VISIBLE);
                    for (int i = 0; i < promos.size(); i++) {
                        if(promos.get(i).getIsUse() == 1){
                            helper.setText(R.id.tv_discount_title, promos.get(i).getTitle());
                        }
                    }
                }else{
                    helper.getView(R.id.ll_shop_discount).setVisibility(View.GONE);
                }
                helper.setText(R.id.tv_total_amount, "共" + item.getTotalQty() + "件");
                helper.setText(R.id.tv_total_price, "￥" + item.getTotalAmount());
                break;
            }
        }
    }
}
