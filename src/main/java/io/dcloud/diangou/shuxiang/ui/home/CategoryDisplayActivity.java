/*
 * Shows a two-column grid of products matching a keyword passed in the starting Intent, with four
 * sort tabs above it: composite, new, sales and price. onCreate wires the tabs and the list, runs
 * an initial search with sort code 0 through loadData, then calls selectTab(0). Each tab click
 * goes through onClick to selectTab, which recolors every tab. When the selection or the price
 * direction changes, selectTab calls loadProducts with a sort code. selectedTab and sortOrder are
 * the shared state that turns a tab position into that code, and loadProducts resets the view
 * model's page to 1 and replaces the whole list.
 */
package io.dcloud.diangou.shuxiang.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.adapter.GoodsRecommendAdapter2;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.bean.CheckTabBean;
import io.dcloud.diangou.shuxiang.bean.CommodityBean;
import io.dcloud.diangou.shuxiang.databinding.ActivitySearchResultBinding;
import io.dcloud.diangou.shuxiang.utils.CommonUtils;
import io.dcloud.diangou.shuxiang.utils.RxUtils;
import io.dcloud.diangou.shuxiang.utils.StatusBarUtils;
import io.dcloud.diangou.shuxiang.utils.StringUtils2;
import io.dcloud.diangou.shuxiang.product.SearchViewModel;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CategoryDisplayActivity extends BaseActivity<SearchViewModel, ActivitySearchResultBinding> implements View.OnClickListener {
    /**
     * Intent extra key under which start passes the search keyword; onCreate reads it back into
     * keyword, which is null if the extra is absent.
     */
    private static final String KEY_WORD = "key_word";
    private String keyword;

    private List<TextView> tabViews;
    private ImageView sortIcon;

    /**
     * Index into tabViews of the highlighted tab, 0 to 3, and also the sort code sent for tabs 0
     * to 2.
     */
    private int selectedTab = 0;
    /**
     * Price direction: 1 pairs with the up arrow and sort code 3, 2 with the down arrow and code
     * 4. It is kept when another tab is chosen, so returning to the price tab restores the last
     * direction.
     */
    private int sortOrder = 1;
    private GoodsRecommendAdapter2 goodsAdapter;

    public static void start(Activity activity, String keyWord) {
        Intent intent = new Intent(activity, CategoryDisplayActivity.class);
        intent.putExtra(KEY_WORD, keyWord);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarTransparent(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        keyword = getIntent().getStringExtra(KEY_WORD);
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        setNoTitle();
        enableFitsSystemWindows();
        // initTabs and initGoodsList must run before loadData and selectTab, which use tabViews,
        // sortIcon and goodsAdapter. Because selectedTab is already 0, selectTab(0) here only
        // paints the tab colors, and the first results come from loadData.
        initTabs();
        initGoodsList();
        loadData();
        selectTab(0);
    }

    private void initTabs() {
        tabViews = new ArrayList<>();
        // The add order fixes tab positions 0 to 3, which selectTab maps back to these views by
        // index.
        tabViews.add(binding.tabBinding.compositeTv);
        tabViews.add(binding.tabBinding.newTv);
        tabViews.add(binding.tabBinding.salesTv);
        tabViews.add(binding.tabBinding.priceTv);
        binding.tabBinding.compositeTv.setOnClickListener(this);
        binding.tabBinding.newTv.setOnClickListener(this);
        binding.tabBinding.salesTv.setOnClickListener(this);
        // The price tab listens on its surrounding layout, so its case in onClick is price_layout
        // rather than the text view.
        binding.tabBinding.priceLayout.setOnClickListener(this);
        binding.actionButton.setOnClickListener(this);
        sortIcon = binding.tabBinding.sortImg;
    }

    private void loadData() {
        viewModel.searchProducts(keyword, selectedTab).observe(this, list -> {
            // A non-empty list replaces the adapter contents; an empty one shows the empty view
            // only on page 1 and is otherwise ignored.
            if (list != null && list.size() > 0) {
                showContent();
                goodsAdapter.setList(list);
            } else {
                if (viewModel.getPage() != 1) return;
                showContent();
                goodsAdapter.setEmptyView(createEmptyView());
            }
        });
    }

    private View createEmptyView() {
        View emptyView = LayoutInflater.from(this).inflate(R.layout.order_empty_layout, null);
        TextView emptyText = emptyView.findViewById(R.id.tv_empty);
        emptyText.setText("未找到相关内容！");
        return emptyView;
    }

    private void initGoodsList() {
        goodsAdapter = new GoodsRecommendAdapter2(R.layout.item_goods);
        binding.resultRecyclerView.setAdapter(goodsAdapter);
        binding.resultRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Each grid cell opens the detail screen for the CommodityBean at that position, using its
        // id.
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            CommodityBean bean = (CommodityBean) adapter.getItem(position);
            GoodsDetailsActivity.start(this, bean.getId());
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search:
                // A non-empty query replaces keyword, starts the refresh animation and reloads
                // with sort code 0; loadProducts stops that animation when results arrive.
                if (!StringUtils2.isEmpty(binding.searchEdit.getText().toString())) {
                    keyword = binding.searchEdit.getText().toString();
                    binding.refreshLayout.autoRefresh();
                    loadProducts(0);
                } else {
                    ToastUtils.showShort("请输入搜索内容！");
                }
                break;
            case R.id.composite_tv:
                selectTab(0);
                break;
            case R.id.new_tv:
                selectTab(1);
                break;
            case R.id.sales_tv:
                selectTab(2);
                break;
            case R.id.price_layout:
                selectTab(3);
                break;
        }
    }

    private void selectTab(int pos) {
        // Emits one CheckTabBean per tab, checked only for pos, built on a new-thread scheduler
        // handed to RxUtils.schedule with this activity; the subscriber then applies each bean in
        // emission order.
        RxUtils.schedule(Schedulers.newThread(),
                Observable.create(emitter -> {
                    for (int i = 0; i < tabViews.size(); i++) {
                        CheckTabBean bean = new CheckTabBean(i, i == pos);
                        emitter.onNext(bean);
                    }
                    emitter.onComplete();
                }), this)
                .subscribe(o -> {
                    CheckTabBean bean = (CheckTabBean) o;
                    // Every bean recolors its own tab, so after the four emissions exactly one tab
                    // carries the check color.
                    tabViews.get(bean.mPos).setTextColor(CommonUtils.getColor(bean.checked ? R.color.tab_check_color : R.color.color333333));
                    // Only the checked bean of a newly chosen tab reloads. For example, going from
                    // tab 2 to tab 3 with sortOrder 2 turns the arrow down and runs
                    // loadProducts(4); clicking an already selected tab other than price does
                    // nothing.
                    if (bean.checked && selectedTab != bean.mPos) {
                        // Clears the refresh layout's no-more-data state so loading more is
                        // possible again under the new sort.
                        binding.refreshLayout.resetNoMoreData();

                        selectedTab = bean.mPos;
                        // Entering the price tab shows the arrow for the current sortOrder and
                        // loads with the matching code, 3 or 4.
                        if (selectedTab == 3) {
                            Drawable sortDrawable = (sortOrder == 1) ? CommonUtils.getDrawable(R.drawable.icon_sort_up) : CommonUtils.getDrawable(R.drawable.icon_sort_down);
                            sortIcon.setImageDrawable(sortDrawable);
                        } else {
                            Drawable drawableDefault = CommonUtils.getDrawable(R.drawable.icon_sort_default);
                            sortIcon.setImageDrawable(drawableDefault);
                        }
                        loadProducts(selectedTab == 3 && sortOrder == 2 ? 4 : selectedTab);
                    } else {
                        // A repeated click on the price tab toggles its sort code between 3 and 4
                        if (bean.checked && bean.mPos == 3 && selectedTab == 3) {
                            binding.refreshLayout.resetNoMoreData();

                            // Example: with sortOrder 1 a repeated click sets 2, shows the down
                            // arrow and loads code 4; the next click goes back to 1, the up arrow
                            // and code 3.
                            if (sortOrder == 1) {
                                sortOrder = 2;
                                sortIcon.setImageDrawable(CommonUtils.getDrawable(R.drawable.icon_sort_down));
                            } else {
                                sortOrder = 1;
                                sortIcon.setImageDrawable(CommonUtils.getDrawable(R.drawable.icon_sort_up));
                            }
                            int sort;
                            if (sortOrder == 2) {
                                sort = 4;
                            } else {
                                sort = 3;
                            }
                            loadProducts(sort);
                        }
                    }
                });
    }

    /**
     * sortCode is the sort code. The page is reset to 1 before the query because a new sort or keyword
     * starts the list over.
     */
    private void loadProducts(int sortCode) {
        viewModel.setPage(1);
        viewModel.searchProducts(keyword, sortCode).observe(this, list -> {
            // Stops a refresh started by the search button; tab clicks reach here without one
            // running.
            if (binding.refreshLayout.isRefreshing()) {
                binding.refreshLayout.finishRefresh();
            }
            // Clearing first means an empty result leaves no rows from the previous sort behind
            // the empty view.
            goodsAdapter.setList(null);
            if (list != null && list.size() > 0) {
                showContent();
                goodsAdapter.setList(list);
            } else {
                showContent();
                goodsAdapter.setEmptyView(createEmptyView());
            }
        });
    }
}
