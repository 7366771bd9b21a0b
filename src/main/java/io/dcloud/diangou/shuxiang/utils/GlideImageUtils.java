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

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.views.GlideRoundedCornersTransform;

import java.util.concurrent.ExecutionException;

public class GlideImageUtils {
    /**
     * Options are rebuilt on every call, so the placeholder, width and height apply only to this
     * load.
     */
    public static void loadPlaceholderImage(Context context, String url, ImageView imageView, int width, int height) {
        RequestOptions options = RequestOptions
                .bitmapTransform(new RoundedCorners(DensityUtils.dp2px(6.0F)))
                .placeholder(R.drawable.placeholder)
                .a(width, height);

        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public static RequestOptions roundedTopOptions(int radius) {
        RequestOptions options = new RequestOptions()
                .b();
        // radius is used as given, unlike roundedRadiusOptions, which converts from dp.
        return options.a(new GlideRoundedCornersTransform(radius, GlideRoundedCornersTransform.CornerType.TOP));
    }

    public static Drawable loadDrawableSync(String resourcePath, Context context) {
        // Blocks until the load finishes, so call it off the main thread. It returns null if the
        // load fails or the wait is interrupted.
        try {
            return (Drawable) Glide.with(context)
                    .load(resourcePath)
                    .submit()
                    .get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static RequestOptions roundedRadiusOptions(int radius) {
        RequestOptions options = new RequestOptions().f().a(com.bumptech.glide.load.engine.DiskCacheStrategy.a);
        // Here radius is in dp; SizeUtils.dp2px converts it before the CircleTransform is built.
        return RequestOptions.bitmapTransform(new CircleTransform(SizeUtils.dp2px(radius)));
    }

    public static BitmapImageViewTarget roundedDrawableTarget(final Context context, final ImageView imageView) {
        return new BitmapImageViewTarget(imageView) {
            @Override
            protected void a(Bitmap resource) {
                androidx.core.graphics.drawable.RoundedBitmapDrawable bitmapDrawable =
                        androidx.core.graphics.drawable.RoundedBitmapDrawableFactory.a(context.getResources(), resource);
                bitmapDrawable.b(true);
                imageView.setImageDrawable(bitmapDrawable);
            }
        };
    }

    public static Bitmap loadBitmapSync(String url, Context context) {
        // Blocking like loadDrawableSync; returns null on failure or interruption.
        try {
            return (Bitmap) Glide.with(context)
                    .asBitmap()
                    .a(url)
                    .T()
                    .get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }
}
