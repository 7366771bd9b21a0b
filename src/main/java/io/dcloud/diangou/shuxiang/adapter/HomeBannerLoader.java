/*
 * Inflates a rounded-image page for each home carousel entry and loads its image with Glide using
 * 8dp rounded corners. Taps are forwarded, with the page position, to the listener given at
 * construction.
 */
package io.dcloud.diangou.shuxiang.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.to.aboomy.banner.HolderCreator;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.bean.HomeData;
import io.dcloud.diangou.shuxiang.listener.ItemClickListener;
import io.dcloud.diangou.shuxiang.utils.DensityUtils;

public class HomeBannerLoader implements HolderCreator {

    private ItemClickListener clickListener;

    public HomeBannerLoader(ItemClickListener clickListener){
        this.clickListener = clickListener;
    }

    @Override
    public View createView(Context context, int position, Object model) {
        View view = View.inflate(context, R.layout.item_round_image, null);
        ImageView image = view.findViewById(R.id.image);
        // The model must be an AdvCarouselImagesBean; any other type fails this cast.
        String imageUrl = ((HomeData.DataBean.AdvCarouselImagesBean) model).getImage();
        // The 8dp radius is converted to pixels for this device's density before the corner
        // transform is built.
        Glide.with(context).load(imageUrl).apply(new RequestOptions().transform(new RoundedCorners(DensityUtils.dp2px(context, 8f)))).into(image);
        image.setOnClickListener(v -> {
            // A null listener is allowed, and taps are then ignored.
            if (clickListener != null){
                clickListener.onViewClick(v, position);
            }
        });
        return view;
    }
}
