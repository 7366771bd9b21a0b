/*
 * Shows the goods in a refund as rows of image, title and the chosen property text, with no click
 * handling or selection state.
 */
package io.dcloud.diangou.shuxiang.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.bean.CommodityBean;

public class RefundGoodsAdapter extends BaseQuickAdapter<CommodityBean, BaseViewHolder> {
    public RefundGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, CommodityBean item) {

        // The placeholder shows until Glide finishes loading the item image into the row.
        Glide.with(getContext()).load(item.getImage())
                .placeholder(R.drawable.placeholder).into((ImageView) baseViewHolder.getView(R.id.iv_refund));
        baseViewHolder.setText(R.id.tv_refund_describe, item.getTitle());
        baseViewHolder.setText(R.id.tv_property, item.getPropertyTitle());
    }


}
