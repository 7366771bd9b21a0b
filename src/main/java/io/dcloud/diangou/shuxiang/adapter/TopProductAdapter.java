/*
 * Binds square product thumbnails for a three-column grid, sizing each image view before Glide
 * loads the picture with a placeholder.
 */
package io.dcloud.diangou.shuxiang.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.bean.CommodityBean;
import io.dcloud.diangou.shuxiang.utils.DensityUtils;

public class TopProductAdapter extends BaseQuickAdapter<CommodityBean, BaseViewHolder> {

    public TopProductAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CommodityBean item) {
        ImageView imageView = helper.getView(R.id.iv_top_product);
        // The side length is the screen width less 60dp, split three ways; e.g. 1080 pixels at
        // density 3 gives (1080 - 180) / 3 = 300, and width and height both take it.
        int thumbSize = (DensityUtils.getScreenWidth() - DensityUtils.dp2px(60f)) / 3;
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = thumbSize;
        layoutParams.height = thumbSize;
        imageView.setLayoutParams(layoutParams);
        Glide.with(getContext()).load(item.getImage())
                .placeholder(R.drawable.placeholder).into(imageView);
    }
}
