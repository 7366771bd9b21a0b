/*
 * Lists the user's orders under status tabs, with search, pull-to-refresh and paging, and handles
 * the actions on each order. Tab selection maps a position to orderStatus and resets the view
 * model's page to 1. loadData then requests the list with that status and the search text, and
 * discards any response whose page, status or search no longer match. A page-1 response rebuilds
 * the adapter and its click listeners, and later pages are appended. Order actions confirm in a
 * dialog, call the view model and reload on success. Payment runs Alipay on a worker thread that
 * reports back through payHandler, or sends a WeChat PayReq.
 */
package io.dcloud.diangou.shuxiang.ui.mine.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.adapter.OrderListAdapter;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.bean.CommodityBean;
import io.dcloud.diangou.shuxiang.bean.PayResultBean;
import io.dcloud.diangou.shuxiang.bean.PublishCommentBean;
import io.dcloud.diangou.shuxiang.data.OrderInfo;
import io.dcloud.diangou.shuxiang.databinding.ActivityOrderBinding;
import io.dcloud.diangou.shuxiang.dialog.LoadingDialogUtils;
import io.dcloud.diangou.shuxiang.utils.StatusBarUtils;
import io.dcloud.diangou.shuxiang.viewmodel.OrderViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderActivity extends BaseActivity<OrderViewModel, ActivityOrderBinding> implements OnRefreshLoadMoreListener {
    /**
     * Used as the what of the Message posted by the Alipay thread, and payHandler only acts on
     * this value.
     */
    private static final int PAY_RESULT_WHAT = 1;
    private static final String EXTRA_CURRENT_ITEM = "current_item";

    private OrderListAdapter orderAdapter;
    private IWXAPI wxApi;

    /**
     * currentItemIndex is the tab position to open: 0 loads directly, and any other position
     * selects that tab.
     */
    public static void start(Activity activity, int currentItemIndex) {
        Intent intent = new Intent(activity, OrderActivity.class);
        intent.putExtra(EXTRA_CURRENT_ITEM, currentItemIndex);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarWhite(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        setNoTitle();
        enableFitsSystemWindows();
        binding.toolbar.setNavigationOnClickListener(view -> {
            finish();
        });

        // EXTRA_CURRENT_ITEM is read first, then a "currentItem" extra, then 0, so callers using
        // either key open the same tab.
        int currentItem = getIntent().getIntExtra(EXTRA_CURRENT_ITEM, getIntent().getIntExtra("currentItem", 0));
        binding.srlOrder.setOnRefreshLoadMoreListener(this);
        binding.tabOrder.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                filterByStatus(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Tab 0 is already selected, so selecting it would not fire onTabSelected and the load is
        // started directly. Any other position goes through onTabSelected, then filterByStatus,
        // which loads.
        if (currentItem == 0) {
            loadData();
        } else {
            binding.tabOrder.getTabAt(currentItem).select();
        }
        binding.etSearch.addTextChangedListener(searchWatcher);
        showContent();
    }

    /**
     * Starts at -1 to match tab 0. It is read by loadData and compared in its stale-response
     * check.
     */
    private int orderStatus = -1;

    // Maps the tab position to the order status filter; -1 lists all orders
    private void filterByStatus(int position) {
        // Each case resets the page to 1 before changing the status, so the next response replaces
        // the list. For example, tab 2 gives status 20 and page 1. A position outside 0..4 keeps
        // the previous status and page.
        switch (position) {
            case 0:
                viewModel.setPage(1);
                orderStatus = -1;
                break;
            case 1:
                viewModel.setPage(1);
                orderStatus = 0;
                break;
            case 2:
                viewModel.setPage(1);
                orderStatus = 20;
                break;
            case 3:
                viewModel.setPage(1);
                orderStatus = 50;
                break;
            case 4:
                viewModel.setPage(1);
                orderStatus = 60;
                break;
        }

        // Shows the refresh indicator, which loadData's callback closes with finishRefresh.
        binding.srlOrder.autoRefresh();
        loadData();
    }


    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PAY_RESULT_WHAT: {
                    // msg.obj is the map returned by payV2. PayResultBean wraps it, and only the
                    // status string is compared.
                    Map<String, String> m = (Map<String, String>) msg.obj;
                    PayResultBean payResultBean = new PayResultBean(m);
                    String resultInfo = payResultBean.getResult();
                    String resultStatus = payResultBean.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // payment succeeded; no further action is taken
                    }

                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Asks for confirmation first; nothing is sent until the positive button is pressed.
     */
    private void cancelOrder(long orderId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否取消订单?");
        builder.setPositiveButton("确定", (dialog, which) -> {
            viewModel.revokeOrder(orderId).observe(this, responseBean -> {
                // Code 0 is treated as success here; any other code shows the server's msg.
                if (responseBean.code == 0) {
                    Toast.makeText(this, "取消订单成功", Toast.LENGTH_LONG).show();
                    // Changes the loading dialog's text; the dialog is dismissed in loadData's
                    // callback.
                    LoadingDialogUtils.updateMessage("加载中");
                    // loadData reuses the current page number, so after paging past page 1 the
                    // reloaded page is appended rather than replacing the list.
                    loadData();
                } else {
                    Toast.makeText(this, responseBean.msg, Toast.LENGTH_LONG).show();
                }
            });
        });
        builder.setNegativeButton("手滑了", (dialog, which) -> {
        });
        builder.show();

    }

    private void loadData() {
        // Search text, page and status are captured at request time so the callback can tell
        // whether its response is still current.
        String search = binding.etSearch.getText().toString();
        final int requestPage = viewModel.getPage();
        final int requestStatus = orderStatus;
        // Each call observes a LiveData returned for that call, so one observer is added per
        // request.
        viewModel.listOrdersByStatus(orderStatus, search).observe(this, orderBeans -> {
            // A response for a page, status or search text that is no longer current is ignored.
            if (requestPage != viewModel.getPage() || requestStatus != orderStatus
                    || !search.equals(binding.etSearch.getText().toString())) {
                return;
            }
            // The dismiss is skipped once the activity is finishing.
            if (!isFinishing()) {
                LoadingDialogUtils.dismissLoading();
            }
            // Whichever indicator started this request, refresh or load-more, is closed so its
            // spinner stops.
            if(binding.srlOrder.isRefreshing()) {
                binding.srlOrder.finishRefresh();
            }
            if(binding.srlOrder.isLoading()) {
                binding.srlOrder.finishLoadMore();
            }

            if (orderBeans != null && orderBeans.size() > 0) {
                binding.rvOrder.setVisibility(View.VISIBLE);
                // Page 1 builds a new adapter, so the click listeners below are attached once to
                // each new adapter.
                if (viewModel.getPage() == 1) {
                    orderAdapter = new OrderListAdapter(orderBeans);
                    binding.rvOrder.setAdapter(orderAdapter);
                    binding.rvOrder.setLayoutManager(new LinearLayoutManager(this));
                    orderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                        OrderInfo orderInfo = (OrderInfo) adapter.getItem(position);
                        // Child clicks are dispatched by view id.
                        switch (view.getId()) {
                            case R.id.btn_cancel:
                                cancelOrder(orderInfo.getId());
                                break;
                            case R.id.btn_pay:
                                payOrder(orderInfo.getId());
                                break;
                            // 提醒发货
                            case R.id.btn_remind: {
                                viewModel.remindOrder(orderInfo.getId()).observe(this, normalBean -> {
                                    if (normalBean.code == 0) {
                                        ToastUtils.showShort("提醒成功！");
                                    } else {
                                        ToastUtils.showShort(normalBean.msg);
                                    }
                                });
                                break;
                            }
                            case R.id.btn_delete:
                                deleteOrder(orderInfo.getId());
                                break;
                            case R.id.btn_refund:
                                refundOrder(orderInfo.getId());
                                break;
                            case R.id.btn_evaluate: {
                                // Scans the whole list for rows with this order's id. The store
                                // comes from the last match with a non-null store, and every
                                // non-null product is added. For example, two rows for order 7
                                // with products A and B give commodityBeans [A, B].
                                List<OrderInfo> data = orderAdapter.getData();
                                PublishCommentBean publishCommentBean = new PublishCommentBean();
                                ArrayList<CommodityBean> commodityBeans = new ArrayList<>();
                                publishCommentBean.setOrderId(orderInfo.getId());
                                for (int i = 0; i < data.size(); i++) {
                                    if (orderInfo.getId() == data.get(i).getId()) {
                                        if (data.get(i).getStore() != null) {
                                            publishCommentBean.setStoreBean(data.get(i).getStore());
                                        }
                                    }
                                    if (orderInfo.getId() == data.get(i).getId()) {
                                        if (data.get(i).getProduct() != null) {
                                            commodityBeans.add(data.get(i).getProduct());
                                        }
                                    }
                                }
                                publishCommentBean.setCommodityBeans(commodityBeans);
                                PublishCommentActivity.start(OrderActivity.this, publishCommentBean);
                                break;
                            }
                            case R.id.btn_confirm_receive:
                                // Builds the same bean as the evaluate case. confirmReceive sends
                                // only its order id to the server and passes the whole bean on to
                                // the next screen.
                                List<OrderInfo> data = orderAdapter.getData();
                                PublishCommentBean publishCommentBean = new PublishCommentBean();
                                ArrayList<CommodityBean> commodityBeans = new ArrayList<>();
                                publishCommentBean.setOrderId(orderInfo.getId());
                                for (int i = 0; i < data.size(); i++) {
                                    if (orderInfo.getId() == data.get(i).getId()) {
                                        if (data.get(i).getStore() != null) {
                                            publishCommentBean.setStoreBean(data.get(i).getStore());
                                        }
                                    }
                                    if (orderInfo.getId() == data.get(i).getId()) {
                                        if (data.get(i).getProduct() != null) {
                                            commodityBeans.add(data.get(i).getProduct());
                                        }
                                    }
                                }
                                publishCommentBean.setCommodityBeans(commodityBeans);
                                confirmReceive(publishCommentBean);
                                break;
                            case R.id.btn_check_logistic:
                                LogisticInfoActivity.start(this, orderInfo.getId());
                                break;
                            default:
                                break;
                        }
                    });
                    // A tap on the row itself opens the order details by id.
                    orderAdapter.setOnItemClickListener((adapter, view, position) -> {
                        OrderInfo currentItem = (OrderInfo) adapter.getItem(position);
                        OrderDetailsActivity.start(OrderActivity.this, currentItem.getId());
                    });
                } else {
                    // Later pages are appended to the existing adapter. If no adapter exists yet,
                    // the rows are dropped.
                    if (orderAdapter != null) orderAdapter.addData(orderBeans);
                }
            } else {
                if (viewModel.getPage() != 1) {
                    // Empty or null on a later page ends loading after 300 ms, with success false
                    // and noMoreData true. The page counter keeps the value onLoadMore set.
                    binding.srlOrder.finishLoadMore(300, false, true);
                } else {
                    // Empty on page 1 replaces the adapter with one that shows order_empty_layout.
                    orderAdapter = new OrderListAdapter(orderBeans);
                    binding.rvOrder.setAdapter(orderAdapter);
                    binding.rvOrder.setLayoutManager(new LinearLayoutManager(this));
                    orderAdapter.setEmptyView(R.layout.order_empty_layout);
                }
            }
        });
    }

    /**
     * Alipay info takes priority over WeChat info. If the response has neither, nothing happens.
     */
    private void payOrder(long orderId) {
        viewModel.payOrder(orderId).observe(this, payInfoBean -> {
            if (payInfoBean.getAlipayInfo() != null) {
                // payV2 blocks, so it runs on a new thread, and its result map goes to payHandler
                // as a Message.
                Runnable payRunnable = () -> {
                    PayTask alipay = new PayTask(this);
                    Map<String, String> result = alipay.payV2(payInfoBean.getAlipayInfo().getSignprams(), true);
                    Message msg = new Message();
                    msg.what = PAY_RESULT_WHAT;
                    msg.obj = result;
                    payHandler.sendMessage(msg);
                };
                Thread thread = new Thread(payRunnable);
                thread.start();
            } else if (payInfoBean.getWxpayInfo() != null) {
                // The API is created and registered with the server-supplied app id before the
                // request is sent.
                wxApi = WXAPIFactory.createWXAPI(this, payInfoBean.getWxpayInfo().getAppid());
                wxApi.registerApp(payInfoBean.getWxpayInfo().getAppid());
                PayReq payReq = new PayReq();
                payReq.appId = payInfoBean.getWxpayInfo().getAppid();
                payReq.partnerId = payInfoBean.getWxpayInfo().getPartnerid();
                payReq.prepayId = payInfoBean.getWxpayInfo().getPrepayid();
                payReq.nonceStr = payInfoBean.getWxpayInfo().getNoncestr();
                payReq.timeStamp = payInfoBean.getWxpayInfo().getTimeStamp();
                // The package field comes from getPackagex.
                payReq.packageValue = payInfoBean.getWxpayInfo().getPackagex();
                payReq.sign = payInfoBean.getWxpayInfo().getSign();
                wxApi.sendReq(payReq);
            }
        });
    }

    /**
     * Same confirm, call, then reload pattern as cancelOrder, using deleteOrder.
     */
    private void deleteOrder(long orderId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否删除订单?");
        builder.setPositiveButton("确定", (dialog, which) -> {
            viewModel.deleteOrder(orderId).observe(this, responseBean -> {
                if (responseBean.code == 0) {
                    Toast.makeText(this, "删除订单成功", Toast.LENGTH_LONG).show();
                    LoadingDialogUtils.updateMessage("加载中");
                    loadData();
                } else {
                    Toast.makeText(this, responseBean.msg, Toast.LENGTH_LONG).show();
                }
            });
        });
        builder.setNegativeButton("手滑了", (dialog, which) -> {
        });
        builder.show();
    }

    private void doCancelOrder(long orderId) {
        viewModel.revokeOrder(orderId).observe(this, result -> {
            if (result.equals("success")) {
                Toast.makeText(this, "取消订单成功", Toast.LENGTH_LONG).show();
                loadData();
            }
        });
    }

    /**
     * Only code 0 gives feedback, a toast and a reload; any other code shows nothing.
     */
    private void refundOrder(long orderId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否退款");
        builder.setPositiveButton("确定", (dialog, which) -> {
            viewModel.refundOrder(orderId).observe(this, normalBean -> {
                if (normalBean.code == 0) {
                    Toast.makeText(this, "请求退款成功", Toast.LENGTH_LONG).show();
                    LoadingDialogUtils.updateMessage("加载中");
                    loadData();
                }
            });
        });
        builder.setNegativeButton("手滑了", (dialog, which) -> {
        });
        builder.show();
    }

    /**
     * On success this opens TransactionSuccessActivity with the bean instead of reloading the
     * list; any other code shows the server's msg.
     */
    private void confirmReceive(PublishCommentBean publishCommentBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否确认收货？");
        builder.setPositiveButton("确定", (dialog, which) -> {
            viewModel.confirmOrder(publishCommentBean.getOrderId()).observe(this, responseBean -> {
                if (responseBean.code == 0) TransactionSuccessActivity.start(this, publishCommentBean);
                else Toast.makeText(this, responseBean.msg, Toast.LENGTH_LONG).show();
            });
        });
        builder.setNegativeButton("手滑了", (dialog, which) -> {
        });
        builder.show();
    }

    /**
     * Every edit starts a new request. Earlier responses are then dropped by loadData's check
     * because the search text no longer matches.
     */
    TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Any edit returns to the "all" tab. If tab 0 is already selected, onTabSelected is
            // not called, so the list reloads here.
            if (binding.tabOrder.getSelectedTabPosition() == 0) {
                filterByStatus(0);
            } else {
                binding.tabOrder.getTabAt(0).select();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStringEvent(String event) {
        super.onStringEvent(event);
        if (event.equals("order_refresh")) {
            LoadingDialogUtils.updateMessage("加载中");
            loadData();
        } else if (event.equals("return_success")) {
            loadData();
        }
    }

    private void checkClipboardInvite() {
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to page 1 makes the response rebuild the list instead of appending.
        viewModel.setPage(1);
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is incremented before loading, so page 2 becomes 3 and that response is
        // appended. If it comes back empty, the counter stays at 3.
        int page = viewModel.getPage();
        viewModel.setPage(++page);
        loadData();
    }
}
