/*
 * Binds one recommended product per row: the image loads through Glide with a placeholder and
 * top-rounded corners, and the title and price go into text views. Data arrives only through the
 * base adapter's list methods, since the constructor takes just the layout.
 */
package io.dcloud.diangou.shuxiang.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.bean.CommodityBean;
import io.dcloud.diangou.shuxiang.utils.GlideImageUtils;

public class GoodsRecommendAdapter2 extends BaseQuickAdapter<CommodityBean, BaseViewHolder> {


    public GoodsRecommendAdapter2(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CommodityBean item) {
        ImageView goods_recommend_img = helper.getView(R.id.iv_goods_recommend);
        Glide.with(getContext()).load(item.getImage())
                .placeholder(R.drawable.placeholder).apply(GlideImageUtils.roundedTopOptions(6)).into(goods_recommend_img);
        helper.setText(R.id.tv_goods_name, item.getTitle());
        helper.setText(R.id.tv_goods_price, item.getPrice());
    }
}
