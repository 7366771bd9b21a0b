/*
 * Shows the stores the user follows as a paged list with pull-to-refresh and load-more, and lets
 * each row be unfollowed or opened as a store page. The paging state lives in the view model:
 * refresh resets its page to 1, load-more increments it, and loadData then either replaces the
 * adapter's list (page 1) or appends to it. initView must run before the first loadData, because
 * the observer fills the adapter that initView creates.
 */
package io.dcloud.diangou.shuxiang.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.adapter.AttentionAdapter;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.bean.StoreBean;
import io.dcloud.diangou.shuxiang.databinding.ActivityAttentionBinding;
import io.dcloud.diangou.shuxiang.viewmodel.FollowViewModel;
import io.dcloud.diangou.shuxiang.ui.home.store.StoreActivity;
import io.dcloud.diangou.shuxiang.utils.CommonUtils;

public class AttentionActivity extends BaseActivity<FollowViewModel, ActivityAttentionBinding> {
    /**
     * Created in initView. Holds the StoreBean rows currently shown.
     */
    private AttentionAdapter attentionAdapter;

    private void initView() {
        binding.smartRefreshLayout.setEnableLoadMore(true);
        attentionAdapter = new AttentionAdapter(R.layout.item_attention);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(attentionAdapter);
        attentionAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The item is fetched by position before the request is sent, so the later removal
                // finds it by identity rather than by a position that may have shifted meanwhile.
                StoreBean item = (StoreBean) baseQuickAdapter.getItem(i);
                switch (view.getId()) {
                    case R.id.btn_cancel_attention:
                        viewModel.revokeFollow(item.getId()).observe(AttentionActivity.this, (result) -> {
                          if (result.equals("success")) {
                              Toast.makeText(AttentionActivity.this, "取消关注成功！", Toast.LENGTH_LONG).show();
                              // indexOf returns -1 if the row has already left the list while the
                              // unfollow request was pending, and the removal is then skipped.
                              int pos = attentionAdapter.getData().indexOf(item);
                              if (pos >= 0) {
                                  attentionAdapter.removeAt(pos);
                              }
                              attentionAdapter.notifyDataSetChanged();
                              // Removing the last followed store switches the screen to the empty
                              // state ("no data yet") rather than leaving a blank list.
                              if (attentionAdapter.getItemCount() == 0) {
                                  showEmptyView("暂无数据");
                              }
                          } else {
                              // Any result other than "success" is shown verbatim as the error
                              // message.
                              Toast.makeText(AttentionActivity.this, result, Toast.LENGTH_LONG).show();
                          }
                        });
                        break;
                    case R.id.ll_attention_item:
                        StoreActivity.start(AttentionActivity.this, item.getId(), item.getName());
                        break;
                }
            }
        });

        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: after the first load the page is 1, so the first load-more requests
                // page 2 and its items are appended.
                int page = viewModel.getPage();
                page ++;
                viewModel.setPage(page);
                loadData();
                // The footer is closed right after the request is issued, not when its result
                // arrives.
                binding.smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewModel.setPage(1);
                loadData();
                binding.smartRefreshLayout.finishRefresh();
            }
        });

    }

    private void loadData() {
        viewModel.fetchFollowList().observe(this, (data) -> {
            // A missing level at any point in the response, or an empty list, counts as no data.
            if (data != null && data.getData() != null && data.getData().getList() != null && data.getData().getList().size() > 0) {
                showContent();
                if (viewModel.getPage() == 1) {
                    attentionAdapter.setList(data.getData().getList());
                } else {
                    attentionAdapter.addData(data.getData().getList());
                }
            } else {
                // On later pages an empty result only means there are no more items, so the rows
                // already shown stay. Only an empty first page shows the empty state.
                if( viewModel.getPage() != 1) return;
                showEmptyView("暂无数据");
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The status bar is styled before super.onCreate.
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, CommonUtils.getColor(R.color.whiteColor));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attention);
        // The loading state stays until the observer in loadData calls showContent or
        // showEmptyView.
        showLoading();
        setTitle("关注列表");
        enableFitsSystemWindows();
        initView();
        loadData();
    }
}
