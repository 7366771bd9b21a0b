/*
 * Shows the user's orders filtered by one status, which newInstance stores in the fragment
 * arguments. loadData returns early unless needLoad, isViewCreated and the inherited userVisible
 * flag all hold, then observes listOrdersByStatus with the status and an empty string. A non-empty
 * result gets a new adapter whose clicks open the logistics or details screens; null or empty data
 * shows the empty view. onActivityCreated must read the status before its own loadData call, since
 * the request uses it.
 */
package io.dcloud.diangou.shuxiang.ui.mine.order;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.adapter.OrderListAdapter;
import io.dcloud.diangou.shuxiang.base.BaseFragment;
import io.dcloud.diangou.shuxiang.data.OrderInfo;
import io.dcloud.diangou.shuxiang.databinding.FragmentAllBinding;
import io.dcloud.diangou.shuxiang.viewmodel.OrderViewModel;

import java.util.List;

/**
 * 订单分类类表的Fragment
 */
public class OrderListFragment extends BaseFragment<OrderViewModel, FragmentAllBinding> {

    /**
     * Bundle key shared by newInstance, which writes it, and onActivityCreated, which reads it.
     */
    private static final String ARG_STATUS = "status";

    private OrderListAdapter orderAdapter;
    private boolean needLoad = true;
    private boolean isViewCreated;
    private int status;
    private Activity activity;

    @Override
    protected void loadData() {
        if (!needLoad || !isViewCreated || !userVisible) return;
        // The observer is tied to the view lifecycle owner, so emissions after the view is
        // destroyed are not delivered here.
        viewModel.listOrdersByStatus(status, "").observe(getViewLifecycleOwner(), new Observer<List<OrderInfo>>() {
            @Override
            public void onChanged(List<OrderInfo> data) {
                if (data != null && data.size() > 0) {
                    showContentView();
                    orderAdapter = new OrderListAdapter(data);
                    binding.orderList.setAdapter(orderAdapter);
                    binding.orderList.setLayoutManager(new LinearLayoutManager(getContext()));
                    orderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                        OrderInfo info = (OrderInfo) adapter.getItem(position);
                        switch (view.getId()) {
                            case R.id.btn_check_logistic:
                                //查看物流详情
                                LogisticInfoActivity.start(activity, info.getId());
                                break;
                            // The pay button leads to order details, the same screen a row click
                            // opens.
                            case R.id.btn_pay:
                                OrderDetailsActivity.start(activity, info.getId());
                                break;
                            default:
                                break;
                        }
                    });
                    orderAdapter.setOnItemClickListener((adapter, view, position) -> {
                        //点击订单项
                        OrderInfo info = (OrderInfo) adapter.getItem(position);
                        OrderDetailsActivity.start(activity, info.getId());
                    });
                } else {
                    // Reached for both a null list and an empty one, so either shows this message.
                    showEmptyView("订单数据是空的！");
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before loadData below, which sends the status; the fragment has to come from
        // newInstance, since otherwise getArguments() returns null, and a missing key reads as 0.
        status = getArguments().getInt(ARG_STATUS);
        showLoadingView();
        isViewCreated = true;
        loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    /**
     * Puts the status into the arguments Bundle, which the system keeps when it recreates the
     * fragment.
     */
    public static OrderListFragment newInstance(int status) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_STATUS, status);
        fragment.setArguments(args);
        return fragment;
    }
}
