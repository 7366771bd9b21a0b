/*
 * Shows one order fetched by its id: the toolbar and header take the order's status texts, the
 * list shows rows built by the view model plus a contact-seller footer, and one bottom button bar
 * is chosen from the order's button flags. The orderId field, read once in onCreate, is shared by
 * every click handler and dialog. Cancel, refund, confirm receipt and delete ask in a dialog
 * first; on a result code of 0 they post an "order_refresh" event and close the screen. Pay hands
 * the server answer to Alipay or WeChat, remind only toasts the outcome, and comment opens the
 * comment screen.
 */
package io.dcloud.diangou.shuxiang.ui.mine.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.adapter.OrderDetailsAdapter2;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.bean.CommodityBean;
import io.dcloud.diangou.shuxiang.bean.OrderButtonBean;
import io.dcloud.diangou.shuxiang.bean.PublishCommentBean;
import io.dcloud.diangou.shuxiang.data.OrderData;
import io.dcloud.diangou.shuxiang.data.OrderDetailsInfo;
import io.dcloud.diangou.shuxiang.databinding.ActivityOrderDetailsBinding;
import io.dcloud.diangou.shuxiang.viewmodel.OrderViewModel;
import io.dcloud.diangou.shuxiang.ui.home.GoodsDetailsActivity;
import io.dcloud.diangou.shuxiang.ui.message.ChatActivity;
import io.dcloud.diangou.shuxiang.utils.IntentUtils;
import io.dcloud.diangou.shuxiang.utils.StatusBarUtils;

import java.util.ArrayList;

public class OrderDetailsActivity extends BaseActivity<OrderViewModel, ActivityOrderDetailsBinding> {

    /**
     * Order id taken from the launching intent, or 0 when the extra is missing.
     */
    private long orderId;
    private static final String ORDER_ID_KEY = "order_id";
    private OrderDetailsAdapter2 adapter;


    /**
     * Puts the id under ORDER_ID_KEY, the same key onCreate reads back.
     */
    public static void start(Activity activity, long orderId) {
        Intent intent = new Intent(activity, OrderDetailsActivity.class);
        intent.putExtra(ORDER_ID_KEY, orderId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.applyStatusBarStyle(this);
        StatusBarUtils.applyStatusBarMode(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        Intent intent = getIntent();
        orderId = intent.getLongExtra(ORDER_ID_KEY, 0);
        setNoTitle();
        // The loading view stays until an order with button flags arrives, because showContent is
        // called only at the end of the observer.
        showLoading();

        binding.toolbar.setNavigationOnClickListener(v -> {
            finish();
        });

        // 获取订单详情数据
        viewModel.getOrderDetail(orderId).observe(this, orderBean -> {
            // A null emission is ignored, so the screen stays in its loading state.
            if (orderBean == null) {
                return;
            }
            binding.toolbar.setTitle(orderBean.getStatusText());
            binding.tvOrderInfo.setText(orderBean.getStatusDescr());
            loadItems(orderBean);

            // Without button flags no footer can be chosen, so the screen toasts and closes; by
            // this point loadItems has already requested the list.
            if (orderBean.getButtons() == null) {
                ToastUtils.showShort("未获取到数据");
                finish();
                return;
            }
            // 绑定底部按钮
            bindFooterButtons(orderBean);
            showContent();

        });

        //设置状态栏颜色
        ImmersionBar.with(this).init();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each emission of buildOrderDetails creates a new adapter, attaches it and a linear layout
     * manager to the list, and binds the click handlers to that adapter.
     */
    private void loadItems(OrderData.OrderBean orderBean) {
        viewModel.buildOrderDetails(orderBean).observe(this, data -> {
            adapter = new OrderDetailsAdapter2(data);
            binding.rvOrderDetails.setAdapter(adapter);
            binding.rvOrderDetails.setLayoutManager(new LinearLayoutManager(this));
            // Child clicks are told apart by view id. Both refund buttons open OrderRefundActivity
            // with the row's commodity, but only btn_refund checks that the commodity is present.
            adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
                int itemViewId = view.getId();
                OrderDetailsInfo itemInfo = (OrderDetailsInfo) baseQuickAdapter.getItem(position);
                switch (itemViewId) {
                    case R.id.btn_refund:
                        if (itemInfo.getCommodityBean() != null) {
                            OrderRefundActivity.start(OrderDetailsActivity.this, orderId, itemInfo.getCommodityBean());
                        }
                        break;
                    case R.id.btn_apply_refund:
                        OrderRefundActivity.start(OrderDetailsActivity.this, orderId, itemInfo.getCommodityBean());
                        break;
                    default:
                        break;
                }
            });
            // Only commodity rows react to a tap; the row's product id opens the goods page.
            adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
                int itemViewType = baseQuickAdapter.getItemViewType(position);
                if (itemViewType == OrderDetailsInfo.COMMODITY_TYPE) {
                    OrderDetailsInfo item = (OrderDetailsInfo) baseQuickAdapter.getItem(position);
                    if (item.getCommodityBean() != null) {
                        GoodsDetailsActivity.start(OrderDetailsActivity.this, item.getCommodityBean().getProductId());
                    }
                }
            });
        });

