/*
 * Shows an order-success screen with paged recommended products in a two-column grid below two
 * buttons. The toolbar back arrow and firstText both post event 1, open MainActivity and close
 * this screen, while secondText opens OrderActivity at tab 0 without closing. Pull-to-refresh is
 * off, so only load-more changes the view model's page, and loadData reads that page back to
 * choose between replacing and appending.
 */
package io.dcloud.diangou.shuxiang.ui.home;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.adapter.RecommendGoodsAdapter;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.bean.CommodityBean;
import io.dcloud.diangou.shuxiang.databinding.ActivityCheckoutSuccessBinding;
import io.dcloud.diangou.shuxiang.ui.MainActivity;
import io.dcloud.diangou.shuxiang.ui.mine.order.OrderActivity;
import io.dcloud.diangou.shuxiang.utils.StatusBarUtils;
import io.dcloud.diangou.shuxiang.product.ProductRecommendViewModel;

public class CheckoutSuccessActivity extends BaseActivity<ProductRecommendViewModel, ActivityCheckoutSuccessBinding> {
    private RecommendGoodsAdapter goodsAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarTransparent(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout_success);
        setNoTitle();
        enableFitsSystemWindows();
        showContent();
        binding.toolbar.setNavigationOnClickListener(v -> {
            Intent intent = new Intent(this, MainActivity.class);
            postEvent(1);
            startActivity(intent);
            finish();
        });

        goodsAdapter = new RecommendGoodsAdapter(R.layout.item_goods);
        binding.recyclerView.setAdapter(goodsAdapter);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Tapping a recommendation opens its detail screen by the CommodityBean id.
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            CommodityBean bean = (CommodityBean) adapter.getItem(position);
            GoodsDetailsActivity.start(this, bean.getId());
        });

        binding.refreshLayout.setEnableRefresh(false);
        // Bumps the page before loading, for example from 1 to 2, so loadData takes its append
        // branch.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            int page = viewModel.getPage();
            viewModel.setPage(++page);
            loadData();
        });
        binding.secondText.setOnClickListener(v -> {
            Intent intent = new Intent(this, OrderActivity.class);
            intent.putExtra("currentItem", 0);
            startActivity(intent);
        });

        binding.firstText.setOnClickListener(v -> {
            Intent intent = new Intent(this, MainActivity.class);
            postEvent(1);
            startActivity(intent);
            finish();
        });

        loadData();
    }

    private void loadData() {
        viewModel.loadRecommendedProducts().observe(this, list -> {
            if (list != null && list.size() > 0) {
                // Page 1 replaces the list; later pages append and close the load-more spinner.
                if (viewModel.getPage() == 1) {
                    goodsAdapter.setList(list);
                } else {
                    binding.refreshLayout.finishLoadMore();
                    goodsAdapter.addData(list);
                }
            } else {
                // An empty later page ends load-more after 300 ms as unsuccessful and marks no
                // more data; an empty first page changes nothing on screen.
                if (viewModel.getPage() != 1) {
                    binding.refreshLayout.finishLoadMore(300, false, true);
                }
            }
        });
    }

}
