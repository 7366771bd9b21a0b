/*
 * Wraps Glide for common image jobs. It builds option sets for top-rounded and circular images and
 * loads a URL into an ImageView with a placeholder and 6 dp corners. It also provides a target
 * that shows a bitmap as a circle, and blocking loads that return a Drawable or Bitmap, or null on
 * failure. replaceTarget keeps one SimpleTarget per ImageView in a view tag, so a reused view does
 * not receive a stale result from an earlier load.
 */
package io.dcloud.diangou.shuxiang.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.views.GlideRoundedCornersTransform;

import java.util.concurrent.ExecutionException;

public class GlideImageUtils {

    /**
     * Keeps target as the view's load (under the tag key R.id.ad_img) and clears the load kept
     * before it if that one has not finished, so it cannot land on a view bound to another item.
     */
    public static void replaceTarget(Context context, ImageView view, SimpleTarget<?> target) {
        // Reads whatever was stored under the same tag key by an earlier call; on first use it is
        // null and nothing is cleared.
        Object previous = view.getTag(R.id.ad_img);
        // Only a load that has a request and has not yet completed is cleared; a finished load is
        // left as it is.
        if (previous instanceof SimpleTarget && ((SimpleTarget<?>) previous).getRequest() != null
                && !((SimpleTarget<?>) previous).getRequest().isComplete()) {
            Glide.with(context).clear((SimpleTarget<?>) previous);
        }
        view.setTag(R.id.ad_img, target);
    }
    public static void loadPlaceholderImage(Context context, String url, ImageView imageView, int width, int height) {
        // Corners use a 6 dp radius converted to pixels, and the image is decoded at width by
        // height instead of the view's measured size.
        RequestOptions options = RequestOptions
                .bitmapTransform(new RoundedCorners(DensityUtils.dp2px(6.0F)))
                .placeholder(R.drawable.placeholder)
                .override(width, height);

        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public static RequestOptions roundedTopOptions(int radius) {
        // Center-crop runs first, then the transform rounds only the top corners;
        // optionalTransform skips resource types the transform cannot handle instead of failing.
        RequestOptions options = new RequestOptions()
                .centerCrop();
        return options.optionalTransform(new GlideRoundedCornersTransform(radius, GlideRoundedCornersTransform.CornerType.TOP));
    }

    /**
     * Blocks the calling thread until Glide finishes, and returns null when the load fails or the
     * wait is interrupted.
     */
    public static Drawable loadDrawableSync(String resourcePath, Context context) {
        try {
            return Glide.with(context)
                    .load(resourcePath)
                    .submit()
                    .get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
            // Restores the interrupt flag that the exception cleared, so code further up still
            // sees the interruption.
            Thread.currentThread().interrupt();
        }
        return null;
    }

    public static RequestOptions roundedRadiusOptions(int radius) {
        RequestOptions options = new RequestOptions().circleCrop().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        // The returned options apply CircleTransform with the radius converted from dp to pixels;
        // for example, radius 10 becomes SizeUtils.dp2px(10).
        return RequestOptions.bitmapTransform(new CircleTransform(SizeUtils.dp2px(radius)));
    }

    public static BitmapImageViewTarget roundedDrawableTarget(final Context context, final ImageView imageView) {
        return new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                // Replaces the default bitmap display: the decoded bitmap is wrapped in a
                // RoundedBitmapDrawable set to circular, so the view shows a round crop.
                androidx.core.graphics.drawable.RoundedBitmapDrawable bitmapDrawable =
                        androidx.core.graphics.drawable.RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                bitmapDrawable.setCircular(true);
                imageView.setImageDrawable(bitmapDrawable);
            }
        };
    }

    /**
     * Same blocking pattern as loadDrawableSync, but asBitmap() makes the result a Bitmap; returns
     * null on failure or interruption.
     */
    public static Bitmap loadBitmapSync(String url, Context context) {
        try {
            return Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .submit()
                    .get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
        return null;
    }
}
