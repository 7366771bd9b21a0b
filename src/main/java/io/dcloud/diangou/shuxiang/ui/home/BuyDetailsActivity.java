/*
 * Drives the order-confirmation screen. The caller passes a list of checkout items and an amount,
 * and optionally a topic id. The view model loads the order details, and onDetailsLoaded builds a
 * list with an address header and a coin footer. Choosing a promo, a delivery type, coin use or an
 * address writes into checkoutList and reloads the details, which updates the total shown in
 * tvTotalPrice. Pressing pay requires an address, then may require a pay-password check and a
 * payment-method choice before requestPayment places the order and routes it to Alipay, to WeChat,
 * or straight to the success screen.
 */
package io.dcloud.diangou.shuxiang.ui.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.adapter.OrderDetailsAdapter;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.bean.AddressBean;
import io.dcloud.diangou.shuxiang.bean.CheckoutDetails;
import io.dcloud.diangou.shuxiang.bean.DeliveryType;
import io.dcloud.diangou.shuxiang.bean.PayResultBean;
import io.dcloud.diangou.shuxiang.bean.PromoBean;
import io.dcloud.diangou.shuxiang.data.BuyDetailsData;
import io.dcloud.diangou.shuxiang.data.BuyDetailsInfo;
import io.dcloud.diangou.shuxiang.databinding.ActivityBuyDetailsBinding;
import io.dcloud.diangou.shuxiang.dialog.BaseTextHintPopupView;
import io.dcloud.diangou.shuxiang.dialog.DeliveryTypeDialog;
import io.dcloud.diangou.shuxiang.dialog.LoadingDialogUtils;
import io.dcloud.diangou.shuxiang.dialog.PayPasswordDialog;
import io.dcloud.diangou.shuxiang.dialog.PaymentMethodDialog;
import io.dcloud.diangou.shuxiang.dialog.PromoSelectDialog;
import io.dcloud.diangou.shuxiang.product.CheckoutViewModel;
import io.dcloud.diangou.shuxiang.ui.mine.security.SetPayPwd1Activity;
import io.dcloud.diangou.shuxiang.ui.mine.tools.AddressActivity;
import io.dcloud.diangou.shuxiang.utils.StatusBarUtils;
import io.dcloud.diangou.shuxiang.utils.StringUtils2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 确认结算的界面
 */
public class BuyDetailsActivity extends BaseActivity<CheckoutViewModel, ActivityBuyDetailsBinding> {
    /**
     * Extra key for the topic id. Only the four-argument start sets it, so the two-argument launch
     * leaves thematicId at -1.
     */
    private static final String THEMATIC_ID_KEY = "thematicid_key";
    private OrderDetailsAdapter adapter;
    private static final String CHECKOUT_DETAILS_KEY = "checkout_details";
    private static final String AMOUNT_KEY = "amount";
    /**
     * Items sent with every details and order request. Promo and delivery choices are written into
     * its entries by product position, so later requests carry them.
     */
    private ArrayList<CheckoutDetails> checkoutList;
    /**
     * Delivery address. It stays null until the header finds a complete consignee or the user
     * picks one, and the pay button refuses to continue while it is null.
     */
    private AddressBean address;
    private IWXAPI wxApi;
    /**
     * Amount from the launcher, or -1 when the extra is missing. It is forwarded unchanged to
     * every view-model request.
     */
    private int amount;
    /**
     * Latest loaded details. createAddressHeader, createCoinFooter and startPayment read it, so
     * onDetailsLoaded must set it before the header and footer are built.
     */
    private BuyDetailsData.BuyDetailsBean detailsBean;
    /**
     * Set to 1 when the coin deduction is switched on and 0 otherwise. The footer toggles it, and
     * every details and order request sends it.
     */
    private int useCoin = 0;
    /**
     * A value of -1 means no topic. Any other value hides the coin footer and is sent with each
     * request.
     */
    private int thematicId = -1;

