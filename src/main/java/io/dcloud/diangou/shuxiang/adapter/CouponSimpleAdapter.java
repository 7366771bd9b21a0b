/*
 * Lists PromoBean coupons showing only the discount amount and title, with no click wiring and no
 * state-based styling.
 */
package io.dcloud.diangou.shuxiang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.bean.PromoBean;

public class CouponSimpleAdapter extends BaseQuickAdapter<PromoBean, BaseViewHolder> {

    public CouponSimpleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, PromoBean item) {
        baseViewHolder.setText(R.id.tv_discount_amount, item.getDiscount());
        baseViewHolder.setText(R.id.tv_coupon_condition, item.getTitle());
    }
}
