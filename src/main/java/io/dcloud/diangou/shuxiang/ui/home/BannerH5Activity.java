/*
 * Shows an H5 page, taken from the intent extra, in a com.tencent.smtt WebView. It adds a
 * loginRedirect query flag that reflects whether a user is present, and registers this activity
 * for page script under the name "callAndroid". onPageStarted keeps pageUrl current. The bridge
 * methods that hand out the token, open app screens or launch other apps first require pageUrl's
 * host to equal the host of AppConstants.sServerUrl. Progress from ProgressWebChromeClient drives
 * the progress bar, and onDestroy empties, detaches and destroys the WebView.
 */
package io.dcloud.diangou.shuxiang.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.bean.BannerPageBean;
import io.dcloud.diangou.shuxiang.databinding.ActivityShowHtmlBinding;
import io.dcloud.diangou.shuxiang.qrcode.encoder.QrCodeEncoder;
import io.dcloud.diangou.shuxiang.ui.LoginActivity;
import io.dcloud.diangou.shuxiang.ui.home.store.StoreActivity;
import io.dcloud.diangou.shuxiang.utils.AppConstants;
import io.dcloud.diangou.shuxiang.utils.CommonUtils;
import io.dcloud.diangou.shuxiang.utils.SignatureUtils;
import io.dcloud.diangou.shuxiang.utils.SpUtils;
import io.dcloud.diangou.shuxiang.utils.StatusBarUtils;
import io.dcloud.diangou.shuxiang.utils.StringUtils2;
import io.dcloud.diangou.shuxiang.viewmodel.ArticleViewModel2;
import io.dcloud.diangou.shuxiang.views.ProgressWebChromeClient;

