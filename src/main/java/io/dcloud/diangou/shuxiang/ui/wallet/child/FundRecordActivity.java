/*
 * Shows the wallet's coin log as a list that pages with pull-to-refresh. onCreate builds the list
 * and loads page 1. Refresh sets the view model's page back to 1, and load-more adds one to it;
 * both then call loadData. loadData reads the page before the request, so its observer can tell
 * page 1 (replace the list, or show the empty view) from a later page (append, or step back and
 * mark no more data). The page counter lives in the view model and is shared by all three paths.
 */
package io.dcloud.diangou.shuxiang.ui.wallet.child;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.adapter.CapitalRecordAdapter;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.bean.CapitalRecordData;
import io.dcloud.diangou.shuxiang.databinding.ActivityFundRecordBinding;
import io.dcloud.diangou.shuxiang.viewmodel.wallet.CapitalRecordViewModel;

import java.util.List;

/**
 * The coin log of the wallet (coin/log), a page at a time: pull down reloads from page 1, pull
 * up adds the next page.
 */
public class FundRecordActivity extends BaseActivity<CapitalRecordViewModel, ActivityFundRecordBinding> {

    private CapitalRecordAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_record);
        setTitle("点币明细");
        enableFitsSystemWindows();
        initView();
        showLoading();
        // The page must be set before loadData, because loadData reads it to choose between
        // replacing and appending.
        viewModel.setPage(1);
        loadData();
    }

    private void initView() {
        adapter = new CapitalRecordAdapter(R.layout.item_fund_record);
        binding.rvFundRecord.setLayoutManager(new LinearLayoutManager(this));
        binding.rvFundRecord.setAdapter(adapter);
        binding.srlSearchResult.setOnRefreshListener(refreshLayout -> {
            viewModel.setPage(1);
            loadData();
        });
        binding.srlSearchResult.setOnLoadMoreListener(refreshLayout -> {
            viewModel.setPage(viewModel.getPage() + 1);
            loadData();
        });
    }

    private void loadData() {
        // This is read now because a later load-more changes the page; e.g. pulling up from page 2
        // sets 3, and an empty reply sets it back to 2, so the next pull asks for 3 again.
        final int page = viewModel.getPage();
        viewModel.loadCapitalRecords().observe(this, data -> {
            // This runs on every reply, so a refresh spinner also stops when a later page arrives.
            binding.srlSearchResult.finishRefresh();
            List<CapitalRecordData.CapitalRecordBean.CapitalInfo> list =
                    data == null || data.getData() == null ? null : data.getData().getList();
            if (page == 1) {
                adapter.setList(list);
                // A reload turns load-more back on after an earlier "no more data".
                binding.srlSearchResult.resetNoMoreData();
                if (list == null || list.isEmpty()) {
                    showEmptyView("暂无点币记录");
                    return;
                }
                showContent();
            } else if (list == null || list.isEmpty()) {
                // Nothing more: stay on the last page that had entries.
                viewModel.setPage(page - 1);
                binding.srlSearchResult.finishLoadMoreWithNoMoreData();
                return;
            } else {
                adapter.addData(list);
            }
            // This is reached only for a non-empty page, including page 1.
            binding.srlSearchResult.finishLoadMore();
        });
    }
}
