/*
 * Binds PromoBean rows for claiming coupons: type label, discount and title, styled by whether the
 * user already holds the coupon. The receive button is registered as a child click view, so
 * claiming happens in the owner's child click callback. isHas 1 disables the button under grey
 * styling, and isHas 0 enables it in the theme colour.
 */
package io.dcloud.diangou.shuxiang.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.bean.PromoBean;
import io.dcloud.diangou.shuxiang.utils.CommonUtils;

public class CouponReceiveAdapter extends BaseQuickAdapter<PromoBean, BaseViewHolder> {

    public CouponReceiveAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.btn_receive);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, PromoBean item) {
        View rootLayout = baseViewHolder.getView(R.id.cl_root);
        TextView amountTv = baseViewHolder.getView(R.id.tv_discount_amount);
        TextView conditionTv = baseViewHolder.getView(R.id.tv_coupon_condition);
        View dottedLine = baseViewHolder.getView(R.id.dotted_line);
        TextView typeTv = baseViewHolder.getView(R.id.tv_type);
        TextView receiveBtn = baseViewHolder.getView(R.id.btn_receive);

        // Type 0 is labelled as a goods discount, and any other value as a store discount.
        if (item.getType() == 0) {
            typeTv.setText("商品优惠");
        } else {
            typeTv.setText("店铺优惠");
        }
        // Both branches set every styled view, so a recycled row does not keep the other state's
        // colours or button label.
        if (item.getIsHas() == 1) {
            rootLayout.setBackgroundResource(R.drawable.bg_coupon_received);
            amountTv.setTextColor(CommonUtils.getColor(R.color.colorLight));
            conditionTv.setTextColor(CommonUtils.getColor(R.color.colorLight));
            dottedLine.setBackgroundResource(R.drawable.vertical_dotted_line_gray);
            typeTv.setTextColor(CommonUtils.getColor(R.color.colorLight));
            receiveBtn.setBackgroundResource(R.drawable.bg_btn_coupon_received);
            amountTv.setText(item.getDiscount());
            conditionTv.setText(item.getTitle());
            receiveBtn.setText("已领取");
            // A disabled button no longer reports clicks, so a coupon already held cannot be
            // claimed again from this row.
            receiveBtn.setEnabled(false);
        } else if (item.getIsHas() == 0) {
            rootLayout.setBackgroundResource(R.color.grayf6);
            amountTv.setTextColor(CommonUtils.getColor(R.color.colorTheme));
            conditionTv.setTextColor(CommonUtils.getColor(R.color.colorTheme));
            dottedLine.setBackgroundResource(R.color.colorTheme);
            typeTv.setTextColor(CommonUtils.getColor(R.color.colorTheme));
            receiveBtn.setBackgroundResource(R.color.colorTheme);
            amountTv.setText(item.getDiscount());
            conditionTv.setText(item.getTitle());
            receiveBtn.setText("领取");
            receiveBtn.setEnabled(true);
        }
    }
}
