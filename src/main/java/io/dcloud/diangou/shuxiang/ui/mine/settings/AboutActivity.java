/*
 * Lists the about-us articles fetched by the view model in a vertical list and opens the tapped
 * article in ShowHtmlActivity. initList must run before loadData, because the observer fills the
 * adapter that initList creates.
 */
package io.dcloud.diangou.shuxiang.ui.mine.settings;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.adapter.HtmlAdapter;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.bean.HtmlBean;
import io.dcloud.diangou.shuxiang.databinding.ActivityAboutBinding;
import io.dcloud.diangou.shuxiang.utils.StatusBarUtils;
import io.dcloud.diangou.shuxiang.viewmodel.ArticleViewModel;

public class AboutActivity extends BaseActivity<ArticleViewModel, ActivityAboutBinding> {

    private HtmlAdapter adapter;

    private void initList() {
        adapter = new HtmlAdapter(R.layout.item_about_us);
        binding.aboutUsList.setAdapter(adapter);
        binding.aboutUsList.setLayoutManager(new LinearLayoutManager(this));
        // The tapped item is cast to HtmlBean, so the adapter's list must hold HtmlBean entries
        // for ShowHtmlActivity to get the bean it expects.
        adapter.setOnItemClickListener((adapter, view, position) -> ShowHtmlActivity.start(AboutActivity.this,(HtmlBean) adapter.getItem(position)));
    }

    private void loadData() {
        viewModel.fetchAboutUsArticles().observe(this,htmlBeans -> {
            // Only a non-empty list switches the page to its content state; a null or empty result
            // leaves the page as it was.
            if (htmlBeans != null && htmlBeans.size() > 0) {
                showContent();
                adapter.setList(htmlBeans);
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        setTitle("关于树享");
        enableFitsSystemWindows();
        initList();

        loadData();
    }
}