    /**
     * Launches without a topic id, so the activity reads thematicId as -1.
     */
    public static void start(Activity activity, ArrayList<CheckoutDetails> checkoutDetails, int amount) {
        Intent intent = new Intent(activity, BuyDetailsActivity.class);
        intent.putExtra(CHECKOUT_DETAILS_KEY, checkoutDetails);
        intent.putExtra(AMOUNT_KEY, amount);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setupStatusBar(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_details);
        // Reads back the ArrayList that start put in the intent. If the extra is absent,
        // getSerializableExtra gives null.
        checkoutList = (ArrayList<CheckoutDetails>) getIntent().getSerializableExtra(CHECKOUT_DETAILS_KEY);
        amount = getIntent().getIntExtra(AMOUNT_KEY, -1);
        thematicId = getIntent().getIntExtra(THEMATIC_ID_KEY, -1);
        setTitle("订单确认");
        enableFitsSystemWindows();
        showLoading();
        // The first load sends address id 0 because no address has been chosen yet. If the result
        // carries a complete consignee, createAddressHeader adopts it as the address. Every later
        // address change reuses onDetailsLoaded.
        viewModel.loadCheckoutDetails(0, checkoutList, useCoin, amount, thematicId)
                .observe(this, this::onDetailsLoaded);
    }

    public static void start(Activity activity, ArrayList<CheckoutDetails> checkoutDetails, int amount, int thematicId) {
        Intent intent = new Intent(activity, BuyDetailsActivity.class);
        intent.putExtra(CHECKOUT_DETAILS_KEY, checkoutDetails);
        intent.putExtra(AMOUNT_KEY, amount);
        intent.putExtra(THEMATIC_ID_KEY, thematicId);
        activity.startActivity(intent);
    }

