/*
 * Shows one tab of a store's home screen: a two-column product grid with pull-to-refresh and
 * load-more, and on the recommend tab an optional header with top products and the first coupon.
 * newInstance packs the store index, store id, tab tag and parent page into arguments, which
 * onActivityCreated reads before building the refresh layout, the product adapter wrapped in a
 * header adapter, the optional header, and then the first load. loadProducts stores the page in
 * the view model, picks the query by tag and observes the result, replacing or appending to the
 * products list that was handed to the product adapter. headerAdapter must exist before
 * initRecommendHeader runs and must hold the header before it is set on the RecyclerView.
 */
package io.dcloud.diangou.shuxiang.ui.home.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import lib.recyclerview.adapter.base.wrapper.HeaderWrapperAdapter;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.base.BaseFragment;
import io.dcloud.diangou.shuxiang.base.BaseRecyclerAdapter;
import io.dcloud.diangou.shuxiang.bean.GoodsBean;
import io.dcloud.diangou.shuxiang.bean.PromoBean;
import io.dcloud.diangou.shuxiang.bean.StoreIndexData;
import io.dcloud.diangou.shuxiang.databinding.FragmentStoreChildBinding;
import io.dcloud.diangou.shuxiang.dialog.PromoDialog;
import io.dcloud.diangou.shuxiang.adapter.GoodsRecommendAdapter;
import io.dcloud.diangou.shuxiang.adapter.TopProductAdapter;
import io.dcloud.diangou.shuxiang.product.StoreViewModel;
import io.dcloud.diangou.shuxiang.ui.LoginActivity;
import io.dcloud.diangou.shuxiang.ui.home.GoodsDetailsActivity;
import io.dcloud.diangou.shuxiang.utils.CommonUtils;

import java.util.ArrayList;

