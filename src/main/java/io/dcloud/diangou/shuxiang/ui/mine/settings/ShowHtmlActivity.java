/*
 * Shows one article in a WebView, chosen either by an HtmlBean passed in the intent or by a string
 * identifier. Each start overload puts exactly one of these extras. onCreate reads both, takes the
 * title from the bean when it has a non-empty one, and then calls loadData to build the article
 * URL.
 */
package io.dcloud.diangou.shuxiang.ui.mine.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.bean.HtmlBean;
import io.dcloud.diangou.shuxiang.databinding.ActivityShowHtmlBinding;
import io.dcloud.diangou.shuxiang.utils.AppConstants;
import io.dcloud.diangou.shuxiang.utils.StatusBarUtils;
import io.dcloud.diangou.shuxiang.utils.StringUtils2;
import io.dcloud.diangou.shuxiang.viewmodel.ArticleViewModel2;

public class ShowHtmlActivity extends BaseActivity<ArticleViewModel2, ActivityShowHtmlBinding> {

    private static final String HTML_BEAN_KEY = "html_bean";
    private static final String IDENTIFIER_KEY = "identifier_key";

    private HtmlBean htmlBean;
    private String identifier = "";

    private void loadData() {
        // A non-empty identifier wins over the bean: it loads from sServerUrl with identifier=,
        // while the bean path uses APP_BASE_URL with articleId=. When neither is present, no page
        // is loaded.
        if (StringUtils2.isEmpty(identifier) && htmlBean != null) {
            binding.webView.loadUrl(AppConstants.APP_BASE_URL + "article/content?articleId=" + htmlBean.getId());
        } else if (!StringUtils2.isEmpty(identifier)){
            String webUrl = AppConstants.sServerUrl+"article/content?identifier="+identifier;
            binding.webView.loadUrl(webUrl);
        }
    }

    public static void start(Activity activity,HtmlBean htmlBean) {
        Intent intent = new Intent(activity, ShowHtmlActivity.class);
        intent.putExtra(HTML_BEAN_KEY,htmlBean);
        activity.startActivity(intent);
    }

    public static void start(Activity activity, String identifier) {
        Intent intent = new Intent(activity, ShowHtmlActivity.class);
        intent.putExtra(IDENTIFIER_KEY,identifier);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_html);
        // Reading the bean with getSerializableExtra matches the Serializable putExtra that start
        // uses, so both sides rely on HtmlBean being Serializable.
        htmlBean = (HtmlBean) getIntent().getSerializableExtra(HTML_BEAN_KEY);
        identifier = getIntent().getStringExtra(IDENTIFIER_KEY);
        if (htmlBean != null) {
            if (!StringUtils2.isEmpty(htmlBean.getTitle())) {
                setTitle(htmlBean.getTitle());
            }
        }

        enableFitsSystemWindows();

        // The loading state is replaced by the content state right away, and the WebView request
        // starts after that.
        showLoading();
        showContent();

        loadData();

    }
}