    /**
     * A nonzero code shows the message and closes the screen, and a null result leaves the screen
     * unchanged. Otherwise each call builds a new adapter with its header and footer, which is how
     * picking an address rebuilds the whole page.
     */
    private void onDetailsLoaded(BuyDetailsData detailsData) {
        if (detailsData != null && detailsData.getCode() != 0) {
            ToastUtils.showShort(detailsData.getMsg());
            finish();
            return;
        }
        if (detailsData != null && detailsData.getData() != null) {
            showContent();
            detailsBean = detailsData.getData();
            // buildBuyDetailsInfos turns the loaded bean into the row items the adapter shows.
            // Each item keeps getProductPos so the click handlers can find its checkoutList entry.
            adapter = new OrderDetailsAdapter(viewModel.buildBuyDetailsInfos(detailsData.getData()));
            binding.rvBuyDetails.setAdapter(adapter);
            binding.rvBuyDetails.setLayoutManager(new LinearLayoutManager(BuyDetailsActivity.this));
            adapter.addHeaderView(createAddressHeader());
            adapter.addFooterView(createCoinFooter());
            // 是否可以继续下单
            binding.noDeliveryTv.setVisibility(detailsData.getData().getCanContinueCheckout() == 1 ? View.GONE : View.VISIBLE);
            binding.clBottom.setVisibility(detailsData.getData().getCanContinueCheckout() == 1 ? View.VISIBLE : View.GONE);
            // When checkout cannot continue, the server's reason replaces the layout's default
            // text only if the reason is not empty.
            if (detailsData.getData().getCanContinueCheckout() == 0) {
                if (!StringUtils2.isEmpty(detailsData.getData().getCanNotContinueReason())) {
                    binding.noDeliveryTv.setText(detailsData.getData().getCanNotContinueReason());
                }
            }
            // A click on a row's discount or delivery area opens a picker. The choice updates that
            // row's text and its checkoutList entry, then refreshOrderAmount reloads the total
            // without rebuilding the rows.
            adapter.setOnItemChildClickListener((BaseQuickAdapter<?, ?> adapter, View view, int position) -> {
                int id = view.getId();
                BuyDetailsInfo detailsInfo = (BuyDetailsInfo) adapter.getItem(position);
                switch (id) {
                    case R.id.ll_shop_discount:
                        List<PromoBean> promoBeans = detailsInfo.getPromos();
                        if (promoBeans != null && promoBeans.size() > 0) {
                            PromoSelectDialog.create(BuyDetailsActivity.this, promoBeans)
                                    .setListener(promoBean -> {
                                        // The row is looked up at position + 1 because the address
                                        // header takes the first adapter position.
                                        TextView promoView = (TextView) adapter.getViewByPosition(position + 1, R.id.tv_discount_title);
                                        if (promoView != null) {
                                            promoView.setText(promoBean.getTitle());
                                        }
                                        // The promo id is written to the item found through
                                        // getProductPos, so the refresh and the final order both
                                        // carry it.
                                        checkoutList.get(detailsInfo.getProductPos()).setPromoId(promoBean.getId());
                                        refreshOrderAmount(checkoutList);
                                    })
                                    .showDialog();
                        } else {
                            Toast.makeText(BuyDetailsActivity.this, "店铺暂无优惠劵", Toast.LENGTH_LONG).show();
                        }
                        break;
                    case R.id.ll_deliver_type:
                        List<DeliveryType> types = detailsInfo.getDeliveryTypes();
                        // A click does nothing when the row offers no delivery types.
                        if (types != null && types.size() > 0) {
                            DeliveryTypeDialog
                                    .create(BuyDetailsActivity.this, types)
                                    .setOnDeliveryTypeSelectListener(deliveryType -> {
                                        TextView typeView = (TextView) adapter.getViewByPosition(position + 1, R.id.tv_delivery);
                                        if (typeView != null) {
                                            typeView.setText(deliveryType.getTitle());
                                        }
                                        TextView feeView = (TextView) adapter.getViewByPosition(position + 1, R.id.tv_postage_free);
                                        if (feeView != null) {
                                            // Only a fee that is exactly "0" shows the
                                            // free-shipping text. Any other string, "0.00"
                                            // included, is shown after a yuan sign.
                                            if (deliveryType.getFee().equals("0")) {
                                                feeView.setText("快递免邮");
                                            } else {
                                                feeView.setText("￥" + deliveryType.getFee());
                                            }
                                        }
                                        checkoutList.get(detailsInfo.getProductPos()).setDeliveryTypeId(deliveryType.getId());
                                        refreshOrderAmount(checkoutList);
                                    })
                                    .display();
                        }
                        break;
                }
            });
            // The total is shown with a leading yuan sign. choosePaymentMethod strips the first
            // character before parsing, so this format must stay in step with that code.
            binding.tvTotalPrice.setText("￥" + detailsData.getData().getTotalOrderAmount());
            // The pay listener is set again on each load. Without an address it only shows a
            // toast.
            binding.btnPay.setOnClickListener(v -> {
                if (address == null) {
                    ToastUtils.showShort("请选择收货地址!");
                    return;
                }
                startPayment();
            });
        }
    }




