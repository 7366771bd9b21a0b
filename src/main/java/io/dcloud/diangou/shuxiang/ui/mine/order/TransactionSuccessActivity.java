/*
 * Shows a "transaction succeeded" screen with a paged two-column grid of recommended goods and two
 * actions: go back to the main screen, or write a review. The PublishCommentBean taken from the
 * Intent is what the review button passes on; when it is null that button does nothing. The page
 * number lives in the view model: load-more raises it and calls loadData, which observes a fresh
 * loadRecommendedProducts result and replaces the list on page 1 or appends later pages. An
 * "order_refresh" string event closes the screen.
 */
package io.dcloud.diangou.shuxiang.ui.mine.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.adapter.RecommendGoodsAdapter;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.bean.CommodityBean;
import io.dcloud.diangou.shuxiang.bean.PublishCommentBean;
import io.dcloud.diangou.shuxiang.databinding.ActivityCheckoutSuccessBinding;
import io.dcloud.diangou.shuxiang.ui.MainActivity;
import io.dcloud.diangou.shuxiang.ui.home.GoodsDetailsActivity;
import io.dcloud.diangou.shuxiang.utils.StatusBarUtils;
import io.dcloud.diangou.shuxiang.product.ProductRecommendViewModel;

import java.util.List;

public class TransactionSuccessActivity extends BaseActivity<ProductRecommendViewModel, ActivityCheckoutSuccessBinding> {

    private static final String ARG_COMMENTS = "comments";

    private PublishCommentBean comments;
    private RecommendGoodsAdapter goodsAdapter;

    private void loadData() {
        viewModel.loadRecommendedProducts().observe(this, new Observer<List<CommodityBean>>() {
            @Override
            public void onChanged(List<CommodityBean> data) {
                if (data != null && data.size() > 0) {
                    // Page 1 replaces the list, which covers the first load from onCreate; later
                    // pages append and end the pending load-more.
                    if (viewModel.getPage() == 1) {
                        goodsAdapter.setList(data);
                    } else {
                        binding.refreshLayout.finishLoadMore();
                        goodsAdapter.addData(data);
                    }
                } else {
                    // An empty or null later page still has to end the pending load-more, here
                    // after 300 ms; an empty first page leaves the grid empty and has nothing to
                    // close.
                    if (viewModel.getPage() != 1) {
                        binding.refreshLayout.finishLoadMore(300, false, true);
                    }
                }
            }
        });
    }

    public static void start(Activity activity, PublishCommentBean comments) {
        Intent intent = new Intent(activity, TransactionSuccessActivity.class);
        intent.putExtra(ARG_COMMENTS, comments);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this);
        super.onCreate(savedInstanceState);
        // May be null when the starter passed none; the secondText handler checks for that.
        comments = (PublishCommentBean) getIntent().getSerializableExtra(ARG_COMMENTS);
        setContentView(R.layout.activity_checkout_success);
        setNoTitle();
        enableFitsSystemWindows();
        showContent();
        binding.titleText.setText("交易成功");
        binding.secondText.setText("立即评价");
        // Navigation and firstText do the same thing: post event 1, open MainActivity and finish
        // this screen.
        binding.toolbar.setNavigationOnClickListener(v -> {
            Intent intent = new Intent(this, MainActivity.class);
            postEvent(1);
            startActivity(intent);
            finish();
        });
        goodsAdapter = new RecommendGoodsAdapter(R.layout.item_goods);

        binding.recyclerView.setAdapter(goodsAdapter);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            CommodityBean bean = (CommodityBean) adapter.getItem(position);
            GoodsDetailsActivity.start(this, bean.getId());
        });
        // With refresh off, load-more is the only thing that changes the page, so page 1 is
        // fetched only by the first load.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page rises before loading, so page 1 becomes 2 on the first load-more; nothing
            // here lowers it again when a page comes back empty.
            int page = viewModel.getPage();
            viewModel.setPage(++page);
            loadData();
        });
        binding.secondText.setOnClickListener(v -> {
            if (comments == null) return;
            PublishCommentActivity.start(this, comments);
        });
        binding.firstText.setOnClickListener(v -> {
            Intent intent = new Intent(this, MainActivity.class);
            postEvent(1);
            startActivity(intent);
            finish();
        });

        // Runs after goodsAdapter is created, because loadData's observer writes into it.
        loadData();
    }

    @Override
    protected void onStringEvent(String msg) {
        super.onStringEvent(msg);
        // Any other string event is left to the base class alone.
        if (msg.equals("order_refresh")) {
            finish();
        }
    }
}
