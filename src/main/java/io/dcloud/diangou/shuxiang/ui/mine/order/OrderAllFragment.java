/*
 * Shows all of the user's orders in a list and loads them lazily: loadData fetches only when
 * needLoad, isViewCreated and the inherited userVisible flag are all true. onActivityCreated marks
 * the view as ready, shows the loading view and tries a load. onAttach keeps the host Activity,
 * which click handlers use to open the logistics and order details screens. When the observed list
 * is non-empty, the fragment builds a fresh adapter, attaches it and routes button and row clicks
 * to those screens.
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
import io.dcloud.diangou.shuxiang.dialog.PayPasswordDialog;
import io.dcloud.diangou.shuxiang.viewmodel.OrderViewModel;

import java.util.List;

/**
 * 全部订单
 */
public class OrderAllFragment extends BaseFragment<OrderViewModel, FragmentAllBinding> {
    private OrderListAdapter orderAdapter;
    private boolean isViewCreated;
    private Activity activity;
    /**
     * Starts true and is cleared after the first observe call, so later loadData calls on the same
     * instance register no further observer.
     */
    private boolean needLoad = true;

    @Override
    protected void loadData() {
        if (needLoad && isViewCreated && userVisible) {
            // The observer is bound to the view lifecycle and stops receiving when the view is
            // destroyed; each emission builds a new adapter rather than updating the old one.
            viewModel.listOrders().observe(getViewLifecycleOwner(), new Observer<List<OrderInfo>>() {
                @Override
                public void onChanged(List<OrderInfo> data) {
                    if (data != null && data.size() > 0) {
                        showContentView();
                        orderAdapter = new OrderListAdapter(data);
                        binding.orderList.setAdapter(orderAdapter);
                        binding.orderList.setLayoutManager(new LinearLayoutManager(getContext()));
                        // Child clicks are told apart by view id; the pay button opens order
                        // details, the same screen a plain row click opens.
                        orderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                            OrderInfo info = (OrderInfo) adapter.getItem(position);
                            switch (view.getId()) {
                                case R.id.btn_check_logistic:
                                    //查看物流详情
                                    LogisticInfoActivity.start(activity, info.getId());
                                    break;
                                case R.id.btn_confirm_receive:
                                    //确认收货
                                    new PayPasswordDialog(getContext()).setListener((dialog, view1, password) -> {
                                    }).showPayDialog();
                                    break;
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
                    }
                }
            });
            // Cleared right after registering, before any data arrives, so a second call while the
            // request is pending does not observe again.
            needLoad = false;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The loading view stays until a non-empty list arrives, because only that branch switches
        // to content.
        showLoadingView();
        isViewCreated = true;
        loadData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast needs an Activity context; the stored reference is what the click handlers pass
        // to start().
        activity = (Activity) context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all;
    }
}