public class BannerH5Activity extends BaseActivity<ArticleViewModel2, ActivityShowHtmlBinding>
        implements ProgressWebChromeClient.LoadingListener {
    /**
     * The loaded URL, which carries the appended loginRedirect flag. originalUrl keeps the extra
     * exactly as received.
     */
    private String url = "";
    private String originalUrl = "";
    /** The page now shown; the bridge serves only pages of the shop's server. */
    private volatile String pageUrl = "";
    /**
     * Becomes true in onCreate. isAppWeb reports true only when this flag is set and the app is
     * running.
     */
    private boolean appWebFlag = false;
    private static final String EXTRA_H5_URL = "h5_url_key";
    private long invitationCodeValue = 0;

    /**
     * Entry point for other screens; the URL travels in the EXTRA_H5_URL extra.
     */
    public static void start(Activity context, String url) {
        Intent intent = new Intent(context, BannerH5Activity.class);
        intent.putExtra(EXTRA_H5_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_html);

        appWebFlag = true;
        url = getIntent().getStringExtra(EXTRA_H5_URL);
        originalUrl = url;
        // 是否登录
        String loginRedirect;
        // Example: with a user, "…/p" becomes "…/p?loginRedirect=1". Without a user, "…/p?a=2"
        // becomes "…/p?a=2&loginRedirect=0", because an existing "?" switches the separator to
        // "&".
        if (viewModel != null && viewModel.getUser() != null) {
            loginRedirect = "loginRedirect=1";
        } else loginRedirect = "loginRedirect=0";
        // 添加登录状态字段
        url = url + (url.contains("?") ? "&" : "?") + loginRedirect;
        if (!StringUtils2.isEmpty(url)) {
            // Reads the invitationCode query parameter, turns it into a long with
            // SignatureUtils.toLong, passes it through SignatureUtils.decode and keeps the result
            // in invitationCodeValue.
            String encodeInvitationCode = SignatureUtils.getUrlParam(url, "invitationCode");
            invitationCodeValue = SignatureUtils.decode(SignatureUtils.toLong(encodeInvitationCode).longValue());
        }

        setNoTitle();
        enableFitsSystemWindows();
        showLoading();
        showContent();

        loadData();
    }

    /**
     * Configures the WebView before loading. pageUrl is set to url before loadUrl so that bridge
     * calls made before the first onPageStarted already see the right host.
     */
    private void loadData() {
        binding.webView.getSettings().setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, an HTTPS page may not load HTTP resources.
            binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // 拼接 userAgent
        String userAgentString = binding.webView.getSettings().getUserAgentString();
        // The app name and version are appended straight onto the existing user agent, with no
        // separating space.
        binding.webView.getSettings().setUserAgentString(userAgentString + "ShuXiang/" + AppUtils.getAppVersionName());
        ProgressWebChromeClient webChromeClient = new ProgressWebChromeClient();
        webChromeClient.setLoadingListener(this);
        binding.webView.setWebChromeClient(webChromeClient);

        // Every load goes to the network and ignores the WebView cache.
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.webView.getSettings().setDefaultTextEncodingName("utf-8");
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        // Every public @JavascriptInterface method below can be called by the loaded page as
        // callAndroid.<method>.
        binding.webView.addJavascriptInterface(this, "callAndroid");
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String pageStarted, Bitmap favicon) {
                super.onPageStarted(view, pageStarted, favicon);
                // Runs on every navigation, redirects included, so the host check follows the page
                // actually shown rather than the first URL.
                pageUrl = pageStarted;
            }
        });
        pageUrl = url;
        binding.webView.loadUrl(url);
        LogUtils.w("h5 url === " + url);
    }

    /**
     * copyText(string) 系统复制文字功能
     */
    @JavascriptInterface
    public boolean copyText(String text) {
        //保存口令
        SPUtils.getInstance().put("share_shibboleth_key", text);
        // The same text is also saved under "share_shibboleth_key" in SPUtils before it goes to
        // the clipboard; the method returns true regardless.
        ClipboardUtils.copyText(text);
        return true;
    }

    /**
     * createQrCode(str,w,h) 根据url生成二维码
     *
     * @return string
     */
    @JavascriptInterface
    public String createQrCode(String content, int width, int height) {
        // The page chooses the size. The bitmap comes back to script as the string produced by
        // SignatureUtils.bitmapToString.
        Bitmap bitmap = QrCodeEncoder.encode(content, width, height, null);
        return SignatureUtils.bitmapToString(bitmap);
    }

    private boolean isServerPage() {
        // A URL with no host, such as a data or blank page, yields null and fails the check. Hosts
        // are compared ignoring case, while scheme, port and path do not matter.
        String host = Uri.parse(pageUrl).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(AppConstants.sServerUrl).getHost());
    }

    /**
     * getToken() 获取token
     *
     * @return string
     */
    @JavascriptInterface
    public String getToken0980c55bb8890() {
        // Pages on other hosts get an empty string. When no token is stored, this opens login,
        // which finishes this activity, and still returns the empty token.
        if (!isServerPage()) return "";
        String token = SpUtils.getString("token", "");
        if (StringUtils2.isEmpty(token)) {
            goToPage("login",0);
        }
        return token;
    }

    /**
     * goBack() 关闭返回
     */
    @JavascriptInterface
    public void goBack() {
        finish();
    }

    /**
     * goToPage(page, id) H5页面直接打开APP子页面
     */
    @JavascriptInterface
    public void goToPage(String page, int invitationCode) {
        // The same host check as getToken. After it, an empty page name or a missing WebView stops
        // the call.
        if (!isServerPage()) return;
        if (binding.webView == null || StringUtils.isEmpty(page)) return;
        // CommonUtils.parseBannerPage splits the argument into a page name and an id. A page name
        // not listed below falls through with no effect.
        BannerPageBean pageBean = CommonUtils.parseBannerPage(page);
        if (pageBean != null) {
            if (pageBean.page.equals("store")) {
                StoreActivity.start(this, pageBean.id, "");
            } else if (pageBean.page.equals("product")) {
                // An invitation code of 0 from the page becomes 50; any other value, for example
                // 17, passes through unchanged.
                int code = (invitationCode != 0) ? invitationCode : 50;
                GoodsDetailsActivity.start(this, pageBean.id, code);
            } else if (pageBean.page.equals("paisong")) {
                WeeklyListActivity.start(this, "bonus");
            } else if (pageBean.page.equals("recommend")) {
                Intent intent = new Intent();
                intent.setClass(reference.get(), GoodsRecommendActivity.class);
                startActivity(intent);
            } else if (pageBean.page.equals("login")) {
                Intent intent = new Intent(this, LoginActivity.class);
                // Login receives the URL as first received, without the loginRedirect flag that
                // onCreate appended.
                intent.putExtra("Paramas0", originalUrl);
                startActivity(intent);
                ToastUtils.showShort("请先登录");
                finish();
            }
        }
    }

    /**
     * isAppWeb() 判断是否是APPWeb
     */
    @JavascriptInterface
    public boolean isAppWeb() {
        //判断APP是否已启动
        return AppUtils.isAppRunning(this.getPackageName()) && appWebFlag;
    }

    /**
     * goToApp(scheme) 打开其他第三方应用
     */
    @JavascriptInterface
    public void goToApp(String scheme) {
        // The scheme argument is used as a package name both to test whether the app is installed
        // and to launch it.
        if (!isServerPage()) return;
        //判断应用是否已安装
        if (AppUtils.isAppInstalled(scheme)) {
            AppUtils.launchApp(scheme);
        } else {
            ToastUtils.showShort("未安装该应用");
        }
    }

    @Override
    public void onLoading(int pro) {
        LogUtils.i("pro === " + pro);
        if (binding != null && binding.progressBar != null) {
            // Values below 100 move the bar. At 100 the bar is hidden, and nothing shown here
            // makes it visible again for later loads.
            if (pro < 100) {
                binding.progressBar.setProgress(pro);
            } else {
                binding.progressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is blanked, its cache cleared and script disabled. It is then removed from
        // its parent, whose type is cast to ViewGroup, before history is cleared and destroy is
        // called.
        super.onDestroy();
        LogUtils.i(" ==== onDestroy ====");
        // 释放资源
        if (binding != null && binding.webView != null) {
            binding.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            binding.webView.clearCache(true);
            binding.webView.getSettings().setJavaScriptEnabled(false);
            ((ViewGroup) binding.webView.getParent()).removeView(binding.webView);
            binding.webView.clearHistory();
            binding.webView.clearView();
            binding.webView.destroy();
        }
    }
}
