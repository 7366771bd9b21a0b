/*
 * Wraps Glide's static entry points so callers get the app's GlideRequestManager type, the Glide
 * singleton or its cache folders. The getRequestManager overloads differ only in what they pass to
 * Glide.with, which decides whose lifecycle a request follows. Each overload casts the result, so
 * it only works while Glide is set up to produce GlideRequestManager instances. The init and
 * tearDown methods replace or destroy the global Glide instance and are meant for tests, since
 * they affect every later image load in the process.
 */
package io.dcloud.diangou.shuxiang.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * 操作Glide的工具类。
 * 主要用来使用命令获取{@link GlideRequestManager}，
 * 您也可以在旧代码中把{@link Glide#with(Context)}替换成{@code GlideUtils#getRequestManager(Context)}
 *
 */
public final class GlideUtils {

    private GlideUtils() {

    }

    /**
     * 获取App的缓存图片
     *
     * @param context   上下文
     * @param cacheName 缓存名称
     * @return 缓存图片的路径
     */
    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
        // Returns null when Glide cannot obtain a cache directory under this name.
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    /**
     * 同{@link GlideUtils#getPhotoCacheDir(Context, String)}功能，只是默认获取GlideModule配置时默认的缓存文件夹
     */
    @Nullable
    public static File getPhotoCacheDirDefault(@NonNull Context context) {
        return Glide.getPhotoCacheDir(context);
    }

    @NonNull
    public static GlideRequestManager getRequestManager(@NonNull Context context) {
        // The cast throws ClassCastException if Glide.with returns a RequestManager that is not a
        // GlideRequestManager.
        return (GlideRequestManager) Glide.with(context);
    }

    @NonNull
    public static Glide getGlide(@NonNull Context context) {
        // Returns the global Glide instance, creating it on first use.
        return Glide.get(context);
    }

    /**
     * 手动设置Glide，单元/功能测试时使用
     */
    @Deprecated
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initGlide(Glide glide) {
        Glide.init(glide);
    }

    /**
     * 手动设置Glide的options，单元/功能测试时使用
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initGlideWithOptions(@NonNull Context context, @NonNull com.bumptech.glide.GlideBuilder builder) {
        Glide.init(context, builder);
    }

    /**
     * 销毁Glide，仅测试时使用
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDownGlide() {
        // After teardown, the next Glide call builds a fresh instance, which keeps state from
        // leaking between tests.
        Glide.tearDown();
    }

    @NonNull
    public static GlideRequestManager getRequestManager(@NonNull Activity activity) {
        return (GlideRequestManager) Glide.with(activity);
    }


    @NonNull
    public static GlideRequestManager getRequestManager(@NonNull FragmentActivity activity) {
        return (GlideRequestManager) Glide.with(activity);
    }


    @NonNull
    public static GlideRequestManager getRequestManager(@NonNull Fragment fragment) {
        return (GlideRequestManager) Glide.with(fragment);
    }


    @Deprecated
    @NonNull
    public static GlideRequestManager getRequestManager(@NonNull android.app.Fragment fragment) {
        return (GlideRequestManager) Glide.with(fragment);
    }


    @NonNull
    public static GlideRequestManager getRequestManager(@NonNull View view) {
        // Glide looks for the Fragment or Activity that holds this view and ties the request to
        // its lifecycle.
        return (GlideRequestManager) Glide.with(view);
    }
}
