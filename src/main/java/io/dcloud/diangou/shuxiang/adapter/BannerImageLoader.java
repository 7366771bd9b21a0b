/*
 * Builds each banner page as a center-cropped ImageView that Glide loads from the page's model.
 * Tapping a page opens a network image preview starting at that page; it shows the whole list
 * given to the constructor or, if that list is null or empty, just the tapped model.
 */
package io.dcloud.diangou.shuxiang.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.to.aboomy.banner.HolderCreator;

import io.dcloud.diangou.shuxiang.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

public class BannerImageLoader implements HolderCreator {

    private List<String> images;

    public BannerImageLoader(ArrayList<String> images){
        this.images = images;
    }

    @Override
    public View createView(Context context, int position, Object model) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(imageView)
                .load(model)
                .into(imageView);
        // The context is cast to Activity, so this creator needs an Activity context for taps to
        // work.
        imageView.setOnClickListener(v -> {
            if (images != null && images.size() > 0) {
                IntentUtils.createImagePreview((Activity) context, ImagePreview.LoadStrategy.NetworkAuto, position, false).setImageList(images).start();
            } else {
                // The fallback turns the model into a string with String.valueOf, so a null model
                // becomes "null".
                IntentUtils.createImagePreview((Activity) context, ImagePreview.LoadStrategy.NetworkAuto, position, false).setImage(String.valueOf(model)).start();
            }
        });
        return imageView;
    }


}
