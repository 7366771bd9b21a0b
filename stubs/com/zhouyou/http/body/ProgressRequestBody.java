// Stand-in for the EasyHttp (RxEasyHttp) library, which no registry serves here: only the members this app calls.
package com.zhouyou.http.body;

import android.os.SystemClock;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Wraps a request body (one file part) and counts the bytes written into a shared
 * {@link Tracker}, which reports the total of all parts sharing one callback.
 */
public class ProgressRequestBody extends RequestBody {

    /** Minimum time between two progress reports that are not the final one, in milliseconds. */
    private static final long REPORT_INTERVAL_MS = 100;

    private final RequestBody delegate;
    private final Tracker tracker;

    public ProgressRequestBody(RequestBody delegate, Tracker tracker) {
        this.delegate = delegate;
        this.tracker = tracker;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                tracker.add(byteCount);
            }
        });
        delegate.writeTo(counting);
        counting.flush();
    }

    /**
     * Totals the bytes written for every part registered with one callback.
     */
    public static class Tracker {
        private final UIProgressResponseCallBack callBack;
        private long total;
        private long written;
        private long lastReport;

        public Tracker(UIProgressResponseCallBack callBack) {
            this.callBack = callBack;
        }

        /**
         * Adds a part of {@code length} bytes to the total.
         */
        public synchronized void addLength(long length) {
            total += length;
        }

        synchronized void add(long bytes) {
            written += bytes;
            boolean done = written >= total;
            long now = SystemClock.elapsedRealtime();
            if (done || now - lastReport >= REPORT_INTERVAL_MS) {
                lastReport = now;
                callBack.onResponseProgress(Math.min(written, total), total, done);
            }
        }
    }
}