public class StoreChildFragment
        extends BaseFragment<StoreViewModel, FragmentStoreChildBinding> {
    /**
     * Argument keys shared by newInstance and onActivityCreated; both sides must use the same
     * strings.
     */
    private static final String storeHomeDataKey = "store_home_data";
    private static final String storeIdKey = "store_id";
    private static final String storeTagKey = "store_tag";
    private static final String parentPageKey = "parent_page";
    /**
     * Set in onAttach and used as the context for opening the goods detail screen.
     */
    private Activity activity;
    private StoreIndexData.StoreIndex storeIndex;
    private long storeId;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws if the attach context is not an Activity.
        activity = (Activity) context;
    }

    // 推荐头部：热卖商品和优惠券
    private void initRecommendHeader() {
        // The header is built only when the index, its top products and its promo list are all
        // non-null; an empty promo list still builds the header but hides the coupon section.
        if (storeIndex != null && storeIndex.getTopProducts() != null && storeIndex.getPromoList() != null) {
            LinearLayout headerLayout = (LinearLayout) LayoutInflater.from(getActivity())
                    .inflate(R.layout.include_store_recommend_head, null, false);
            ConstraintLayout couponLayout = headerLayout.findViewById(R.id.coupon_layout);
            // Marks that a header row now sits before the products, so product clicks shift their
            // position by one.
            headerAdapter.addHeaderView(headerLayout);
            hasHeader = true;

            // The top product list is a separate nested three-column grid inside the header.
            BaseQuickAdapter topProductAdapter = new TopProductAdapter(R.layout.top_product_item);
            RecyclerView topProductList = headerLayout.findViewById(R.id.rv_top_products);
            topProductList.setAdapter(topProductAdapter);
            topProductList.setLayoutManager(new GridLayoutManager(getContext(), 3));

            couponLayout.setVisibility(
                    storeIndex.getPromoList() != null && storeIndex.getPromoList().size() > 0
                            ? View.VISIBLE : View.GONE
            );
            if (storeIndex.getPromoList() != null && storeIndex.getPromoList().size() > 0) {
                ((TextView) headerLayout.findViewById(R.id.tv_discount_amount))
                        .setText("￥" + storeIndex.getPromoList().get(0).getDiscount());
                ((TextView) headerLayout.findViewById(R.id.tv_coupon_condition))
                        .setText(storeIndex.getPromoList().get(0).getTitle());
                // Only the first promo is shown; type 0 gets the goods discount label and any
                // other type the store discount label.
                if (storeIndex.getPromoList().get(0).getType() == 0) {
                    ((TextView) headerLayout.findViewById(R.id.tv_type)).setText("商品优惠");
                } else {
                    ((TextView) headerLayout.findViewById(R.id.tv_type)).setText("店铺优惠");
                }
            }

            topProductAdapter.setList(storeIndex.getTopProducts());
            topProductAdapter.setOnItemClickListener((adapter, itemView, position) -> {
                // This nested adapter has no header, so the position indexes the top products list
                // directly.
                GoodsDetailsActivity.start(activity, storeIndex.getTopProducts().get(position).getId());
            });

            headerLayout.findViewById(R.id.btn_receive).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A user who is not logged in is sent to the login screen and the coupon
                    // dialog is not opened.
                    if (viewModel.getUser() == null) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        ToastUtils.showShort("请先登录");
                        return;
                    }
                    PromoDialog.create(getContext(), storeIndex.getPromoList(), storeId)
                            .setListener((promoAdapter, promoView, position) -> {
                                PromoBean item = (PromoBean) promoAdapter.getItem(position);
                                // Each tap in the dialog starts a new observation of the claim
                                // result, bound to this fragment's view lifecycle.
                                viewModel.loadPromo(item.getId(), storeId).observe(
                                        getViewLifecycleOwner(),
                                        basicResponse -> {
                                            // Code 0 marks the promo as held (isHas 1) and redraws
                                            // the dialog list; any other code shows the server
                                            // message.
                                            if (basicResponse.getCode() == 0) {
                                                item.setIsHas(1);
                                                promoAdapter.notifyDataSetChanged();
                                            } else {
                                                Toast.makeText(getContext(), basicResponse.getMsg(), Toast.LENGTH_LONG).show();
                                            }
                                        }
                                );
                            })
                            .showDialog();
                }
            });
        }
    }

    /**
     * Created in initProductList; initRecommendHeader adds to it, so it must be built first.
     */
    private HeaderWrapperAdapter headerAdapter;
    private GoodsRecommendAdapter productAdapter;
    private ArrayList<GoodsBean.DataBean.ProductsBean> products;
    /**
     * Stays false unless initRecommendHeader added the header row.
     */
    private boolean hasHeader;

    private void initProductList() {
        productAdapter = new GoodsRecommendAdapter(products);
        headerAdapter = new HeaderWrapperAdapter<>(productAdapter);

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 6);
        // The lookup returns 3 of 6 spans for every position, so each row holds two items.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 3;
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);

        productAdapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // When the header was added the position is shifted by one to step over the header
                // row. Otherwise the position indexes products directly.
                GoodsDetailsActivity.start(activity, products.get(hasHeader ? position - 1 : position).getId());
            }
        });
    }

    private void initRefresh() {
        // The refresh spinner uses the app theme color.
        MaterialHeader header = new MaterialHeader(getActivity());
        header.setColorSchemeColors(
                new int[]{CommonUtils.getColor(R.color.colorTheme)}
        );
        binding.refreshLayout.setRefreshHeader(header);
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the page after the one last stored in the view model, e.g.
                // stored page 2 requests page 3.
                int page = viewModel.getPage();
                loadProducts(page + 1, refreshLayout);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1; finishRefresh is called here and again when
                // the page-1 result arrives.
                loadProducts(1, refreshLayout);
                refreshLayout.finishRefresh();
            }
        });
    }

    private int storeTag;
    private int parentPage;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The arguments exist only if the fragment was created through newInstance; otherwise
        // getArguments returns null and this throws.
        storeIndex = getArguments().getParcelable(storeHomeDataKey);
        storeId = getArguments().getLong(storeIdKey);
        storeTag = getArguments().getInt(storeTagKey);
        parentPage = getArguments().getInt(parentPageKey);
        // A fresh list is made before initProductList hands it to the product adapter.
        products = new ArrayList<>();

        // Order matters: initProductList creates headerAdapter, initRecommendHeader adds the header to
        // it, and then the RecyclerView receives it.
        initRefresh();
        initProductList();

        // The loading view stays until the first result calls showContentView.
        showLoadingView();

        // The header appears only on the recommend tab (tag 0) and when the parent page is not 1.
        if (storeTag == 0 && parentPage != 1) initRecommendHeader();
        binding.recyclerView.setAdapter(headerAdapter);

        // Tag 2 starts no request and shows the empty view instead.
        if (storeTag != 2) { // 视频判断
            loadProducts(1, binding.refreshLayout);
        } else {
            showEmptyView("暂无数据");
        }
    }

    /**
     * tag selects the tab: 0 recommend with optional header, 1 uses the plain goods query, 2 loads
     * nothing at start.
     */
    public static StoreChildFragment newInstance(StoreIndexData.StoreIndex indexData, long storeId, int tag, int parentPage) {
        StoreChildFragment fragment = new StoreChildFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable(storeHomeDataKey, indexData);

        bundle.putLong(storeIdKey, storeId);
        bundle.putInt(storeTagKey, tag);
        bundle.putInt(parentPageKey, parentPage);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_child;
    }

    private void loadProducts(int page, RefreshLayout refreshLayout) {
        // The page is stored before the query; the query calls take only the store id, and
        // onLoadMore reads this value back to compute the next page.
        viewModel.setPage(page);

        (storeTag == 0 ? viewModel.loadStoreGoodsByDefault(storeId)
                : storeTag == 1 ? viewModel.loadStoreGoods(storeId)
                : viewModel.loadStoreGoodsByDefault(storeId)).observe(
                getViewLifecycleOwner(),
                goodsBean -> {
                    if (goodsBean != null && goodsBean.getData() != null
                            && goodsBean.getData().getProducts() != null && goodsBean.getData().getProducts().size() > 0) {
                        // Page 1 replaces the list and clears any earlier no-more-data state;
                        // later pages append.
                        if (page == 1) {
                            refreshLayout.resetNoMoreData();

                            products.clear();
                            products.addAll(goodsBean.getData().getProducts());
                            headerAdapter.notifyDataSetChanged();
                        } else {
                            products.addAll(goodsBean.getData().getProducts());
                            headerAdapter.notifyDataSetChanged();
                        }
                    } else if (page > 1) { // 加载更多返回为空时
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }

                    // The content view is shown for every result, empty or not.
                    showContentView();

                    // Closes whichever indicator matches the request kind, refresh for page 1 and
                    // load-more otherwise.
                    if (page == 1) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }
        );
    }
}