        adapter.addFooterView(createFootView(orderBean));

    }

    /**
     * On a result code of 0 it toasts, posts order_refresh and finishes; any other code shows the
     * server's msg. The negative button only dismisses the dialog.
     */
    private void showDeleteDialog(long orderId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否删除订单?");
        builder.setPositiveButton("确定", (dialog, which) -> viewModel.deleteOrder(orderId).observe(this, res -> {
            if (res.code == 0) {
                Toast.makeText(this, "删除订单成功", Toast.LENGTH_LONG).show();
                postEvent("order_refresh");
                finish();
            } else {
                Toast.makeText(this, res.msg, Toast.LENGTH_LONG).show();
            }
        }));
        builder.setNegativeButton("手滑了", (dialog, which) -> {
        });
        builder.show();
    }

    /**
     * Follows the delete dialog's flow but requests a refund of the whole order and uses short
     * toasts.
     */
    private void showRefundDialog(long orderId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage( "确定退款吗？");
        builder.setPositiveButton("确定", (dialog, which) -> viewModel.refundOrder(orderId).observe(this, res -> {
            if (res.code == 0) {
                ToastUtils.showShort("申请退款成功");
                postEvent("order_refresh");
                finish();
            } else {
                ToastUtils.showShort(res.msg);
            }
        }));
        builder.setNegativeButton("手滑了", (dialog, which) -> {
        });
        builder.show();
    }

    @Override
    protected void onStringEvent(String message) {
        super.onStringEvent(message);
        if (message.equals("return_success")) {
            finish();
        } else if (message.equals("order_refresh")) {
            finish();
        }
    }

    /**
     * Picks at most one footer from the flags, tested in this order: cancel+pay, refund,
     * confirm+shipping, comment, delete. A flag counts only when it equals 1. For example,
     * showRefund=1 with showComment=1 shows only the remind/refund bar. When no branch matches, no
     * footer is made visible.
     */
    private void bindFooterButtons(OrderData.OrderBean orderBean) {
        OrderButtonBean buttons = orderBean.getButtons();
        // 待付款状态
        if (buttons.getShowCancel() == 1 && buttons.getShowPay() == 1) {
            binding.llPayCancel.setVisibility(View.VISIBLE);
            binding.btnCancel.setOnClickListener(v -> {
                showCancelDialog(orderId);
            });

            binding.btnPay.setOnClickListener(v -> {
                // The answer goes to Alipay or WeChat as in the order list; Alipay data wins when
                // both are present. payV2 has to run off the main thread; its result is not read.
                viewModel.payOrder(orderId).observe(this, payInfoBean -> {
                    if (payInfoBean.getAlipayInfo() != null) {
                        new Thread(() -> new PayTask(this).payV2(payInfoBean.getAlipayInfo().getSignprams(), true)).start();
                    } else if (payInfoBean.getWxpayInfo() != null) {
                        // The WeChat app id is used to create and register the API and also as the
                        // request's appId; the other request fields are copied unchanged from the
                        // server answer.
                        IWXAPI wxApi = WXAPIFactory.createWXAPI(this, payInfoBean.getWxpayInfo().getAppid());
                        wxApi.registerApp(payInfoBean.getWxpayInfo().getAppid());
                        PayReq payReq = new PayReq();
                        payReq.appId = payInfoBean.getWxpayInfo().getAppid();
                        payReq.partnerId = payInfoBean.getWxpayInfo().getPartnerid();
                        payReq.prepayId = payInfoBean.getWxpayInfo().getPrepayid();
                        payReq.nonceStr = payInfoBean.getWxpayInfo().getNoncestr();
                        payReq.timeStamp = payInfoBean.getWxpayInfo().getTimeStamp();
                        payReq.packageValue = payInfoBean.getWxpayInfo().getPackagex();
                        payReq.sign = payInfoBean.getWxpayInfo().getSign();
                        wxApi.sendReq(payReq);
                    }
                });
            });
        }
        // 待发货状态
        else if (buttons.getShowRefund() == 1) {
            binding.llRemind.setVisibility(View.VISIBLE);
            binding.btnDeliveryRefund.setOnClickListener(v -> {
                showRefundDialog(orderId);
            });

            binding.btnRemind.setOnClickListener(v -> {
                remindShipping(orderId);
            });
        } else if (buttons.getShowConfirm() == 1 && buttons.getShowShipping() == 1) {
            binding.llCheckConfirm.setVisibility(View.VISIBLE);
            binding.btnConfirmReceive.setOnClickListener(v -> {
                showConfirmReceiptDialog(orderId);
            });
            binding.btnCheckLogistic.setOnClickListener(v -> {
                LogisticInfoActivity.start(this, orderId);
            });
        } else if (buttons.getShowComment() == 1) {
            binding.btnEvaluate.setVisibility(View.VISIBLE);
            binding.btnEvaluate.setOnClickListener(v -> {
                // The comment screen receives the order id, the store when present, and a new list
                // holding the order's products, which is empty when there are none.
                PublishCommentBean publishCommentBean = new PublishCommentBean();
                ArrayList<CommodityBean> beans = new ArrayList<>();
                publishCommentBean.setOrderId(orderId);
                if (orderBean.getStore() != null) {
                    publishCommentBean.setStoreBean(orderBean.getStore());
                }
                if (orderBean.getProducts() != null) {
                    beans.addAll(orderBean.getProducts());
                }
                publishCommentBean.setCommodityBeans(beans);
                // 评论
                PublishCommentActivity.start(this, publishCommentBean);
            });
        } else if (buttons.getShowDelete() == 1) {
            binding.btnDelete.setVisibility(View.VISIBLE);
            binding.btnDelete.setOnClickListener(v -> {
                showDeleteDialog(orderId);
            });
        }
    }

    /**
     * Builds the row added below the item list. Its contact button opens a store chat with three
     * string args in this order: store name, ChatActivity.TYPE_STORE and store id. Without a
     * store, a tap does nothing.
     */
    private View createFootView(OrderData.OrderBean orderBean){
        View footView = LayoutInflater.from(this).inflate(R.layout.item_order_details_foot, null, false);
        footView.findViewById(R.id.ll_contact_seller).setOnClickListener(v -> {
            if (orderBean.getStore() != null) {
                IntentUtils.startActivity(this, ChatActivity.class, IntentUtils.buildArgs(new String[]{orderBean.getStore().getName(), String.valueOf(ChatActivity.TYPE_STORE), String.valueOf(orderBean.getStore().getId())}));
            }
        });
        return footView;
    }

    /**
     * Confirmation for cancelling an unpaid order, with the same success and failure handling as
     * delete.
     */
    private void showCancelDialog(long orderId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否取消订单");
        builder.setPositiveButton("确定", (dialog, which) -> {
            viewModel.revokeOrder(orderId).observe(this, res -> {
                if (res.code == 0) {
                    Toast.makeText(this, "取消订单成功", Toast.LENGTH_LONG).show();
                    postEvent("order_refresh");
                    finish();
                } else {
                    ToastUtils.showShort( res.msg);
                }
            });

        });
        builder.setNegativeButton("手滑了", (dialog, which) -> {
        });
        builder.show();
    }

    /**
     * On success this dialog calls finish and then posts order_refresh; on failure it shows the
     * server's msg in a long toast.
     */
    private void showConfirmReceiptDialog(long orderId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否确认收货？");
        builder.setPositiveButton("确定", (dialog, which) -> {
            viewModel.confirmOrder(orderId).observe(this, res -> {
                if (res.code == 0) {
                    Toast.makeText(this, "确认收货成功", Toast.LENGTH_LONG).show();
                    finish();
                    postEvent("order_refresh");
                } else {
                    Toast.makeText(this, res.msg, Toast.LENGTH_LONG).show();
                }
            });

        });
        builder.setNegativeButton("手滑了", (dialog, which) -> {
        });
        builder.show();
    }

    /**
     * Remind needs no confirmation and leaves the screen open; it only toasts the outcome.
     */
    private void remindShipping(long orderId) {
        viewModel.remindOrder(orderId).observe(this, res -> {
            if (res.code == 0) {
                ToastUtils.showShort("提醒成功！");
            } else {
                ToastUtils.showShort(res.msg);
            }
        });
    }
}