    /**
     * With coins off, or a coin balance of exactly "0", the method dialog opens at once with the
     * displayed total. Otherwise, using coins needs the pay password. A user without one is first
     * sent to set it, and a verified password leads on to choosePaymentMethod.
     */
    private void startPayment() {
        if (useCoin != 1 || detailsBean.getDianCoin().getBalance().equals("0")) {
            String amount = binding.tvTotalPrice.getText().toString();
            PaymentMethodDialog dialog = new PaymentMethodDialog(this, amount);
            dialog.setListener((dlg, method) -> requestPayment(method));
            dialog.showDialog();
        } else {
            // A value of 0 sends the user to the set-password screen before any verification.
            int hasPayPwd = viewModel.getUser().getHasPayPassword();
            if (hasPayPwd == 0) {
                Intent intent = new Intent(BuyDetailsActivity.this, SetPayPwd1Activity.class);
                // Once a password has been set, the password dialog opens. The flow continues to
                // choosePaymentMethod only when verification returns "success".
                startActivityForResult(intent, (resultCode, data) -> {
                    if (resultCode == RESULT_OK) {
                        PayPasswordDialog dialog = new PayPasswordDialog(BuyDetailsActivity.this);
                        dialog.setListener((dlg, passwordView, passWord) -> {
                                    // The check reports the text "success" on a match. Any other
                                    // text is shown as an error, and the entry is cleared for
                                    // another try.
                                    viewModel.checkPayPassword(passWord).observe(this, str -> {
                                        if (str.equals("success")) {
                                            choosePaymentMethod();
                                            dlg.dismiss();
                                        } else {
                                            ToastUtils.showShort(str);
                                            dlg.clearPassword();
                                            passwordView.setPassWordLength(0);
                                        }
                                    });
                                }
                        ).showPayDialog();
                    }
                });
            } else {
                // Runs the same verification as the branch above, for a user who already has a
                // password.
                PayPasswordDialog dialog = new PayPasswordDialog(this);
                dialog.setListener((dlg, passwordView, passWord) -> {
                            viewModel.checkPayPassword(passWord).observe(this, str -> {
                                if (str.equals("success")) {
                                    choosePaymentMethod();
                                    dlg.dismiss();
                                } else {
                                    ToastUtils.showShort(str);
                                    dlg.clearPassword();
                                    passwordView.setPassWordLength(0);
                                }
                            });
                        }
                ).showPayDialog();
            }
        }

    }

    /**
     * Strips the leading yuan sign and parses the rest as a decimal. A positive total opens the
     * method dialog. A total of zero or less skips the dialog and calls requestPayment with the
     * fixed code 10. For example, "￥12.50" parses to 12.50 and opens the dialog, while "￥0" goes
     * straight to requestPayment(10).
     */
    private void choosePaymentMethod() {
        String amount = binding.tvTotalPrice.getText().toString();
        String money = amount.substring(1);
        if (new BigDecimal(money).compareTo(BigDecimal.ZERO) > 0) {
            PaymentMethodDialog dialog = new PaymentMethodDialog(BuyDetailsActivity.this, amount);
            dialog.setListener((dlg, payMethod) -> {
                requestPayment(payMethod);
                dlg.dismiss();
            });
            dialog.showDialog();
        } else {
            requestPayment(10);
        }
    }

