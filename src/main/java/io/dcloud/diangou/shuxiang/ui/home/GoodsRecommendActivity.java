/*
 * Shows recommended goods as tabs of category pages. A fixed 全部 entry with id 0, followed by the
 * categories returned by the view model, drives a CategoryPagerAdapter bound to the view pager and
 * its tab strip. onCreate adds that entry before loadData, so it sits at index 0 ahead of the
 * server categories. The screen closes itself when a matching PageEvent arrives.
 */
package io.dcloud.diangou.shuxiang.ui.home;

import android.os.Bundle;

import androidx.annotation.Nullable;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.adapter.CategoryPagerAdapter;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.bean.CategoryBean;
import io.dcloud.diangou.shuxiang.bean.GoodsRecommendData;
import io.dcloud.diangou.shuxiang.bean.PageEvent;
import io.dcloud.diangou.shuxiang.databinding.ActivityGoodsRecommendBinding;
import io.dcloud.diangou.shuxiang.utils.StatusBarUtils;
import io.dcloud.diangou.shuxiang.product.RecommendsViewModel;

import java.util.ArrayList;

public class GoodsRecommendActivity extends BaseActivity<RecommendsViewModel, ActivityGoodsRecommendBinding> {

    private CategoryPagerAdapter categoryAdapter;
    /**
     * Created in the constructor, so it exists before onCreate adds the first entry.
     */
    private ArrayList<CategoryBean> categories;

    public GoodsRecommendActivity() {
        categories = new ArrayList<>();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarTransparent(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_recommend);
        setTitle("好物推荐");
        enableFitsSystemWindows();
        categories.add(new CategoryBean(0L, "全部"));
        showContent();
        loadData();
    }

    private void loadData() {
        viewModel.loadRecommends().observe(this, recommendData -> this.bindRecommendData(recommendData));
    }

    private void bindRecommendData(GoodsRecommendData groups) {
        // The pager is built only when both categories and products are present and non-empty;
        // otherwise the screen is left without pages.
        if (groups != null && groups.getData() != null && groups.getData().getCategories() != null && groups.getData().getCategories().size() > 0 && groups.getData().getProducts() != null && groups.getData().getProducts().size() > 0) {
            categories.addAll(groups.getData().getCategories());
            categoryAdapter = new CategoryPagerAdapter(getSupportFragmentManager(), categories);
            binding.goodsViewPager.setAdapter(categoryAdapter);
            binding.sptTab.setViewPager(binding.goodsViewPager);
            // Keeps up to three pages on each side of the current one alive, so switching to a
            // nearby tab does not rebuild its fragment.
            binding.goodsViewPager.setOffscreenPageLimit(3);
        }
    }

    @Override
    protected void onStringEvent(String event) {
        super.onStringEvent(event);
    }

    @Override
    protected void onObjectEvent(Object o) {
        super.onObjectEvent(o);
        if (o instanceof PageEvent) {
            PageEvent event = (PageEvent) o;
            // A PageEvent for shopping_card_page with type 1 closes this screen; any other event
            // is only passed to the base class.
            if (event.page.equals("shopping_card_page") && event.type == 1) {
                finish();
            }
        }
    }
}
