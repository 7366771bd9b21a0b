package io.dcloud.diangou.shuxiang.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.databinding.ActivitySearchBinding;
import io.dcloud.diangou.shuxiang.product.SearchViewModel2;
import io.dcloud.diangou.shuxiang.utils.StatusBarUtils;
import io.dcloud.diangou.shuxiang.widget.FlowLayout;

import java.util.List;

/**
 * Search entry screen: a search box, the hot keywords the home page saved and the search history
 * (SearchViewModel2, at most 12, newest first). A search is added to the history and its results
 * are shown by CategoryDisplayActivity, the keyword result screen with the sort tabs.
 * The extra "search_keywords" is the suggestion shown in the caller's keyword banner: it becomes
 * the box's hint and is searched when the box is left empty.
 */
public class SearchActivity extends BaseActivity<SearchViewModel2, ActivitySearchBinding> {
    private static final String EXTRA_KEYWORD = "search_keywords";

    /** The suggestion passed by the caller, or null. */
    private String suggestedKeyword;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarWhite(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        binding.toolbar.setNavigationIcon(R.drawable.left_arrow);
        setupToolbar(binding.toolbar);
        enableFitsSystemWindows();
        showContent();

        suggestedKeyword = getIntent().getStringExtra(EXTRA_KEYWORD);
        initSearchBox();
        initHistory();
        loadHotKeywords();
    }

    private void initSearchBox() {
        if (!TextUtils.isEmpty(suggestedKeyword)) {
            binding.searchEdit.setHint(suggestedKeyword);
        }
        binding.searchEdit.setSingleLine(true);
        binding.searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        binding.searchEdit.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN)) {
                searchFromBox();
                return true;
            }
            return false;
        });
        binding.searchText.setOnClickListener(v -> searchFromBox());
    }

    private void initHistory() {
        binding.closeImage.setOnClickListener(v -> viewModel.clearSearchHistory());
        // clearSearchHistory posts null, addSearchHistory the whole list: both redraw the section.
        viewModel.history.observe(this, this::showHistory);
        viewModel.refreshHistory();
    }

    private void loadHotKeywords() {
        viewModel.getSearchKeywords().observe(this, keywords -> {
            fillKeywords(binding.hotFlow, keywords);
            binding.hotFlow.setVisibility(keywords == null || keywords.isEmpty() ? View.GONE : View.VISIBLE);
        });
    }

    private void showHistory(@Nullable List<String> history) {
        boolean empty = history == null || history.isEmpty();
        fillKeywords(binding.historyFlow, history);
        binding.historyLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
        binding.historyFlow.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /**
     * Replaces the flow's chips with one per keyword; a tap on a chip searches its keyword.
     */
    private void fillKeywords(FlowLayout flow, @Nullable List<String> keywords) {
        flow.removeAllViews();
        if (keywords == null) {
            return;
        }
        for (String keyword : keywords) {
            if (TextUtils.isEmpty(keyword)) {
                continue;
            }
            TextView chip = (TextView) LayoutInflater.from(this).inflate(R.layout.item_search_keyword, flow, false);
            chip.setText(keyword);
            chip.setOnClickListener(v -> search(keyword));
            flow.addView(chip);
        }
    }

    /**
     * Searches the typed text; an empty box searches the caller's suggestion if there is one.
     */
    private void searchFromBox() {
        String keyword = binding.searchEdit.getText().toString().trim();
        if (keyword.isEmpty() && !TextUtils.isEmpty(suggestedKeyword)) {
            keyword = suggestedKeyword;
        }
        if (keyword.isEmpty()) {
            ToastUtils.showShort("请输入搜索内容！");
            return;
        }
        search(keyword);
    }

    private void search(String keyword) {
        KeyboardUtils.hideSoftInput(this);
        binding.searchEdit.setText(keyword);
        binding.searchEdit.setSelection(keyword.length());
        viewModel.addSearchHistory(keyword);
        CategoryDisplayActivity.start(this, keyword);
    }
}
