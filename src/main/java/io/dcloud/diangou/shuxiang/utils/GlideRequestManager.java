package io.dcloud.diangou.shuxiang.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.CheckResult;
import androidx.annotation.RawRes;
import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * Request manager that hands out GlideRequestBuilder instances, so call sites get the typed
 * builder.
 */
public class GlideRequestManager extends RequestManager {
    public GlideRequestManager(@NonNull Glide glide, @NonNull com.bumptech.glide.manager.Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> c() {
        return (GlideRequestBuilder<Drawable>) super.c();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<File> d() {
        return (GlideRequestBuilder<File>) super.d();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<GifDrawable> e() {
        return (GlideRequestBuilder<GifDrawable>) super.e();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<File> f() {
        return (GlideRequestBuilder<File>) super.f();
    }

    @NonNull
    @Override
    public synchronized GlideRequestManager b(@NonNull RequestOptions options) {
        // Synchronized like the overridden method; it returns this manager type so calls can be
        // chained.
        return (GlideRequestManager) super.b(options);
    }

    @Override
    protected void c(@NonNull RequestOptions options) {
        // Ensures the stored options are always a GlideRequestOptions. Any other options object is
        // wrapped in a new GlideRequestOptions through a(options) before it reaches the
        // superclass.
        if (options instanceof GlideRequestOptions)
            super.c(options);
        else
            super.c(new GlideRequestOptions().a(options));
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<File> b(@Nullable Object model) {
        // Returns a File-typed builder even though the model can be any object.
        return (GlideRequestBuilder<File>) super.b(model);
    }

    @NonNull
    @CheckResult
    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> a(@NonNull Class<ResourceType> resourceClass) {
        // Every typed builder is constructed here. The casts in the other factory methods hold
        // only if the superclass creates its builders through this method.
        return new GlideRequestBuilder<>(a, this, resourceClass, b);
    }

    @NonNull
    @Override
    public synchronized GlideRequestManager a(@NonNull RequestOptions options) {
        return (GlideRequestManager) super.a(options);
    }

    @NonNull
    @Override
    public GlideRequestManager a(RequestListener<Object> requestListener) {
        return (GlideRequestManager) super.a(requestListener);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Bitmap> a() {
        return (GlideRequestBuilder<Bitmap>) super.a();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> a(@Nullable Bitmap bitmap) {
        return (GlideRequestBuilder<Drawable>) super.a(bitmap);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> a(@Nullable Drawable drawable) {
        return (GlideRequestBuilder<Drawable>) super.a(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> a(@Nullable String string) {
        return (GlideRequestBuilder<Drawable>) super.a(string);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> a(@Nullable Uri uri) {
        return (GlideRequestBuilder<Drawable>) super.a(uri);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> a(@Nullable File file) {
        return (GlideRequestBuilder<Drawable>) super.a(file);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> a(@Nullable @RawRes @DrawableRes Integer resourceId) {
        return (GlideRequestBuilder<Drawable>) super.a(resourceId);
    }

    @Deprecated
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> a(@Nullable URL url) {
        return (GlideRequestBuilder<Drawable>) super.a(url);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> a(@Nullable byte[] model) {
        return (GlideRequestBuilder<Drawable>) super.a(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> a(@Nullable Object model) {
        // Generic model overload. The more specific overloads above are chosen at compile time
        // when the argument's static type matches.
        return (GlideRequestBuilder<Drawable>) super.a(model);
    }
}
