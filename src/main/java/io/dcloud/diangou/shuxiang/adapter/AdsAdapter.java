/*
 * Binds a list of ad images whose height follows each picture's aspect ratio, either as full-width
 * rows or in two columns. All binding happens in onBindViewHolder, which starts a Glide load into
 * a custom target. Only when the drawable arrives are the view's height and margins set and the
 * image shown. convert stays empty because onBindViewHolder does not call the base binding.
 */
package io.dcloud.diangou.shuxiang.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.bean.AdsResultBean;
import io.dcloud.diangou.shuxiang.utils.DensityUtils;
import io.dcloud.diangou.shuxiang.utils.GlideImageUtils;

import java.util.List;

public class AdsAdapter extends BaseQuickAdapter<AdsResultBean, BaseViewHolder> {
    /**
     * When true, each ad is sized for half the screen, and its margins depend on whether the item
     * sits in the left or right column.
     */
    private boolean halfWidth = false;

    public AdsAdapter(int layoutResId, @org.jetbrains.annotations.Nullable List<AdsResultBean> data, boolean halfWidth) {
        super(layoutResId, data);
        // Registers the image as a child click view, so taps on it reach an item child click
        // listener.
        addChildClickViewIds(new int[]{R.id.ad_img});
        this.halfWidth = halfWidth;
    }

    @Override
    public void onBindViewHolder(@NotNull BaseViewHolder holder, int position) {
        ImageView ad_img = holder.getView(R.id.ad_img);
        SimpleTarget<Drawable> target = Glide.with(getContext())
                .load(getData().get(position).getImage())
                .apply(GlideImageUtils.roundedRadiusOptions(6))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@androidx.annotation.NonNull Drawable resource, @androidx.annotation.Nullable Transition<? super Drawable> transition) {
                        int intrinsicWidth = resource.getIntrinsicWidth();
                        int intrinsicHeight = resource.getIntrinsicHeight();
                        int w = ScreenUtils.getScreenWidth();
                        // The height keeps the image's ratio against the full screen width; e.g. a
                        // 750×300 picture on a 1080-pixel screen gives 1080*300/750 = 432.
                        int h = w * intrinsicHeight / intrinsicWidth;
                        if (!halfWidth) {
                            ad_img.getLayoutParams().height = h;
                            ((LinearLayout.LayoutParams) ad_img.getLayoutParams()).rightMargin = DensityUtils.dp2px(15f);
                            ((LinearLayout.LayoutParams) ad_img.getLayoutParams()).leftMargin = DensityUtils.dp2px(15f);
                        } else {
                            // Half-width mode halves that height, so the same example gives 216.
                            // Even positions get a 15dp outer left margin and a 4dp inner right
                            // margin, and odd positions get the mirror image.
                            ad_img.getLayoutParams().height = h / 2;
                            if (position % 2 == 0) {
                                ((LinearLayout.LayoutParams) ad_img.getLayoutParams()).leftMargin = DensityUtils.dp2px(15f);
                                ((LinearLayout.LayoutParams) ad_img.getLayoutParams()).rightMargin = DensityUtils.dp2px(4f);
                            } else {
                                ((LinearLayout.LayoutParams) ad_img.getLayoutParams()).rightMargin = DensityUtils.dp2px(15f);
                                ((LinearLayout.LayoutParams) ad_img.getLayoutParams()).leftMargin = DensityUtils.dp2px(4f);
                            }
                        }
                        ad_img.setImageDrawable(resource);
                    }
                });
        // The target returned by into() is handed, with the view, to
        // GlideImageUtils.replaceTarget.
        GlideImageUtils.replaceTarget(getContext(), ad_img, target);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, AdsResultBean item) {

    }
}
