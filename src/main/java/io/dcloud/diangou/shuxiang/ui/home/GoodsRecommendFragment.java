/*
 * Shows a two-column grid of recommended goods for one category, whose id arrives in the fragment
 * arguments set by newInstance. onActivityCreated wires the refresh layout and adapter, reads the
 * id, then calls loadData, which fetches the first page once the view exists and the fragment is
 * visible. The view model holds the current page: refresh resets it to 1 and replaces the list,
 * and load-more increments it and appends. Tapping an item opens the goods detail screen for that
 * item's id.
 */
package io.dcloud.diangou.shuxiang.ui.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.base.BaseFragment;
import io.dcloud.diangou.shuxiang.bean.CommodityBean;
import io.dcloud.diangou.shuxiang.bean.GoodsRecommendData;
import io.dcloud.diangou.shuxiang.databinding.FragmentGoodsRecommendBinding;
import io.dcloud.diangou.shuxiang.adapter.RecommendGoodsAdapter;
import io.dcloud.diangou.shuxiang.product.RecommendsViewModel;

public class GoodsRecommendFragment extends BaseFragment<RecommendsViewModel, FragmentGoodsRecommendBinding> {
    /**
     * Set in onActivityCreated after the adapter exists; until then loadData refuses to fetch.
     */
    private boolean viewCreated;

    private static final String KEY_CATEGORY_ID = "category_id";
    private static final String KEY_PRODUCT_KEY = "product_key";
    private long categoryId;
    /**
     * Cleared after the first fetch so later loadData calls do nothing; refresh and load-more
     * fetch on their own.
     */
    private boolean needsLoad = true;

    /**
     * Captured in onAttach and used as the launch context for the detail screen.
     */
    private Activity activity;


    private void initView() {
        binding.srlGoodsRecommend.setEnableLoadMore(true);
        binding.srlGoodsRecommend.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewModel.setPage(1);

                // A non-empty first page replaces the whole list; a null or empty reply leaves the
                // current items as they are.
                viewModel.loadRecommendsByCategory(categoryId)
                        .observe(getViewLifecycleOwner(), home -> {
                            if (home != null && home.getData() != null && home.getData().getProducts() != null && home.getData().getProducts().size() > 0) {
                                adapter.setList(home.getData().getProducts());
                            }
                        });

                binding.srlGoodsRecommend.finishRefresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: on page 2 the next request asks for page 3.
                int page = viewModel.getPage();
                viewModel.setPage(++page);

                viewModel.loadRecommendsByCategory(categoryId)
                        .observe(getViewLifecycleOwner(), home -> {
                            // A non-empty page is appended; a null or empty one ends load-more
                            // after 300 ms with the no-more-data flag set.
                            if (home != null && home.getData() != null && home.getData().getProducts() != null && home.getData().getProducts().size() > 0) {
                                adapter.addData(home.getData().getProducts());
                            } else {
                                binding.srlGoodsRecommend.finishLoadMore(300, true, true);
                            }
                        });

                binding.srlGoodsRecommend.finishLoadMore();
            }
        });

        adapter = new RecommendGoodsAdapter(R.layout.item_goods);
        binding.rvGoodsRecommend.setAdapter(adapter);
        // Two spans per row, so items fill the grid in pairs.
        binding.rvGoodsRecommend.setLayoutManager(new GridLayoutManager(getContext(), 2));

        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The clicked item is cast to CommodityBean and only its id is passed on.
            CommodityBean info = (CommodityBean) adapter.getItem(position);
            GoodsDetailsActivity.start(activity, info.getId());
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showContentView();
        initView();
        // getArguments must be non-null here, which holds when the fragment was built by
        // newInstance.
        categoryId = getArguments().getLong(KEY_CATEGORY_ID);
        // Set before loadData so its viewCreated check passes.
        viewCreated = true;
        loadData();
    }

    private RecommendGoodsAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    /**
     * The category id travels in the arguments Bundle, so it is kept when the system recreates the
     * fragment.
     */
    public static GoodsRecommendFragment newInstance(long categoryId) {
        GoodsRecommendFragment tabsFragment = new GoodsRecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_CATEGORY_ID, categoryId);
        tabsFragment.setArguments(bundle);
        return tabsFragment;
    }

    @Override
    protected void loadData() {
        if (viewCreated && userVisible && needsLoad) {
            viewModel.loadRecommendsByCategory(categoryId)
                    .observe(getViewLifecycleOwner(), recommendData -> {
                        showData(recommendData);
                    });
            needsLoad = false;
        }
    }

    private void showData(GoodsRecommendData recommend) {
        // Stops a running refresh animation before the result is shown.
        if (binding.srlGoodsRecommend.isRefreshing()) {
            binding.srlGoodsRecommend.finishRefresh();
        }

        if (recommend != null && recommend.getData() != null && recommend.getData().getProducts() != null && recommend.getData().getProducts().size() > 0) {
            // Page 1 replaces the list and shows the content view; any later page is appended and
            // load-more is marked finished.
            if (viewModel.getPage() == 1) {
                showContentView();
                adapter.setList(recommend.getData().getProducts());
            } else {
                adapter.addData(recommend.getData().getProducts());
                binding.srlGoodsRecommend.finishLoadMore(true);
            }
        } else {
            // With nothing shown yet the empty view appears; otherwise load-more ends after 300 ms
            // as unsuccessful with no more data.
            if (adapter.getItemCount() == 0)
                showEmptyView("暂无数据");
            else
                binding.srlGoodsRecommend.finishLoadMore(300, false, true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_recommend;
    }


}