    /**
     * Builds the coin footer from getDianCoin. When that is null, the bare inflated view comes
     * back with no texts or listeners.
     */
    private View createCoinFooter() {
        View view = LayoutInflater.from(this).inflate(R.layout.buy_details_foot, null, false);
        ImageView coinView = view.findViewById(R.id.iv_use);
        TextView coinDescView = view.findViewById(R.id.tv_coin_description);
        if (detailsBean.getDianCoin() != null) {

            if (thematicId == -1) {
                // Outside a topic, the footer is shown only when getCanUse is 1.
                view.setVisibility(detailsBean.getDianCoin().getCanUse() == 1 ? View.VISIBLE : View.GONE);
            } else {
                // 专题页面不需要显示点电
                view.setVisibility(View.GONE);
            }

            if (!StringUtils2.isBlank(detailsBean.getDianCoin().getDescription())) {
                coinDescView.setText(detailsBean.getDianCoin().getDescription());
            }

            TextView coinHintView = view.findViewById(R.id.tv_coin_hint);
            if (!StringUtils2.isBlank(detailsBean.getDianCoin().getRemark())) {
                coinHintView.setText(detailsBean.getDianCoin().getRemark());
            }
            // The balance is parsed as an integer. Non-integer text such as "1.5" throws, the
            // exception is swallowed, the icon keeps the state that follows useCoin, and the
            // toggle stays clickable.
            final String balance = detailsBean.getDianCoin().getBalance();
            // The icon first follows useCoin, and then a balance of zero or less overrides it with
            // the unchecked image.
            if (useCoin == 1) {
                coinView.setImageResource(R.mipmap.select);
            }
            try {
                if (Integer.parseInt(balance) <= 0) {
                    coinView.setImageResource(R.mipmap.selector_unchecked);
                }
            } catch (NumberFormatException e) {
                e.fillInStackTrace();
            }
            // A tap does nothing while the balance is zero or less. Otherwise it flips useCoin
            // between 0 and 1, swaps the icon and reloads the total.
            view.findViewById(R.id.ll_coin_help).setOnClickListener(v -> {
                try {
                    if (Integer.parseInt(balance) <= 0) {
                        return;
                    }
                } catch (NumberFormatException e) {
                    e.fillInStackTrace();
                }
                if (useCoin == 1) {
                    useCoin = 0;
                    coinView.setImageResource(R.mipmap.unselect);
                } else if (useCoin == 0) {
                    useCoin = 1;
                    coinView.setImageResource(R.mipmap.select);
                }
                refreshOrderAmount(checkoutList);
            });

            // The help icon opens a popup about converting coins to cash, using reference.get() as
            // the context.
            view.findViewById(R.id.dianbi_query_img).setOnClickListener(v ->
                    new XPopup.Builder(reference.get()).isDestroyOnDismiss(true)
                            .dismissOnBackPressed(false)
                            .asCustom(new BaseTextHintPopupView(reference.get(),
                                    "关于树叶抵扣现金的说明",
                                    "树叶抵现需扣除10%的手续费具体算法为，以X\n" +
                                            "树叶为例：抵现的金额为X÷110%"))
                            .show()
            );
        }
        return view;
    }

    /**
     * Fills the header only when the consignee and its name, mobile, region path and street detail
     * are all present. Only in that case is address set, so an incomplete consignee leaves address
     * null and pay blocked.
     */
    private View createAddressHeader() {
        View addressLayout = LayoutInflater.from(this).inflate(R.layout.address_layout, null, false);
        final TextView receiverView = addressLayout.findViewById(R.id.tv_receiver);
        final TextView receiverPhoneView = addressLayout.findViewById(R.id.tv_receiver_phone);
        final TextView detailsAddress = addressLayout.findViewById(R.id.tv_details_address);
        if (detailsBean.getConsignee() == null
                || detailsBean.getConsignee().getConsignee() == null
                || detailsBean.getConsignee().getMobile() == null
                || detailsBean.getConsignee().getRegionPath() == null
                || detailsBean.getConsignee().getStreetDetail() == null
        ) {
            detailsAddress.setText("请选择收货地址");
        } else {
            address = detailsBean.getConsignee();
            receiverView.setText(detailsBean.getConsignee().getConsignee());
            receiverPhoneView.setText(detailsBean.getConsignee().getMobile());
            detailsAddress.setText(detailsBean.getConsignee().getRegionPath() + " " + detailsBean.getConsignee().getStreetDetail());
        }
        // Opens the address list in selection mode with is_select set to 1. On RESULT_OK, the
        // picked address replaces the field and the details are reloaded for its id, which
        // rebuilds the list through onDetailsLoaded.
        addressLayout.setOnClickListener(v -> {
            Intent intent = new Intent(BuyDetailsActivity.this, AddressActivity.class);
            intent.putExtra("is_select", 1);
            startActivityForResult(intent, (resultCode, data) -> {
                if (resultCode == Activity.RESULT_OK) {
                    address = (AddressBean) data.getSerializableExtra("address_bean");
                    receiverView.setText(address.getConsignee());
                    receiverPhoneView.setText(address.getMobile());
                    detailsAddress.setText(address.getRegionPath() + " " + address.getStreetDetail());
                    viewModel.loadCheckoutDetails(address.getId(), checkoutList, useCoin, amount, thematicId).observe(this, BuyDetailsActivity.this::onDetailsLoaded);
                }
            });
        });
        return addressLayout;
    }

