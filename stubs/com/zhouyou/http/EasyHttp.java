// Stand-in for the EasyHttp (RxEasyHttp) library, which no registry serves here: only the members this app calls.
package com.zhouyou.http;

import android.app.Application;
import android.content.Context;

import com.zhouyou.http.request.PostRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Entry point of the HTTP layer: holds the application context, the base URL that relative request
 * paths are resolved against, and the shared OkHttp client. Requests are built with {@link #post(String)}.
 */
public final class EasyHttp {

    /** Connect, read and write timeout of the shared client, in seconds. */
    public static final int DEFAULT_TIMEOUT_SECONDS = 60;

    private static volatile EasyHttp instance;
    private static Application context;

    private volatile String baseUrl;
    private volatile OkHttpClient okHttpClient;

    private EasyHttp() {
    }

    /**
     * Returns the single instance, creating it on first use.
     */
    public static EasyHttp getInstance() {
        if (instance == null) {
            synchronized (EasyHttp.class) {
                if (instance == null) {
                    instance = new EasyHttp();
                }
            }
        }
        return instance;
    }

    /**
     * Must be called once from Application.onCreate before any request is made.
     */
    public static void init(Application app) {
        context = app;
    }

    /**
     * The application context given to {@link #init(Application)}.
     */
    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("EasyHttp.init(Application) has not been called");
        }
        return context;
    }

    /**
     * Sets the base URL that relative request paths are resolved against, e.g. "http://host:8092/".
     * A missing trailing slash is added, so the last path segment of the base is kept.
     */
    public EasyHttp setBaseUrl(String url) {
        if (url != null && !url.endsWith("/")) {
            url = url + "/";
        }
        this.baseUrl = url;
        return this;
    }

    /**
     * The base URL set with {@link #setBaseUrl(String)}, or null when none was set.
     */
    public static String getBaseUrl() {
        return getInstance().baseUrl;
    }

    /**
     * The shared OkHttp client every request goes through; built with the default timeouts on first use.
     */
    public static OkHttpClient getOkHttpClient() {
        EasyHttp http = getInstance();
        if (http.okHttpClient == null) {
            synchronized (EasyHttp.class) {
                if (http.okHttpClient == null) {
                    http.okHttpClient = new OkHttpClient.Builder()
                            .connectTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .readTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .writeTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return http.okHttpClient;
    }

    /**
     * Starts a POST request. {@code url} is either absolute (http:// or https://) or a path relative
     * to the base URL.
     */
    public static PostRequest post(String url) {
        return new PostRequest(url);
    }
}
