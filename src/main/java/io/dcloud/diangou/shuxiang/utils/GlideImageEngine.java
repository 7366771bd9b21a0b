/*
 * Gives the picture selector's ImageEngine its image loading through Glide, shared through one
 * lazily created instance. Each method starts a Glide request for the given context. The result
 * goes either straight into the ImageView or into a custom target that reworks the bitmap first.
 * Folder covers are shrunk and given rounded corners, and grid cells are center-cropped to a fixed
 * square. The two full-size loaders decode a Bitmap first so they can choose between the plain
 * ImageView and the subsampling long-image view, leaving only one of them visible.
 */
package io.dcloud.diangou.shuxiang.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import io.dcloud.diangou.shuxiang.R;

public class GlideImageEngine implements ImageEngine {
    /**
     * Stays null until the first getInstance call creates the engine.
     */
    private static GlideImageEngine instance;

    private GlideImageEngine() {

    }

    /**
     * Double-checked lazy creation: the outer null test skips locking once the engine exists, and
     * the inner test under the class lock stops two racing first calls from each building one.
     */
    public static GlideImageEngine getInstance() {
        if (instance == null) {
            synchronized (GlideImageEngine.class) {
                if (instance == null) {
                    instance = new GlideImageEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Forces GIF decoding so the view plays the animation instead of showing a static bitmap.
        Glide.with(context)
                .asGif()
                .load(url)
                .into(imageView);
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Decodes as a Bitmap so the custom target below can wrap it. override(180, 180) combined
        // with sizeMultiplier(0.5f) requests a 90x90 pixel bitmap, center-cropped, with the
        // placeholder shown until it arrives.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .apply(new com.bumptech.glide.request.RequestOptions()
                        .placeholder(R.drawable.picture_image_placeholder))
                .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Replaces the default setResource so the bitmap is shown through a
                        // RoundedBitmapDrawable rather than set directly. The radius of 8.0F is in
                        // pixels, not dp, so the rounding looks smaller on denser screens.
                        androidx.core.graphics.drawable.RoundedBitmapDrawable circularBitmapDrawable =
                                androidx.core.graphics.drawable.RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(8.0F);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Grid thumbnails are requested at a fixed 200x200 pixels and center-cropped to fill the
        // square cell. Without asBitmap, Glide picks the decoder, so GIFs and still images both
        // load here.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .apply(new com.bumptech.glide.request.RequestOptions()
                        .placeholder(R.drawable.picture_image_placeholder))
                .into(imageView);
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // No size override, so Glide sizes the request from the ImageView's own layout.
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * Loads the full image as a Bitmap and sends it to one of two views, based on
     * MediaUtils.isLongImg over its width and height. The callback may be null; when present it
     * wraps the load with onShowLoading and onHideLoading.
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new com.bumptech.glide.request.target.ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        // super runs first because ImageViewTarget's own onLoadStarted passes null
                        // to setResource, which fires onHideLoading below. Showing the indicator
                        // afterwards keeps it visible.
                        super.onLoadStarted(placeholder);
                        if (callback!=null) {callback.onShowLoading();}
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // A failed load also hides the indicator, so it does not stay on screen
                        // after an error.
                        if (callback!=null) {callback.onHideLoading();}
                    }

                    @Override
                    protected void setResource(@Nullable Bitmap resource) {

                        // Hidden before the null check, so the indicator ends whether a bitmap
                        // arrived or Glide passed null while starting, failing or clearing the
                        // target.
                        if (callback!=null) {callback.onHideLoading();}
                        if (resource != null) {
                            // The two setVisibility calls below always leave exactly one of the
                            // two views visible, chosen by this flag.
                            boolean eqLongImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                            longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                            // 加载长图处理
                            if (eqLongImage) {
                                // The long view gets quick-scale, pinch zoom and panning, a 100 ms
                                // double-tap zoom and center-crop as its smallest scale. A tall
                                // image therefore fills the view's width and is read by scrolling.
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setPanEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                longImageView.setDoubleTapZoomDpi(2);
                                // The initial state is scale 0 at the top-left corner with
                                // orientation 0. The view raises the scale to its center-crop
                                // minimum, so display begins at the top of the image.
                                longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
                            } else {
                                // Images that are not long skip the subsampling view and go
                                // straight onto the ordinary ImageView.
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });

    }

    /**
     * Same routing between the two views as the callback variant above, but without loading hooks,
     * so nothing is notified on start or failure.
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, SubsamplingScaleImageView longImageView) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new com.bumptech.glide.request.target.ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    protected void setResource(@Nullable Bitmap resource) {

                        if (resource != null) {
                            boolean eqLongImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                            longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                            // 加载长图处理
                            if (eqLongImage) {
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setPanEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                longImageView.setDoubleTapZoomDpi(2);
                                longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
                            } else {
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });
    }
}
