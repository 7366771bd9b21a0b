/*
 * Lists the user's after-sales refund records from RefundViewModel and lets each one be opened or
 * deleted. The first load waits 500 ms after creation. Each load that returns items builds a fresh
 * adapter with its click handlers. A successful delete reloads the whole list, so removing the
 * last record ends on the empty view.
 */
package io.dcloud.diangou.shuxiang.ui.mine.tools;

import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.adapter.AfterSalesAdapter;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.data.AfterSalesInfo;
import io.dcloud.diangou.shuxiang.databinding.ActivityAfterSalesBinding;
import io.dcloud.diangou.shuxiang.utils.StatusBarUtils;
import io.dcloud.diangou.shuxiang.viewmodel.RefundViewModel;

public class AfterSalesActivity extends BaseActivity<RefundViewModel, ActivityAfterSalesBinding> {
  private AfterSalesAdapter afterSalesAdapter;

  private void loadRefundList() {
    viewModel.fetchRefundList().observe(this, refundList -> {
      if (refundList != null && refundList.size() > 0) {
        showContent();
        // A new adapter and listener are created on every load, replacing the previous ones, so
        // the handlers always read items from the current list.
        afterSalesAdapter = new AfterSalesAdapter(refundList);
        binding.recyclerView.setAdapter(afterSalesAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        afterSalesAdapter.setOnItemChildClickListener((adapter, view, position) -> {
          AfterSalesInfo afterSalesInfo = (AfterSalesInfo) adapter.getItem(position);

          int id = view.getId();
          if (id == R.id.btn_check_details) {
            RefundDetailsActivity.start(this, afterSalesInfo.getId());
          } else if (id == R.id.btn_delete) {
            // Only a "success" reply gets a response, a toast and a reload; any other reply leaves
            // the list unchanged without a message.
            viewModel.deleteRefund(afterSalesInfo.getId()).observe(this, result -> {
              if (result.equals("success")) {
                Toast.makeText(AfterSalesActivity.this, "删除成功", Toast.LENGTH_LONG).show();
                loadRefundList();
              }
            });
          }
        });
      } else {
        showEmptyView("暂无数据");
      }
    });
  }

  private void initView() {
    setTitle("售后");
    enableFitsSystemWindows();
  }

  private void loadData() {
    // The first fetch is posted through the RecyclerView with a 500 ms delay, after the loading
    // view has been shown.
    binding.recyclerView.postDelayed(()-> {
      loadRefundList();
    }, 500);
  }

  @Override
  protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
    StatusBarUtils.setStatusBarWhite(this);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_after_sales);
    initView();
    showLoading();
    loadData();
  }
}
