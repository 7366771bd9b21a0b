/*
 * Shows a two-pane category browser, with top categories on the left and the subcategories of the
 * selected one on the right. A rotating banner shows search keywords read from saved preferences.
 * onCreate wires the adapters, the search button and pull-to-refresh before loadData fetches the
 * top categories. Choosing a category stores its id in categoryId, and loadSubCategories reads
 * that field, so pull-to-refresh reloads whichever category is selected. Tapping a subcategory
 * opens its display screen, and tapping a banner item or the search button opens the search screen
 * with a keyword.
 */
package io.dcloud.diangou.shuxiang.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jaeger.library.StatusBarUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.superluo.textbannerlibrary.ITextBannerItemClickListener;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.adapter.CategoryAdapter;
import io.dcloud.diangou.shuxiang.adapter.CategoryAdapter2;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.databinding.ActivityCategoryBinding;
import io.dcloud.diangou.shuxiang.product.CategoryViewModel;
import io.dcloud.diangou.shuxiang.utils.CommonUtils;
import io.dcloud.diangou.shuxiang.utils.SpUtils;
import io.dcloud.diangou.shuxiang.utils.StringUtils2;

import java.util.List;

/**
 * 分类列表界面
 */
public class CategoryActivity extends BaseActivity<CategoryViewModel, ActivityCategoryBinding> implements ITextBannerItemClickListener {
    private CategoryAdapter leftAdapter;
    private CategoryAdapter2 rightAdapter;
    /**
     * Id of the selected top category. loadData and left-row clicks set it, and loadSubCategories
     * reads it.
     */
    private int categoryId;
    private String searchKeyword;


    /**
     * The right adapter is attached to its RecyclerView when loadSubCategories receives its result.
     */
    private void initAdapters() {
        leftAdapter = new CategoryAdapter(R.layout.item_category_left);
        binding.leftRecycler.setAdapter(leftAdapter);
        binding.leftRecycler.setLayoutManager(new LinearLayoutManager(this));

        rightAdapter = new CategoryAdapter2(R.layout.item_category_right);
        binding.rightRecycler.setLayoutManager(new LinearLayoutManager(this));
        rightAdapter.setCategoryClickListener(category -> {
            CategoryDisplayActivity.start(CategoryActivity.this, category);
        });
    }

    private void initSearchBanner() {
        // Keywords are saved as a JSON array string. With nothing saved, the banner gets no data,
        // no animation start and no click listener.
        String keywordsJson = SpUtils.getString("search_keywords","");
        if(StringUtils2.isEmpty(keywordsJson)) {
            return;
        }
        List<String> titles=CommonUtils.parseJsonArray(keywordsJson, String.class);
        binding.searchBanner.setDatas(titles);
        binding.searchBanner.startViewAnimator();
        binding.searchBanner.setItemOnClickListener(this);
    }

    private void initView(){
        binding.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.setClass(CategoryActivity.this, SearchActivity.class);
                String keywordsJson = SpUtils.getString("search_keywords","");
                List<String> keywordList=CommonUtils.parseJsonArray(keywordsJson, String.class);
                // The current banner title is passed on only when the saved keyword list is not
                // empty.
                if(null!=keywordList&&keywordList.size()>0) {
                    intent.putExtra("search_keywords",binding.searchBanner.getBannerTitle());
                }
                startActivity(intent);

            }
        });
    }

    private void setupRefresh() {
        // Only pull-down refresh is used, so load-more is switched off.
        binding.categoryRefresh.setEnableLoadMore(false);

        binding.categoryRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadSubCategories();

            }
        });
    }

    private void loadSubCategories() {
        viewModel.loadSubCategories(categoryId).observe(this, categoryList -> {
            // Ends the refresh animation when this load came from a pull.
            if (binding.categoryRefresh.isRefreshing()) {
                binding.categoryRefresh.finishRefresh();
            }
            // The list is cleared first, then refilled, or given the empty layout when the result
            // is null or empty. The adapter is attached on either path.
            rightAdapter.setList(null);
            if (categoryList != null && categoryList.size() > 0) {
                rightAdapter.setList(categoryList);
                binding.rightRecycler.setAdapter(rightAdapter);
            } else {
                rightAdapter.setEmptyView(R.layout.order_empty_layout);
                binding.rightRecycler.setAdapter(rightAdapter);
            }
        });
    }




    /**
     * The first top category is selected and loaded by default. Clicking a row makes it the only
     * selected one and reloads the right side. showContent is called whatever the result.
     */
    private void loadData() {
        viewModel.loadTopCategories().observe(this, categoryBeans -> {
            showContent();
            if (categoryBeans != null && categoryBeans.size() > 0) {

                leftAdapter.setList(categoryBeans);
                categoryBeans.get(0).setSelect(true);
                this.categoryId = categoryBeans.get(0).getId();
                loadSubCategories();
                leftAdapter.setOnItemClickListener((adapter, view, position) -> {
                    // The click reloads the right side for the tapped row, then marks that row as
                    // the only selected one and redraws the left list.
                    categoryId = categoryBeans.get(position).getId();
                    loadSubCategories();
                    for (int i = 0; i < categoryBeans.size(); i++) {
                        if (position == i) {
                            categoryBeans.get(i).setSelect(true);
                        } else {
                            categoryBeans.get(i).setSelect(false);
                        }
                    }
                    leftAdapter.notifyDataSetChanged();
                });
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setColor(this, CommonUtils.getColor(R.color.whiteColor));
        StatusBarUtil.setLightMode(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        setupToolbar(binding.toolbar);
        setNoTitle();
        showLoading();
        initAdapters();
        initView();
        setupRefresh();
        loadData();
        initSearchBanner();
    }

    @Override
    public void onItemClick(String s, int position) {
        Intent in=new Intent();
        in.setClass(CategoryActivity.this, SearchActivity.class);
        in.putExtra("search_keywords",s);
        startActivity(in);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The banner animates only while the screen is visible. It starts in onStart and stops in
        // onStop.
        binding.searchBanner.startViewAnimator();
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.searchBanner.stopViewAnimator();
    }
}
