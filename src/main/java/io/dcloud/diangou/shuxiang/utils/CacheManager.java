package io.dcloud.diangou.shuxiang.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Clears what the app keeps as cache: Glide's disk and memory caches and the files under the
 * internal and external cache folders. The settings screen shows the size of the internal cache
 * folder (FileUtils.getSize(getCacheDir())), which is 0 after a clear.
 */
public class CacheManager {
    private static volatile CacheManager instance;

    private CacheManager() {
    }

    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * Clears every cache. Glide's disk cache may only be cleared off the main thread and its
     * memory cache only on it: called from a worker thread (as the settings screen does) both are
     * cleared, the memory cache through a post to the main thread; called on the main thread only
     * the memory cache is. The cache folders themselves are kept, only their content goes.
     *
     * @return true if every file could be deleted
     */
    public boolean clearCache(Context context) {
        if (context == null) return false;
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Glide glide = Glide.get(appContext);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            glide.clearMemory();
        } else {
            glide.clearDiskCache();
            new Handler(Looper.getMainLooper()).post(glide::clearMemory);
        }
        boolean deleted = deleteContents(appContext.getCacheDir());
        deleted &= deleteContents(appContext.getExternalCacheDir());
        return deleted;
    }

    /**
     * Deletes everything inside dir, keeping dir itself. A missing folder counts as cleared.
     */
    private static boolean deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) return true;
        File[] files = dir.listFiles();
        if (files == null) return true;
        boolean deleted = true;
        for (File file : files) {
            if (file.isDirectory()) {
                deleted &= deleteContents(file);
            }
            deleted &= file.delete();
        }
        return deleted;
    }
}
