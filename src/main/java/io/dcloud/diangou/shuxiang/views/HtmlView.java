package io.dcloud.diangou.shuxiang.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * A WebView for HTML fragments such as a product's detail images. Once a page has loaded, a tap
 * on any of its images reports the URLs of all images on the page and the index of the tapped
 * one. Link loads can be taken over, and the end of each load is reported.
 */
public class HtmlView extends WebView {

    /** Name of the JavaScript bridge object that image taps call. */
    private static final String BRIDGE_NAME = "htmlViewImages";

    /**
     * Collects the image sources in document order and makes each image call the bridge with the
     * whole list and its own index.
     */
    private static final String BIND_IMAGES_SCRIPT = "javascript:(function(){"
            + "var imgs=document.getElementsByTagName('img');"
            + "var urls=[];"
            + "for(var i=0;i<imgs.length;i++){urls.push(imgs[i].src);}"
            + "var json=JSON.stringify(urls);"
            + "for(var j=0;j<imgs.length;j++){(function(index){"
            + "imgs[index].onclick=function(){window." + BRIDGE_NAME + ".onImageClick(json,index);};"
            + "})(j);}"
            + "})()";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OnImageClickListener onImageClickListener;
    private OnUrlOverrideListener onUrlOverrideListener;
    private OnPageFinishedListener onPageFinishedListener;

    public HtmlView(Context context) {
        super(context);
        init();
    }

    public HtmlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HtmlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        // Wide images are shrunk to the view width instead of scrolling sideways.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        addJavascriptInterface(new ImageBridge(), BRIDGE_NAME);
        setWebViewClient(new HtmlWebViewClient());
    }

    /**
     * Shows an HTML fragment; relative URLs in it have no base.
     */
    public void setHtml(String html) {
        loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "utf-8", null);
    }

    public HtmlView setOnImageClickListener(OnImageClickListener listener) {
        this.onImageClickListener = listener;
        return this;
    }

    public HtmlView setOnUrlOverrideListener(OnUrlOverrideListener listener) {
        this.onUrlOverrideListener = listener;
        return this;
    }

    public HtmlView setOnPageFinishedListener(OnPageFinishedListener listener) {
        this.onPageFinishedListener = listener;
        return this;
    }

    private boolean overrideUrl(String url) {
        return onUrlOverrideListener != null && onUrlOverrideListener.shouldOverrideUrl(url);
    }

    private final class HtmlWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return overrideUrl(request.getUrl().toString());
        }

        @Override
        @SuppressWarnings("deprecation")
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return overrideUrl(url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            view.loadUrl(BIND_IMAGES_SCRIPT);
            if (onPageFinishedListener != null) {
                onPageFinishedListener.onPageFinished(url);
            }
        }
    }

    /**
     * Called by the page script on a background thread; the listener is called on the main thread.
     * Public because the bridge finds its methods by reflection.
     */
    public final class ImageBridge {

        @JavascriptInterface
        public void onImageClick(String urlsJson, int index) {
            final List<String> urls = new ArrayList<>();
            try {
                JSONArray array = new JSONArray(urlsJson);
                for (int i = 0; i < array.length(); i++) {
                    urls.add(array.getString(i));
                }
            } catch (JSONException e) {
                return;
            }
            mainHandler.post(() -> {
                if (onImageClickListener != null && index >= 0 && index < urls.size()) {
                    onImageClickListener.onImageClick(urls, index);
                }
            });
        }
    }

    public interface OnImageClickListener {
        /**
         * @param urlList  every image URL of the page, in document order
         * @param position index of the tapped image in urlList
         */
        void onImageClick(List<String> urlList, int position);
    }

    public interface OnUrlOverrideListener {
        /**
         * @return true when the caller handles the URL and the view must not load it
         */
        boolean shouldOverrideUrl(String url);
    }

    public interface OnPageFinishedListener {
        void onPageFinished(String url);
    }
}
