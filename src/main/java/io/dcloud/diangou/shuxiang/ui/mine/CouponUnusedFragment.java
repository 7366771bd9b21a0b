/*
 * Shows the unused coupons, status 0, in an expandable list whose groups can't be collapsed. The
 * host Activity is kept once the fragment is attached. onActivityCreated shows the loading view,
 * builds the list and its adapter, marks the view as created and then calls loadData. loadData
 * asks CouponViewModel for status-0 coupons, then swaps the loading view for the list or for an
 * empty view. The adapter's coupon-use callback opens StoreActivity for that coupon's store.
 */
package io.dcloud.diangou.shuxiang.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ExpandableListView;

import androidx.annotation.Nullable;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.base.BaseFragment;
import io.dcloud.diangou.shuxiang.bean.CouponData;
import io.dcloud.diangou.shuxiang.databinding.FragmentCouponBinding;
import io.dcloud.diangou.shuxiang.adapter.CouponExpandableAdapter;
import io.dcloud.diangou.shuxiang.viewmodel.CouponViewModel;
import io.dcloud.diangou.shuxiang.ui.home.store.StoreActivity;

import java.util.List;

/***
 *  未使用的优惠券 Fragment
 *
 */
public class CouponUnusedFragment
        extends BaseFragment<CouponViewModel, FragmentCouponBinding> {
    private ExpandableListView expandableList;
    private CouponExpandableAdapter couponAdapter;
    private Activity hostActivity;
    private boolean viewCreated;
    // 是否能加载数据
    private boolean needLoad = true;
    // 优惠券状态
    private final static int couponStatus = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_coupon;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showLoadingView();
        initList();
        viewCreated = true;
        loadData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host context is not an Activity; this
        // reference is what StoreActivity.start receives.
        hostActivity = (Activity) context;
    }

    @Override
    protected void loadData() {
        // All three flags must hold. viewCreated stays false until onActivityCreated has built the
        // list, so an earlier call returns without work. needLoad is cleared right after the
        // observer is registered, not when data arrives, so a later call adds no second observer.
        if (viewCreated && needLoad && userVisible) {
            viewModel.getCoupons(couponStatus)
                    .observe(getViewLifecycleOwner(), coupons -> {
                        // Only a non-empty list reaches showCoupons; a null response, a null list
                        // or a list of size 0 all show the empty view.
                        if (coupons != null && coupons.getData().getList() != null
                                && coupons.getData().getList().size() > 0) {
                            showContentView();
                            showCoupons(coupons.getData().getList());
                        } else {
                            showEmptyView("暂无数据！");
                        }
                    });
            needLoad = false;
        }
    }

    private void initList() {
        expandableList = binding.couponListView;
        // The adapter exists before any data arrives, built with the same status value as the
        // request.
        couponAdapter = new CouponExpandableAdapter(getContext(), couponStatus);
        expandableList.setAdapter(couponAdapter);
    }

    private void showCoupons(List<CouponData.CouponList.CouponBean> coupons) {
        if (coupons != null && coupons.size() > 0) {
            couponAdapter.setCoupons(coupons);
            // All groups are expanded after setCoupons. The group click listener returns true, which
            // consumes the click so a group cannot collapse.
            for (int i = 0; i < couponAdapter.getGroupCount(); i++) {
                expandableList.expandGroup(i);
            }
            // 禁止关闭分组
            expandableList.setOnGroupClickListener((parent, v, groupPosition, id) -> true);
        }
        // Set on every call, though showCoupons is only reached with a non-empty list.
        couponAdapter.setOnCouponUseListener(item ->
                StoreActivity.start(hostActivity, item.getStore(), item.getName()));
    }
}
