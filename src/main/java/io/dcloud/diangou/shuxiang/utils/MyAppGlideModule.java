/*
 * Registers an app-level Glide module, found by Glide's annotation processor, that makes Glide
 * load GlideUrl sources as InputStreams through OkHttp. It uses the OkHttpClient returned by
 * ProgressManager.getOkHttpClient instead of Glide's default URL loader.
 */
package io.dcloud.diangou.shuxiang.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

@GlideModule
public class MyAppGlideModule extends AppGlideModule {

    /**
     * Registry.replace drops every existing GlideUrl-to-InputStream loader before adding this one,
     * so all network image loads go through that shared client.
     */
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        super.registerComponents(context, glide, registry);
        // 网络图片改用 OkHttp 加载
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(cc.shinichi.library.glide.progress.ProgressManager.getOkHttpClient()));
    }

    /**
     * Left empty, so Glide's default builder options apply.
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }
}
