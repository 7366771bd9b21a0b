package io.dcloud.diangou.shuxiang.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.adapter.HotStoreAdapter;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.bean.HotStoreBean;
import io.dcloud.diangou.shuxiang.databinding.ActivityWeeklyListBinding;
import io.dcloud.diangou.shuxiang.product.StoreListViewModel;
import io.dcloud.diangou.shuxiang.ui.home.store.StoreActivity;
import io.dcloud.diangou.shuxiang.utils.StatusBarUtils;

import java.util.List;

/**
 * The weekly store ranking ("paisong" banners and H5 pages open it with "bonus": the stores ranked
 * by the red packets they send). Stores come from store/list with that rankBy, a page at a time;
 * the first three rows carry medals, and a row's button opens the store, its products the goods
 * details.
 */
public class WeeklyListActivity extends BaseActivity<StoreListViewModel, ActivityWeeklyListBinding> {
    private static final String EXTRA_RANK_BY = "rank_by";

    private String rankBy;
    private HotStoreAdapter storeAdapter;

    /**
     * @param rankBy the ranking sent as store/list's rankBy, e.g. "bonus"
     */
    public static void start(Context context, String rankBy) {
        Intent intent = new Intent(context, WeeklyListActivity.class);
        intent.putExtra(EXTRA_RANK_BY, rankBy);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarWhite(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weekly_list);
        rankBy = getIntent().getStringExtra(EXTRA_RANK_BY);
        setTitle("bonus".equals(rankBy) ? "红包周榜" : "店铺周榜");
        enableFitsSystemWindows();
        initStoreList();
        showLoading();
        loadData();
    }

    private void initStoreList() {
        storeAdapter = new HotStoreAdapter(R.layout.item_weekly_store);
        binding.weeklyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.weeklyRecyclerView.setAdapter(storeAdapter);
        // The adapter registers btn_enter_shop as its child click view.
        storeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.btn_enter_shop) {
                HotStoreBean bean = (HotStoreBean) adapter.getItem(position);
                StoreActivity.start(this, bean.getId(), bean.getName());
            }
        });
        storeAdapter.setListener(goodsId -> GoodsDetailsActivity.start(this, goodsId));
        binding.weeklyRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewModel.setPage(1);
                loadData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                viewModel.setPage(viewModel.getPage() + 1);
                loadData();
            }
        });
    }

    private void loadData() {
        int page = viewModel.getPage();
        viewModel.loadRankedStores(rankBy).observe(this, stores -> showStores(page, stores));
    }

    private void showStores(int page, List<HotStoreBean> stores) {
        binding.weeklyRefreshLayout.finishRefresh();
        boolean empty = stores == null || stores.isEmpty();
        if (page == 1) {
            binding.weeklyRefreshLayout.resetNoMoreData();
            if (empty) {
                showEmptyView("暂无数据");
                return;
            }
            showContent();
            storeAdapter.setList(stores);
        } else if (empty) {
            // Past the last page: stay on it, so the next load-more asks for the same page again.
            viewModel.setPage(page - 1);
            binding.weeklyRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            storeAdapter.addData(stores);
            binding.weeklyRefreshLayout.finishLoadMore();
        }
    }
}
