package io.dcloud.diangou.shuxiang.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.b0;
import com.bumptech.glide.request.g;
import com.bumptech.glide.request.j.c_2;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.views.GlideRoundedCornersTransform;

import java.util.concurrent.ExecutionException;

public class GlideImageUtils {
    /**
     * Options are rebuilt on every call, so the placeholder, width and height apply only to this
     * load.
     */
    public static void loadPlaceholderImage(Context context, String url, ImageView imageView, int width, int height) {
        g options = g
                .c(new b0(DensityUtils.a(6.0F)))
                .e(R.drawable.placeholder)
                .a(width, height);

        Glide.with(context).a(url).a(options).a(imageView);
    }

    public static g roundedTopOptions(int radius) {
        g options = new g()
                .b();
        // radius is used as given, unlike roundedRadiusOptions, which converts from dp.
        return options.a(new GlideRoundedCornersTransform(radius, GlideRoundedCornersTransform.CornerType.TOP));
    }

    public static Drawable loadDrawableSync(String resourcePath, Context context) {
        // Blocks until the load finishes, so call it off the main thread. It returns null if the
        // load fails or the wait is interrupted.
        try {
            return (Drawable) Glide.with(context)
                    .a(resourcePath)
                    .T()
                    .get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static g roundedRadiusOptions(int radius) {
        g options = new g().f().a(com.bumptech.glide.load.engine.h.a);
        // Here radius is in dp; SizeUtils.dp2px converts it before the CircleTransform is built.
        return g.c(new CircleTransform(SizeUtils.dp2px(radius)));
    }

    public static c_2 roundedDrawableTarget(final Context context, final ImageView imageView) {
        return new c_2(imageView) {
            @Override
            protected void a(Bitmap resource) {
                androidx.core.graphics.drawable.g bitmapDrawable =
                        androidx.core.graphics.drawable.h.a(context.getResources(), resource);
                bitmapDrawable.b(true);
                imageView.setImageDrawable(bitmapDrawable);
            }
        };
    }

    public static Bitmap loadBitmapSync(String url, Context context) {
        // Blocking like loadDrawableSync; returns null on failure or interruption.
        try {
            return (Bitmap) Glide.with(context)
                    .a()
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
