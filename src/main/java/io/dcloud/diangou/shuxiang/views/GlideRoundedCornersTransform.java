/*
 * Centre-crops the incoming bitmap to the target size, then paints it through a rounded-rectangle
 * path onto a pooled bitmap with alpha, so the unrounded parts keep the image and the cut corners
 * are transparent. The per-corner radii come from CornerType.radii. equals, hashCode and
 * updateDiskCacheKey all depend on the same two values, radius and corner type. Glide's memory and
 * disk caches therefore treat two instances with equal values as one transformation.
 */
package io.dcloud.diangou.shuxiang.views;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that centre-crops the image to the target size and then rounds only the
 * corners named by a {@link CornerType}, e.g. the top two corners of a card image that sits on a
 * card with square bottom corners. The radius is in pixels.
 */
public class GlideRoundedCornersTransform extends BitmapTransformation {

    /**
     * Fed into the disk cache key and the hash, so changing this text changes every key and
     * earlier cached results are no longer found.
     */
    private static final String ID = "io.dcloud.diangou.shuxiang.views.GlideRoundedCornersTransform";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final int radius;
    private final CornerType cornerType;

    public GlideRoundedCornersTransform(int radius, CornerType cornerType) {
        this.radius = radius;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        // A source that reports no config falls back to ARGB_8888.
        Bitmap.Config config = source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap result = pool.get(width, height, config);
        // Needed so the area outside the path stays transparent rather than opaque.
        result.setHasAlpha(true);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The path covers exactly the bitmap bounds from the origin, so the shader maps source
        // pixels one to one; CLAMP never actually repeats edges here.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, width, height), cornerType.radii(radius), Path.Direction.CW);
        Canvas canvas = new Canvas(result);
        canvas.drawPath(path, paint);
        // Detaches the canvas so it no longer refers to the result bitmap.
        canvas.setBitmap(null);

        // centerCrop may return the input itself when no crop is needed; only an intermediate
        // bitmap is handed back to the pool, never the input Glide passed in.
        if (source != toTransform) {
            pool.put(source);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GlideRoundedCornersTransform)) {
            return false;
        }
        GlideRoundedCornersTransform other = (GlideRoundedCornersTransform) o;
        return radius == other.radius && cornerType == other.cornerType;
    }

    @Override
    public int hashCode() {
        // E.g. radius 10 with TOP (ordinal 1) adds 10 * 31 + 1 = 311 to the ID part.
        return ID.hashCode() * 31 * 31 + radius * 31 + cornerType.ordinal();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Two 4-byte big-endian ints, radius then ordinal: radius 10, TOP gives 00 00 00 0A 00 00
        // 00 01. Because the ordinal is used, reordering the constants changes keys and hashes.
        messageDigest.update(ByteBuffer.allocate(8).putInt(radius).putInt(cornerType.ordinal()).array());
    }

    /**
     * Which corners are rounded.
     */
    public enum CornerType {
        /**
         * Flags run clockwise from top-left, the order radii expects; LEFT means top-left and
         * bottom-left.
         */
        ALL(true, true, true, true),
        TOP(true, true, false, false),
        BOTTOM(false, false, true, true),
        LEFT(true, false, false, true),
        RIGHT(false, true, true, false);

        private final boolean topLeft;
        private final boolean topRight;
        private final boolean bottomRight;
        private final boolean bottomLeft;

        CornerType(boolean topLeft, boolean topRight, boolean bottomRight, boolean bottomLeft) {
            this.topLeft = topLeft;
            this.topRight = topRight;
            this.bottomRight = bottomRight;
            this.bottomLeft = bottomLeft;
        }

        /**
         * Radii in Path.addRoundRect order: top-left, top-right, bottom-right, bottom-left, each
         * as an x, y pair.
         */
        float[] radii(float radius) {
            float tl = topLeft ? radius : 0;
            float tr = topRight ? radius : 0;
            float br = bottomRight ? radius : 0;
            float bl = bottomLeft ? radius : 0;
            // E.g. TOP with radius 12 gives {12, 12, 12, 12, 0, 0, 0, 0}.
            return new float[]{tl, tl, tr, tr, br, br, bl, bl};
        }
    }
}
