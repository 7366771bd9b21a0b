package io.dcloud.diangou.shuxiang.utils;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that centre-crops the image to the target size and rounds its corners
 * with circular arcs of the given radius in px (GlideImageUtils.roundedRadiusOptions converts
 * from dp first).
 */
public class CircleTransform extends BitmapTransformation {
    private static final String ID = "io.dcloud.diangou.shuxiang.utils.CircleTransform";
    private static final byte[] ID_BYTES = ID.getBytes(StandardCharsets.UTF_8);

    private final int radius;

    public CircleTransform(int radius) {
        this.radius = Math.max(0, radius);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        if (radius == 0) return cropped;
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    /**
     * Two transforms with the same radius give the same result, so Glide may share cached
     * results between them.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof CircleTransform && ((CircleTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
