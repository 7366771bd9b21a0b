package io.dcloud.diangou.shuxiang.ui.home.store;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.adapter.GoodsRecommendAdapter;
import io.dcloud.diangou.shuxiang.base.BaseFragment;
import io.dcloud.diangou.shuxiang.bean.CheckTabBean;
import io.dcloud.diangou.shuxiang.bean.GoodsBean;
import io.dcloud.diangou.shuxiang.databinding.FragmentStoreProductBinding;
import io.dcloud.diangou.shuxiang.product.StoreViewModel;
import io.dcloud.diangou.shuxiang.ui.home.GoodsDetailsActivity;

import java.util.ArrayList;

/**
 * One page of a store's goods in AllStoreFragment's pager (StorePagerAdapter): the goods of store
 * shopId in the order of tab pos, two to a row, with pull-to-refresh and load-more.
 * Tab 0 (综合) uses the store's default order; 1 (新品) orderBy 1; 2 (销量) orderBy 2, which the view
 * model sends as 21; 3 (价格) orderBy 32 (ascending, the up arrow) or 31 (descending), switched by
 * the CheckTabBean AllStoreFragment posts when the price tab is tapped again.
 */
public class StoreProductFragment extends BaseFragment<StoreViewModel, FragmentStoreProductBinding> {
    private static final String SHOP_ID_KEY = "shop_id";
    private static final String POS_KEY = "pos";

    private static final int TAB_DEFAULT = 0;
    private static final int TAB_PRICE = 3;
    /** AllStoreFragment's initial price order (ascending). */
    private static final int PRICE_ASCENDING = 32;

    private long shopId;
    private int pos;
    private int priceOrder = PRICE_ASCENDING;
    private Activity activity;
    /** The adapter draws this list; it is only cleared and refilled. */
    private final ArrayList<GoodsBean.DataBean.ProductsBean> products = new ArrayList<>();
    private GoodsRecommendAdapter productAdapter;

    public static Fragment newInstance(long shopId, int pos) {
        StoreProductFragment fragment = new StoreProductFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(SHOP_ID_KEY, shopId);
        bundle.putInt(POS_KEY, pos);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        shopId = getArguments().getLong(SHOP_ID_KEY);
        pos = getArguments().getInt(POS_KEY);
        initProductList();
        initRefresh();
        showLoadingView();
        loadProducts(1);
    }

    private void initProductList() {
        productAdapter = new GoodsRecommendAdapter(products);
        productAdapter.setItemClickListener((view, position) ->
                GoodsDetailsActivity.start(activity, products.get(position).getId()));
        binding.storeProductList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.storeProductList.setAdapter(productAdapter);
    }

    private void initRefresh() {
        binding.storeProductRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadProducts(1);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadProducts(viewModel.getPage() + 1);
            }
        });
    }

    private void loadProducts(int page) {
        // Stored first: the view model reads the page when it builds the request.
        viewModel.setPage(page);
        MutableLiveData<GoodsBean> request = pos == TAB_DEFAULT
                ? viewModel.loadStoreGoodsByDefault(shopId)
                : viewModel.loadStoreGoodsSorted(pos == TAB_PRICE ? priceOrder : pos, shopId);
        request.observe(getViewLifecycleOwner(), goodsBean -> showProducts(page, goodsBean));
    }

    private void showProducts(int page, GoodsBean goodsBean) {
        boolean empty = goodsBean == null || goodsBean.getData() == null
                || goodsBean.getData().getProducts() == null || goodsBean.getData().getProducts().isEmpty();
        if (page == 1) {
            binding.storeProductRefresh.finishRefresh();
            binding.storeProductRefresh.resetNoMoreData();
            products.clear();
            if (!empty) {
                products.addAll(goodsBean.getData().getProducts());
            }
            productAdapter.notifyDataSetChanged();
            if (empty) {
                showEmptyView("暂无商品");
            } else {
                showContentView();
            }
        } else if (empty) {
            // Past the last page: stay on it.
            viewModel.setPage(page - 1);
            binding.storeProductRefresh.finishLoadMoreWithNoMoreData();
        } else {
            products.addAll(goodsBean.getData().getProducts());
            productAdapter.notifyDataSetChanged();
            binding.storeProductRefresh.finishLoadMore();
        }
    }

    /**
     * The price page reloads in the new direction when the price tab is tapped again. Only the
     * store on screen (resumed) reacts, not one further down the back stack.
     */
    @Override
    protected void onObjectEvent(Object event) {
        super.onObjectEvent(event);
        if (event instanceof CheckTabBean && pos == TAB_PRICE && isResumed() && binding != null) {
            CheckTabBean bean = (CheckTabBean) event;
            if (bean.checked && bean.mPos == TAB_PRICE && bean.mSort != 0 && bean.mSort != priceOrder) {
                priceOrder = bean.mSort;
                binding.storeProductList.scrollToPosition(0);
                loadProducts(1);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_product;
    }
}
