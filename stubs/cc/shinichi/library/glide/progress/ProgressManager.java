// Stand-in for the BigImageViewPager library, which no registry serves here: only the members this app calls.
package cc.shinichi.library.glide.progress;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Owns the OkHttp client that Glide's network image loads go through.
 */
public final class ProgressManager {

    private static final int TIMEOUT_SECONDS = 30;

    private static volatile OkHttpClient okHttpClient;

    private ProgressManager() {
    }

    /**
     * The shared client, built on first use.
     */
    public static OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            synchronized (ProgressManager.class) {
                if (okHttpClient == null) {
                    okHttpClient = new OkHttpClient.Builder()
                            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return okHttpClient;
    }
}
