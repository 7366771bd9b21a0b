package io.dcloud.diangou.shuxiang.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.g0;
import androidx.annotation.h0;
import androidx.annotation.j;
import androidx.annotation.k0;
import androidx.annotation.q;

import com.bumptech.glide.Glide;
import com.bumptech.glide.h;
import com.bumptech.glide.load.l.g.c_2;
import com.bumptech.glide.manager.l;
import com.bumptech.glide.request.f_2;
import com.bumptech.glide.request.g;

import java.io.File;
import java.net.URL;

/**
 * Request manager that hands out GlideRequestBuilder instances, so call sites get the typed
 * builder.
 */
public class GlideRequestManager extends h {
    public GlideRequestManager(@g0 Glide glide, @g0 com.bumptech.glide.manager.h lifecycle, @g0 l treeNode, @g0 Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<Drawable> c() {
        return (GlideRequestBuilder<Drawable>) super.c();
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<File> d() {
        return (GlideRequestBuilder<File>) super.d();
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<c_2> e() {
        return (GlideRequestBuilder<c_2>) super.e();
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<File> f() {
        return (GlideRequestBuilder<File>) super.f();
    }

    @g0
    @Override
    public synchronized GlideRequestManager b(@g0 g options) {
        // Synchronized like the overridden method; it returns this manager type so calls can be
        // chained.
        return (GlideRequestManager) super.b(options);
    }

    @Override
    protected void c(@g0 g options) {
        // Ensures the stored options are always a GlideRequestOptions. Any other options object is
        // wrapped in a new GlideRequestOptions through a(options) before it reaches the
        // superclass.
        if (options instanceof GlideRequestOptions)
            super.c(options);
        else
            super.c(new GlideRequestOptions().a(options));
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<File> b(@h0 Object model) {
        // Returns a File-typed builder even though the model can be any object.
        return (GlideRequestBuilder<File>) super.b(model);
    }

    @g0
    @j
    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> a(@g0 Class<ResourceType> resourceClass) {
        // Every typed builder is constructed here. The casts in the other factory methods hold
        // only if the superclass creates its builders through this method.
        return new GlideRequestBuilder<>(a, this, resourceClass, b);
    }

    @g0
    @Override
    public synchronized GlideRequestManager a(@g0 g options) {
        return (GlideRequestManager) super.a(options);
    }

    @g0
    @Override
    public GlideRequestManager a(f_2<Object> requestListener) {
        return (GlideRequestManager) super.a(requestListener);
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<Bitmap> a() {
        return (GlideRequestBuilder<Bitmap>) super.a();
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<Drawable> a(@h0 Bitmap bitmap) {
        return (GlideRequestBuilder<Drawable>) super.a(bitmap);
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<Drawable> a(@h0 Drawable drawable) {
        return (GlideRequestBuilder<Drawable>) super.a(drawable);
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<Drawable> a(@h0 String string) {
        return (GlideRequestBuilder<Drawable>) super.a(string);
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<Drawable> a(@h0 Uri uri) {
        return (GlideRequestBuilder<Drawable>) super.a(uri);
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<Drawable> a(@h0 File file) {
        return (GlideRequestBuilder<Drawable>) super.a(file);
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<Drawable> a(@h0 @k0 @q Integer resourceId) {
        return (GlideRequestBuilder<Drawable>) super.a(resourceId);
    }

    @Deprecated
    @j
    @Override
    public GlideRequestBuilder<Drawable> a(@h0 URL url) {
        return (GlideRequestBuilder<Drawable>) super.a(url);
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<Drawable> a(@h0 byte[] model) {
        return (GlideRequestBuilder<Drawable>) super.a(model);
    }

    @g0
    @j
    @Override
    public GlideRequestBuilder<Drawable> a(@h0 Object model) {
        // Generic model overload. The more specific overloads above are chosen at compile time
        // when the argument's static type matches.
        return (GlideRequestBuilder<Drawable>) super.a(model);
    }
}
