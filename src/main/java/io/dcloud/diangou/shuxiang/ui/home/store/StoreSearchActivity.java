/*
 * Lets the user search one store's goods, either by typing text or by tapping a suggested keyword
 * chip. start() passes the keyword list and the store id as extras, and onCreate sets up the
 * search box, the result list and the chips in that order. The box (the Search action, Enter or
 * the button) and the chips all end in search(). search() writes the keyword into the box, hides
 * the keyboard and asks SearchViewModel2 for the store's products in the default order. Each
 * answer hides the chip row and either fills the list or shows the empty text when nothing
 * matched.
 */
package io.dcloud.diangou.shuxiang.ui.home.store;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.adapter.ShopSearchResultAdapter;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.bean.CommodityBean;
import io.dcloud.diangou.shuxiang.bean.KeywordBean;
import io.dcloud.diangou.shuxiang.databinding.ActivityStoreSearchBinding;
import io.dcloud.diangou.shuxiang.product.SearchViewModel2;
import io.dcloud.diangou.shuxiang.ui.home.GoodsDetailsActivity;
import io.dcloud.diangou.shuxiang.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Search inside one store (store/products with a keyword). The store's suggested keywords are
 * offered as chips until the first search; results are listed with ShopSearchResultAdapter and a
 * row opens the goods details.
 */
public class StoreSearchActivity extends BaseActivity<SearchViewModel2, ActivityStoreSearchBinding> {
    private static final String EXTRA_KEYWORDS = "store_keywords";
    private static final String EXTRA_STORE_ID = "store_id";
    /** store/products' default order. */
    private static final int ORDER_DEFAULT = 0;

    private long storeId;
    private ShopSearchResultAdapter resultAdapter;

    /**
     * @param keywords the store's suggested keywords (may be null)
     */
    public static void start(Activity activity, ArrayList<KeywordBean> keywords, long storeId) {
        Intent intent = new Intent(activity, StoreSearchActivity.class);
        // ArrayList is Serializable, so the list travels as a Serializable extra; a null list is
        // allowed and leads to a hidden chip row.
        intent.putExtra(EXTRA_KEYWORDS, keywords);
        intent.putExtra(EXTRA_STORE_ID, storeId);
        activity.startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarWhite(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_search);
        setTitle("店内搜索");
        enableFitsSystemWindows();
        showContent();

        // A missing extra gives store id 0, which is still sent to the search.
        storeId = getIntent().getLongExtra(EXTRA_STORE_ID, 0);
        initSearchBox();
        initResultList();
        // The extra comes back as Serializable and needs the unchecked cast that the annotation on
        // onCreate covers.
        showKeywords((List<KeywordBean>) getIntent().getSerializableExtra(EXTRA_KEYWORDS));
    }

    private void initSearchBox() {
        binding.etStoreSearch.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            // Search fires only on the IME Search action or on the key-down of a hardware Enter;
            // the matching key-up returns false, so one press searches once.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN)) {
                searchFromBox();
                // Returning true consumes the action, so the editor does not also handle it.
                return true;
            }
            return false;
        });
        binding.btnStoreSearch.setOnClickListener(v -> searchFromBox());
    }

    private void initResultList() {
        resultAdapter = new ShopSearchResultAdapter(R.layout.item_shop_search_result);
        binding.rvStoreSearch.setLayoutManager(new LinearLayoutManager(this));
        binding.rvStoreSearch.setAdapter(resultAdapter);
        // The adapter registers the whole row (ll_shop_search) as its child click view.
        resultAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // position indexes the adapter's current list, which search() replaced with the latest
            // results.
            CommodityBean bean = (CommodityBean) adapter.getItem(position);
            GoodsDetailsActivity.start(this, bean.getId());
        });
    }

    private void showKeywords(@Nullable List<KeywordBean> keywords) {
        // Clearing first means repeated calls never stack old chips.
        binding.flStoreKeywords.removeAllViews();
        if (keywords != null) {
            for (KeywordBean bean : keywords) {
                // Null entries and blank keywords are skipped, so they never become empty chips.
                String keyword = bean == null ? null : bean.getKeyword();
                if (TextUtils.isEmpty(keyword)) {
                    continue;
                }
                // Inflating with attachToRoot false gives the chip layout params from the flow
                // layout, and addView attaches it below.
                TextView chip = (TextView) LayoutInflater.from(this)
                        .inflate(R.layout.item_search_keyword, binding.flStoreKeywords, false);
                chip.setText(keyword);
                chip.setOnClickListener(v -> search(keyword));
                binding.flStoreKeywords.addView(chip);
            }
        }
        // Visibility depends on the chips actually added, so a list with only blank keywords also
        // hides the row.
        binding.llStoreKeywords.setVisibility(binding.flStoreKeywords.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    private void searchFromBox() {
        // The text is trimmed, so input of only spaces counts as empty and only shows the toast.
        String keyword = binding.etStoreSearch.getText().toString().trim();
        if (keyword.isEmpty()) {
            ToastUtils.showShort("请输入搜索内容！");
            return;
        }
        search(keyword);
    }

    private void search(String keyword) {
        KeyboardUtils.hideSoftInput(this);
        binding.etStoreSearch.setText(keyword);
        // Puts the cursor after the last character; for example, "book" sets it at 4.
        binding.etStoreSearch.setSelection(keyword.length());
        viewModel.searchStoreProducts(storeId, keyword, ORDER_DEFAULT).observe(this, result -> {
            List<CommodityBean> products = result == null || result.getData() == null
                    ? null : result.getData().getProducts();
            boolean empty = products == null || products.isEmpty();
            // The chip row is hidden after any answer and not shown again, because showKeywords
            // only runs from onCreate.
            binding.llStoreKeywords.setVisibility(View.GONE);
            // An empty answer passes a fresh empty list instead of null, which clears the old
            // results.
            resultAdapter.setList(empty ? new ArrayList<>() : products);
            binding.rvStoreSearch.setVisibility(empty ? View.GONE : View.VISIBLE);
            binding.tvStoreSearchEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
            // Each new result starts at the top instead of at the previous scroll position.
            binding.rvStoreSearch.scrollToPosition(0);
        });
    }
}
