/*
 * Binds navigation buttons, each a circular icon over a title, spaced by margins derived from the
 * screen width. Every bind replaces the root's layout parameters, sets or clears the title and
 * starts a fresh Glide load, so recycled rows carry nothing over from earlier buttons.
 */
package io.dcloud.diangou.shuxiang.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.sdk.android.ams.common.util.StringUtil;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.bean.AdvNavBtnsBean;

import java.util.List;

public class TypeNavAdapter extends BaseQuickAdapter<AdvNavBtnsBean, BaseViewHolder> {


    public TypeNavAdapter(int layoutResId, @org.jetbrains.annotations.Nullable List<AdvNavBtnsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, AdvNavBtnsBean item) {
        LinearLayout attentionRoot = holder.getView(R.id.attention_root);
        ImageView ad_img = holder.getView(R.id.type_img);
        // The margin on each side is one thirty-sixth of the screen width; e.g. 1080 pixels gives
        // 30 on the left and 30 on the right.
        int w = ScreenUtils.getScreenWidth() * 1 / 36;
        // New wrap-content parameters replace whatever the root had from the layout file.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.rightMargin = lp.leftMargin = w;
        attentionRoot.setLayoutParams(lp);
        // With an empty title the text is cleared.
        if (!StringUtil.isEmpty(item.getTitle())) {
            holder.setText(R.id.type_name_tv, item.getTitle());
        } else {
            holder.setText(R.id.type_name_tv, "");
        }
        RequestBuilder<Drawable> dra = Glide.with(getContext()).load(item.getImage());
        RequestOptions options = new RequestOptions().circleCrop().centerCrop().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        // The icon is drawn circle-cropped through a bitmap transform applied to this request,
        // then placed in type_img.
        dra.apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ad_img);
    }
}