    /**
     * Places the order with the current address, items, coin flag and method. The response picks
     * the route in this order: Alipay info, then WeChat info, and otherwise a non-blank order
     * number opens the success screen directly.
     */
    private void requestPayment(int payMethod) {
        // Only the loading message is changed here. The dialog is dismissed when the order
        // response arrives.
        LoadingDialogUtils.updateMessage("加载中");
        viewModel.placeOrder(address.getId(), checkoutList, useCoin, payMethod, amount, thematicId).observe(this, bean -> {
            LoadingDialogUtils.dismissLoading();
            if (bean.getAlipayInfo() != null) {
                // 支付宝支付
                Runnable payRunnable = () -> {
                    PayTask alipay = new PayTask(BuyDetailsActivity.this);
                    Map<String, String> result = alipay.payV2(bean.getAlipayInfo().getSignprams(), true);
                    Message msg = new Message();
                    msg.what = PAY_RESULT_WHAT;
                    msg.obj = result;
                    payHandler.sendMessage(msg);
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } else if (bean.getWxpayInfo() != null) {
                // 微信支付
                wxApi = WXAPIFactory.createWXAPI(this, bean.getWxpayInfo().getAppid());
                wxApi.registerApp(bean.getWxpayInfo().getAppid());
                PayReq request = new PayReq();
                request.appId = bean.getWxpayInfo().getAppid();
                request.partnerId = bean.getWxpayInfo().getPartnerid();
                request.prepayId = bean.getWxpayInfo().getPrepayid();
                request.nonceStr = bean.getWxpayInfo().getNoncestr();
                request.timeStamp = bean.getWxpayInfo().getTimeStamp();
                request.packageValue = bean.getWxpayInfo().getPackagex();
                request.sign = bean.getWxpayInfo().getSign();
                wxApi.sendReq(request);
            } else {
                if (!StringUtils2.isBlank(bean.getNumber())) {
                    Intent intent = new Intent(BuyDetailsActivity.this, CheckoutSuccessActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    private static final int PAY_RESULT_WHAT = 1;

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == PAY_RESULT_WHAT) {
                @SuppressWarnings("unchecked")
                PayResultBean resultBean = new PayResultBean((Map<String, String>) msg.obj);
                String resultInfo = resultBean.getResult();
                String resultStatus = resultBean.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    Intent intent = new Intent(BuyDetailsActivity.this, CheckoutSuccessActivity.class);
                    startActivity(intent);
                }
            }
        }

    };

    /**
     * Reloads the details with the current selections and updates only the total text, not the
     * rows. It sends address id 0 when no address is set or its id is 0, the same value the first
     * load uses.
     */
    private void refreshOrderAmount(ArrayList<CheckoutDetails> checkoutList) {
        if (address == null || address.getId() == 0) {
            viewModel.loadCheckoutDetails(0, checkoutList, useCoin, amount, thematicId)
                    .observe(this, buyDetailsData -> binding.tvTotalPrice.setText("￥" + buyDetailsData.getData().getTotalOrderAmount()));
        } else {
            viewModel.loadCheckoutDetails(address.getId(), checkoutList, useCoin, amount, thematicId)
                    .observe(this, buyDetailsData -> binding.tvTotalPrice.setText("￥" + buyDetailsData.getData().getTotalOrderAmount()));
        }
    }

    @Override
    protected void onStringEvent(String key) {
        // A WeChat success arrives as this string event rather than as a result callback. Only
        // this key opens the success screen.
        if (key.equals("wechat_pay_success")) {
            Intent intent = new Intent(BuyDetailsActivity.this, CheckoutSuccessActivity.class);
            startActivity(intent);
        }
    }


}
