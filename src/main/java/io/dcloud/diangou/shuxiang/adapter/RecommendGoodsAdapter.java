/*
 * Binds recommended CommodityBean cards: an image with rounded top corners of radius 6, the title,
 * the current price and a struck-through retail price.
 */
package io.dcloud.diangou.shuxiang.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.bean.CommodityBean;
import io.dcloud.diangou.shuxiang.utils.GlideImageUtils;

public class RecommendGoodsAdapter extends BaseQuickAdapter<CommodityBean, BaseViewHolder> {

    public RecommendGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, CommodityBean item) {
        Glide.with(getContext()).load(item.getImage()).placeholder(R.drawable.placeholder).apply(GlideImageUtils.roundedTopOptions(6)).into((ImageView) baseViewHolder.getView(R.id.iv_goods_recommend));
        baseViewHolder.setText(R.id.tv_goods_name, item.getTitle());
        baseViewHolder.setText(R.id.tv_goods_price, item.getPrice());
        // 划线
        final TextView retailTv = baseViewHolder.getView(R.id.tv_price_retail);
        // OR-ing the strike flag into the existing paint flags keeps the other flags in place.
        // Because the flag is only ever added and never cleared, every recycled retail price view
        // in this list stays struck through.
        retailTv.getPaint().setFlags(retailTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        retailTv.setText(item.getPriceRetail());
    }
}
