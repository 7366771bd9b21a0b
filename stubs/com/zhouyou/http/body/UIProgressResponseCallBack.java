// Stand-in for the EasyHttp (RxEasyHttp) library, which no registry serves here: only the members this app calls.
package com.zhouyou.http.body;

import android.os.Handler;
import android.os.Looper;

/**
 * Progress of an upload, reported on the main thread.
 */
public abstract class UIProgressResponseCallBack {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Called on the main thread as the request body is written.
     *
     * @param bytesRead     bytes written so far
     * @param contentLength total bytes to write, or -1 when unknown
     * @param done          true once everything has been written
     */
    public abstract void onUIResponseProgress(long bytesRead, long contentLength, boolean done);

    /**
     * Called from the writing (I/O) thread; hands the values to {@link #onUIResponseProgress} on the main thread.
     */
    public void onResponseProgress(final long bytesWritten, final long contentLength, final boolean done) {
        mainHandler.post(() -> onUIResponseProgress(bytesWritten, contentLength, done));
    }
}
