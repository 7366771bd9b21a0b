/*
 * Shows a paged, pull-to-refresh list of popular stores. Refresh sets the view model's page to 1
 * and load-more increments it before calling loadData, and showStores reads that page back to
 * decide whether to replace or append rows. Each row can open a store screen from its enter-shop
 * button, or a product detail screen through the adapter's shop listener.
 */
package io.dcloud.diangou.shuxiang.ui.home;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jaeger.library.StatusBarUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.adapter.HotStoreAdapter2;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.bean.HotStoreBean;
import io.dcloud.diangou.shuxiang.databinding.ActivityHotStoreBinding;
import io.dcloud.diangou.shuxiang.ui.home.store.StoreActivity;
import io.dcloud.diangou.shuxiang.utils.CommonUtils;
import io.dcloud.diangou.shuxiang.product.HotStoreViewModel;

import java.util.List;

public class HotStoreActivity extends BaseActivity<HotStoreViewModel, ActivityHotStoreBinding> {

    private HotStoreAdapter2 storeAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Status bar styling is applied before super.onCreate, as light mode over the white color.
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, CommonUtils.getColor(R.color.whiteColor));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_store);
        setTitle("热门店铺");
        enableFitsSystemWindows();
        initStoreList();
        loadData();
    }

    private void initStoreList() {
        storeAdapter = new HotStoreAdapter2(R.layout.item_hot_stores);
        binding.hotStoreRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.hotStoreRecyclerView.setHasFixedSize(true);
        binding.hotStoreRecyclerView.setAdapter(storeAdapter);
        // Among a row's child views only the enter-shop button is handled; it opens StoreActivity
        // with that store's id and name.
        storeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.btn_enter_shop) {
                HotStoreBean bean = (HotStoreBean) adapter.getItem(position);
                StoreActivity.start(this, bean.getId(), bean.getName());
            }
        });
        // Taps on a product inside a store row open GoodsDetailsActivity with that product id.
        storeAdapter.setOnShopClickListener(goodsId -> GoodsDetailsActivity.start(this, goodsId));
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewModel.setPage(1);
                loadData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: after page 2 is shown, load-more sets page 3 and requests again.
                int page = viewModel.getPage();
                viewModel.setPage(++page);
                loadData();
            }
        });
    }

    private void loadData() {
        viewModel.loadPopularStores().observe(this, this::showStores);
    }

    private void showStores(List<HotStoreBean> storeBeans) {
        // Closes the pull-to-refresh spinner whatever the result.
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.finishRefresh();
        }
        if (storeBeans != null && storeBeans.size() > 0) {
            // Page 1 replaces the rows; later pages append and close the load-more footer.
            if (viewModel.getPage() == 1) {
                showContent();
                storeAdapter.setList(storeBeans);
            } else {
                storeAdapter.addData(storeBeans);
                binding.refreshLayout.finishLoadMore();
            }
        } else {
            // With no rows at all the empty view is shown; with rows already listed, an empty
            // result marks no more data so load-more stops.
            if (storeAdapter.getItemCount() == 0) {
                showEmptyView("暂无数据");
            } else {
                binding.refreshLayout.setNoMoreData(true);
            }
        }
    }
}
