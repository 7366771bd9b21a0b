/*
 * Shows the merchant onboarding guide and a button that sends the user to an external web page to
 * open a store. The guide comes from ArticleViewModel2 as an HTML string and is rendered into a
 * text view with Html.fromHtml. The content view is shown at the end of onCreate, without waiting
 * for the guide to load.
 */
package io.dcloud.diangou.shuxiang.ui.mine.tools;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;

import androidx.annotation.Nullable;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.databinding.ActivitySettledInBinding;
import io.dcloud.diangou.shuxiang.utils.StatusBarUtils;
import io.dcloud.diangou.shuxiang.viewmodel.ArticleViewModel2;

public class SettledInActivity extends BaseActivity<ArticleViewModel2, ActivitySettledInBinding> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setup(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settled_in);
        setTitle("商家入驻");
        enableFitsSystemWindows();

        viewModel.getSellerGuide().observe(this, html -> {
            binding.tvContent.setText(Html.fromHtml(html));
        });

        binding.btnOpenStore.setOnClickListener(view -> {
            Uri webUri = Uri.parse("http://www.shop-portal.example/");
            // ACTION_VIEW hands the address to whichever installed app handles web links, usually
            // a browser.
            Intent openWeb = new Intent(Intent.ACTION_VIEW, webUri);
            startActivity(openWeb);
        });
        showContent();
    }
}
