package io.dcloud.diangou.shuxiang.views;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * A WebChromeClient that passes the page's load progress (0-100) to a listener, e.g. to drive a
 * progress bar that hides at 100.
 */
public class ProgressWebChromeClient extends WebChromeClient {

    private LoadingListener loadingListener;

    public void setLoadingListener(LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (loadingListener != null) {
            loadingListener.onLoading(newProgress);
        }
    }

    public interface LoadingListener {
        /**
         * @param progress load progress from 0 to 100
         */
        void onLoading(int progress);
    }
}
