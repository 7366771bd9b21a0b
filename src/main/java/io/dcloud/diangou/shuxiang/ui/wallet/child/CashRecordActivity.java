/*
 * Withdrawal records load a page at a time through the view model's page counter. Opening the
 * screen and pulling down set page 1, which replaces the list; pulling up raises the page and
 * appends. Each answer is checked against the page it was asked for, which loadData captures, and
 * an empty later page ends paging.
 */
package io.dcloud.diangou.shuxiang.ui.wallet.child;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.adapter.WithdrawRecordAdapter;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.bean.CashRecordData;
import io.dcloud.diangou.shuxiang.databinding.ActivityFundRecordBinding;
import io.dcloud.diangou.shuxiang.viewmodel.wallet.CashRecordViewModel;

import java.util.List;

/**
 * The withdrawal log of the wallet (withdraw/log) with each withdrawal's state, a page at a time.
 * It has the same layout as the coin log (activity_fund_record): a refreshable list.
 */
public class CashRecordActivity extends BaseActivity<CashRecordViewModel, ActivityFundRecordBinding> {

    private WithdrawRecordAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_record);
        setTitle("提现记录");
        enableFitsSystemWindows();
        initView();
        showLoading();
        // Starting on page 1 lets the first answer replace the list and show the empty view if
        // needed.
        viewModel.setPage(1);
        loadData();
    }

    private void initView() {
        adapter = new WithdrawRecordAdapter(R.layout.item_fund_record);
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
        // Captured before the request, so the observer judges the answer by the page it asked for,
        // not by the counter at answer time.
        final int page = viewModel.getPage();
        viewModel.loadCashRecords().observe(this, data -> {
            binding.srlSearchResult.finishRefresh();
            List<CashRecordData.CashRecordBean.WithdrawInfo> list =
                    data == null || data.getData() == null ? null : data.getData().getList();
            // Page 1 resets the no-more-data state so a pull-down re-enables pull-up after paging
            // had ended.
            if (page == 1) {
                adapter.setList(list);
                binding.srlSearchResult.resetNoMoreData();
                if (list == null || list.isEmpty()) {
                    showEmptyView("暂无提现记录");
                    return;
                }
                showContent();
            } else if (list == null || list.isEmpty()) {
                // E.g. page 3 comes back empty: the counter drops back to 2, so a later pull-up
                // asks for page 3 again.
                viewModel.setPage(page - 1);
                binding.srlSearchResult.finishLoadMoreWithNoMoreData();
                return;
            } else {
                adapter.addData(list);
            }
            binding.srlSearchResult.finishLoadMore();
        });
    }
}
