package io.dcloud.diangou.shuxiang.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.g0;
import androidx.annotation.h0;
import androidx.annotation.j;
import androidx.annotation.k0;
import androidx.annotation.q;
import androidx.annotation.r;
import androidx.annotation.y;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.g;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.c_2;
import com.bumptech.glide.load.e_2;
import com.bumptech.glide.load.i;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.f_2;

import java.io.File;
import java.net.URL;

/**
 * Request builder whose chainable methods all return this subtype, so a chain of calls keeps the
 * type. Each override only delegates to the superclass and narrows the result with a cast.
 */
public class GlideRequestBuilder<TranscodeType> extends g<TranscodeType> implements Cloneable {
    /**
     * Builds from another builder while switching the transcode class; R() uses it to start a File
     * request from this one.
     */
    GlideRequestBuilder(@g0 Class<TranscodeType> transcodeClass,
                        @g0 g<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Builds a fresh builder bound to the given Glide instance, request manager and context.
     */
    GlideRequestBuilder(@g0 Glide glide,@g0 com.bumptech.glide.h requestManager,@g0 Class<TranscodeType> transcodeClass,@g0 Context context){
        super(glide,requestManager,transcodeClass,context);
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<TranscodeType> N() {
        // The unchecked downcasts in this class rely on the superclass returning this object or a
        // copy made through this class. A plain superclass instance would fail here with
        // ClassCastException.
        return (GlideRequestBuilder<TranscodeType>) super.N();
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<TranscodeType> O() {
        return (GlideRequestBuilder<TranscodeType>) super.O();
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<TranscodeType> P() {
        return (GlideRequestBuilder<TranscodeType>) super.P();
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<TranscodeType> Q() {
        return (GlideRequestBuilder<TranscodeType>) super.Q();
    }

    @g0
    @j
    @Override
    protected GlideRequestBuilder<File> R() {
        // A new builder is created instead of a cast because the transcode type changes to File.
        // The builder starts from this one, and then a(v0) is applied.
        return new GlideRequestBuilder<>(File.class, this)
                .a(v0);
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<TranscodeType> g() {
        return (GlideRequestBuilder<TranscodeType>) super.g();
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<TranscodeType> h() {
        return (GlideRequestBuilder<TranscodeType>) super.h();
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<TranscodeType> e(@q int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.e(resourceId);
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<TranscodeType> f(@y(from = 0) int value) {
        // Annotated to accept only values of 0 or more.
        return (GlideRequestBuilder<TranscodeType>) super.f(value);
    }

    @j
    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        // Overridden so copies keep this subtype. The cast holds only while the superclass copy
        // keeps the runtime class.
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<TranscodeType> e() {
        return (GlideRequestBuilder<TranscodeType>) super.e();
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<TranscodeType> f() {
        return (GlideRequestBuilder<TranscodeType>) super.f();
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<TranscodeType> c(boolean b) {
        return (GlideRequestBuilder<TranscodeType>) super.c(b);
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<TranscodeType> d(boolean b) {
        return (GlideRequestBuilder<TranscodeType>) super.d(b);
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<TranscodeType> c(@h0 Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.c(drawable);
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<TranscodeType> d(@h0 Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.d(drawable);
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<TranscodeType> c(@q int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.c(resourceId);
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<TranscodeType> d(int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.d(resourceId);
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<TranscodeType> c() {
        return (GlideRequestBuilder<TranscodeType>) super.c();
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<TranscodeType> d() {
        return (GlideRequestBuilder<TranscodeType>) super.d();
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<TranscodeType> b(@h0 Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.b(drawable);
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<TranscodeType> b(@q int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.b(resourceId);
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<TranscodeType> b(boolean skipMemoryCache) {
        return (GlideRequestBuilder<TranscodeType>) super.b(skipMemoryCache);
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<TranscodeType> b() {
        return (GlideRequestBuilder<TranscodeType>) super.b();
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<TranscodeType> b(@g0 i<Bitmap> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.b(transformation);
    }

    @g0
    @j
    @Override
    @Deprecated
    public GlideRequestBuilder<TranscodeType> b(@g0 i<Bitmap>... transformations) {
        // Deprecated varargs form; it still forwards the whole array in one call.
        return (GlideRequestBuilder<TranscodeType>) super.b(transformations);
    }

    @g0
    @j
    @Override
    public <Y> GlideRequestBuilder<TranscodeType> b(
            @g0 Class<Y> resourceClass,
            @g0 i<Y> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.b(resourceClass, transformation);
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<TranscodeType> b(
            @h0 f_2<TranscodeType> targetListener) {
        return (GlideRequestBuilder<TranscodeType>) super.b(targetListener);
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<TranscodeType> b(
            @h0 g<TranscodeType> thumbnailRequest) {
        return (GlideRequestBuilder<TranscodeType>) super.b(thumbnailRequest);
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<TranscodeType> b(float sizeMultiplier) {
        // Unlike a(float) below, this overload carries no range annotation.
        return (GlideRequestBuilder<TranscodeType>) super.b(sizeMultiplier);
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<TranscodeType> a(@r(from = 0.0, to = 1.0) float sizeMultiplier) {
        // Annotated to take 0.0 to 1.0 inclusive.
        return (GlideRequestBuilder<TranscodeType>) super.a(sizeMultiplier);
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<TranscodeType> a(boolean isLockEnabled) {
        return (GlideRequestBuilder<TranscodeType>) super.a(isLockEnabled);
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<TranscodeType> a(@g0 com.bumptech.glide.load.engine.h diskCacheStrategy) {
        return (GlideRequestBuilder<TranscodeType>) super.a(diskCacheStrategy);
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<TranscodeType> a(@g0 Priority priority) {
        return (GlideRequestBuilder<TranscodeType>) super.a(priority);
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<TranscodeType> a(@h0 Resources.Theme theme) {
        return (GlideRequestBuilder<TranscodeType>) super.a(theme);
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<TranscodeType> a(int overrideWidth, int overrideHeight) {
        // Width and height pass through unchanged; this layer does no checks.
        return (GlideRequestBuilder<TranscodeType>) super.a(overrideWidth, overrideHeight);
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<TranscodeType> a(@g0 c_2 signature) {
        return (GlideRequestBuilder<TranscodeType>) super.a(signature);
    }

    @g0
    @j
    @Override
    public <Y> GlideRequestBuilder<TranscodeType> a(
            @g0 e_2<Y> option,
            @g0 Y value) {
        return (GlideRequestBuilder<TranscodeType>) super.a(option, value);
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<TranscodeType> a(@g0 Class<?> decodeClass) {
        return (GlideRequestBuilder<TranscodeType>) super.a(decodeClass);
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<TranscodeType> a(@g0 Bitmap.CompressFormat format) {
        return (GlideRequestBuilder<TranscodeType>) super.a(format);
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<TranscodeType> a(@y(from = 0, to = 100) int value) {
        // Annotated to take 0 to 100 inclusive.
        return (GlideRequestBuilder<TranscodeType>) super.a(value);
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<TranscodeType> a(
            @y(from = 0) long value) {
        // Annotated to take only non-negative values.
        return (GlideRequestBuilder<TranscodeType>) super.a(value);
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<TranscodeType> a(@g0 DecodeFormat format) {
        return (GlideRequestBuilder<TranscodeType>) super.a(format);
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<TranscodeType> a(
            @g0 DownsampleStrategy strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.a(strategy);
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<TranscodeType> a(@g0 i<Bitmap>... transformations) {
        return (GlideRequestBuilder<TranscodeType>) super.a(transformations);
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<TranscodeType> a(@g0 i<Bitmap> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.a(transformation);
    }

    @g0
    @j
    @Override
    public <Y> GlideRequestBuilder<TranscodeType> a(
            @g0 Class<Y> resourceClass,
            @g0 i<Y> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.a(resourceClass, transformation);
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<TranscodeType> a(@g0 com.bumptech.glide.request.a<?> other) {
        return (GlideRequestBuilder<TranscodeType>) super.a(other);
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<TranscodeType> a(
            @g0 com.bumptech.glide.i<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.a(transitionOptions);
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<TranscodeType> a(
            @h0 f_2<TranscodeType> targetListener) {
        return (GlideRequestBuilder<TranscodeType>) super.a(targetListener);
    }

    @g0
    @Override
    public GlideRequestBuilder<TranscodeType> a(@h0 g<TranscodeType> thumbnailRequest) {
        return (GlideRequestBuilder<TranscodeType>) super.a(thumbnailRequest);
    }

    @SafeVarargs
    @g0
    @j
    @Override
    public final GlideRequestBuilder<TranscodeType> a(
            @h0 g<TranscodeType>... thumbnails) {
        return (GlideRequestBuilder<TranscodeType>) super.a(thumbnails);
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<TranscodeType> a(@h0 Object model) {
        // The model overloads below each forward to the matching superclass overload; every one
        // allows null by annotation.
        return (GlideRequestBuilder<TranscodeType>) super.a(model);
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<TranscodeType> a(@h0 Bitmap bitmap) {
        return (GlideRequestBuilder<TranscodeType>) super.a(bitmap);
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<TranscodeType> a(@h0 Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.a(drawable);
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<TranscodeType> a(@h0 String string) {
        return (GlideRequestBuilder<TranscodeType>) super.a(string);
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<TranscodeType> a(@h0 Uri uri) {
        return (GlideRequestBuilder<TranscodeType>) super.a(uri);
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<TranscodeType> a(@h0 File file) {
        return (GlideRequestBuilder<TranscodeType>) super.a(file);
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<TranscodeType> a(@h0 @k0 @q Integer resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.a(resourceId);
    }

    /**
     * Deprecated, and unlike its neighbours not annotated as non-null on return.
     */
    @Deprecated
    @j
    @Override
    public GlideRequestBuilder<TranscodeType> a(@h0 URL url) {
        return (GlideRequestBuilder<TranscodeType>) super.a(url);
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<TranscodeType> a(@h0 byte[] model) {
        return (GlideRequestBuilder<TranscodeType>) super.a(model);
    }
}
