package io.dcloud.diangou.shuxiang.ui.wallet.child;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.bean.UserBean;
import io.dcloud.diangou.shuxiang.databinding.ActivityCashBinding;
import io.dcloud.diangou.shuxiang.dialog.PayPasswordDialog;
import io.dcloud.diangou.shuxiang.ui.mine.security.NameCertificationActivity;
import io.dcloud.diangou.shuxiang.ui.mine.security.PayBindingActivity;
import io.dcloud.diangou.shuxiang.ui.mine.security.SetPayPwd1Activity;
import io.dcloud.diangou.shuxiang.utils.CommonUtils;
import io.dcloud.diangou.shuxiang.viewmodel.wallet.PaymentViewModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Withdraws coins to the bound Alipay or WeChat account. The user picks the account, enters a
 * number of coins (10 coins are 1 yuan, as the wallet shows) and confirms with the pay password;
 * the account must be real-name certified. Unbound accounts lead to the payment binding screen.
 */
public class CashActivity extends BaseActivity<PaymentViewModel, ActivityCashBinding> {

    private static final String EXTRA_COIN = "coin";
    /** payWay of withdraw/submit, the same codes as the checkout's payment methods. */
    private static final int PAY_WAY_WECHAT = 10;
    private static final int PAY_WAY_ALIPAY = 20;

    /** Coins the user can withdraw, as the wallet passed them. */
    private String coin;
    /** The chosen account: PAY_WAY_ALIPAY, PAY_WAY_WECHAT or 0 for none. */
    private int payWay;

    public static void start(Activity activity, String coin) {
        Intent intent = new Intent(activity, CashActivity.class);
        intent.putExtra(EXTRA_COIN, coin);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash);
        setNoTitle();
        enableFitsSystemWindows();
        coin = getIntent().getStringExtra(EXTRA_COIN);
        initView();
        showContent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the binding screen the accounts may have changed.
        showAccounts();
    }

    private void initView() {
        binding.toolbarLayout.toolbar.setTitle("提现");
        binding.toolbarLayout.toolbar.setNavigationIcon(R.drawable.left_arrow);
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(v -> finish());
        binding.toolbarLayout.toolbarRightBtn.setVisibility(View.GONE);

        binding.cashText.setText("可提现点币：" + (TextUtils.isEmpty(coin) ? "0" : coin));
        binding.tvAmountReceived.setText("到账金额：￥0.00");
        binding.etCashBalance.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.tvAmountReceived.setText("到账金额：￥" + toYuan(s.toString()));
            }
        });

        binding.llAliPay.setOnClickListener(v -> selectAccount(PAY_WAY_ALIPAY));
        binding.llWechatPay.setOnClickListener(v -> selectAccount(PAY_WAY_WECHAT));
        binding.alipayGoBinding.setOnClickListener(v -> startActivity(new Intent(this, PayBindingActivity.class)));
        binding.wechatGoBinding.setOnClickListener(v -> startActivity(new Intent(this, PayBindingActivity.class)));
        binding.btnCash.setOnClickListener(v -> withdraw());
    }

    /** Shows for each account whether it is bound: its name, or 未绑定 with a 去绑定 link. */
    private void showAccounts() {
        UserBean user = viewModel.getUser();
        boolean alipayBound = user != null && !TextUtils.isEmpty(user.getAlipayAccount());
        boolean wechatBound = user != null && !TextUtils.isEmpty(user.getWxpayAccount());
        binding.cashToAlipay.setText(alipayBound ? "提现到支付宝（" + user.getAlipayAccount() + "）" : "提现到支付宝");
        binding.alipayNoBinding.setVisibility(alipayBound ? View.GONE : View.VISIBLE);
        binding.alipayGoBinding.setVisibility(alipayBound ? View.GONE : View.VISIBLE);
        binding.alipayArrow.setVisibility(alipayBound ? View.GONE : View.VISIBLE);
        binding.cashToWechat.setText(wechatBound ? "提现到微信（" + nonNull(user.getWechatName()) + "）" : "提现到微信");
        binding.wechatNoBinding.setVisibility(wechatBound ? View.GONE : View.VISIBLE);
        binding.wechatGoBinding.setVisibility(wechatBound ? View.GONE : View.VISIBLE);
        binding.wechatArrow.setVisibility(wechatBound ? View.GONE : View.VISIBLE);
        // A choice whose account got unbound is dropped; a single bound account is chosen for the user.
        if ((payWay == PAY_WAY_ALIPAY && !alipayBound) || (payWay == PAY_WAY_WECHAT && !wechatBound)) {
            payWay = 0;
        }
        if (payWay == 0 && alipayBound != wechatBound) {
            payWay = alipayBound ? PAY_WAY_ALIPAY : PAY_WAY_WECHAT;
        }
        showSelection();
    }

    private void selectAccount(int way) {
        UserBean user = viewModel.getUser();
        String account = user == null ? null : way == PAY_WAY_ALIPAY ? user.getAlipayAccount() : user.getWxpayAccount();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showShort(way == PAY_WAY_ALIPAY ? "请先绑定支付宝" : "请先绑定微信");
            startActivity(new Intent(this, PayBindingActivity.class));
            return;
        }
        payWay = way;
        showSelection();
    }

    /** The chosen account's row is shaded. */
    private void showSelection() {
        int selected = CommonUtils.getColor(R.color.grayf6);
        int normal = CommonUtils.getColor(R.color.whiteColor);
        binding.llAliPay.setBackgroundColor(payWay == PAY_WAY_ALIPAY ? selected : normal);
        binding.llWechatPay.setBackgroundColor(payWay == PAY_WAY_WECHAT ? selected : normal);
    }

    /** Checks the input and the certification, then asks for the pay password. */
    private void withdraw() {
        if (payWay == 0) {
            ToastUtils.showShort("请选择提现账户");
            return;
        }
        String amount = binding.etCashBalance.getText().toString().trim();
        BigDecimal value = parse(amount);
        if (value == null || value.signum() <= 0) {
            ToastUtils.showShort("请输入提现点币数量");
            return;
        }
        BigDecimal balance = parse(coin);
        if (balance == null || value.compareTo(balance) > 0) {
            ToastUtils.showShort("可提现点币不足");
            return;
        }
        viewModel.checkAuth().observe(this, authData -> {
            // isAuth: 0 not submitted, 1 under review, 2 certified, 3 rejected.
            int isAuth = authData == null || authData.getData() == null ? 0 : authData.getData().getIsAuth();
            if (isAuth == 2) {
                askPayPassword(amount);
            } else if (isAuth == 1) {
                ToastUtils.showShort("实名认证审核中，请稍后再试");
            } else {
                ToastUtils.showShort("请先完成实名认证");
                startActivity(new Intent(this, NameCertificationActivity.class));
            }
        });
    }

    /** Without a pay password the user sets one first; the withdrawal goes out once it is confirmed. */
    private void askPayPassword(String amount) {
        UserBean user = viewModel.getUser();
        if (user != null && user.getHasPayPassword() == 0) {
            startActivityForResult(new Intent(this, SetPayPwd1Activity.class), (resultCode, data) -> {
                if (resultCode == RESULT_OK) {
                    showPasswordDialog(amount);
                }
            });
        } else {
            showPasswordDialog(amount);
        }
    }

    private void showPasswordDialog(String amount) {
        PayPasswordDialog dialog = new PayPasswordDialog(this);
        dialog.setListener((dlg, passwordView, password) ->
                viewModel.checkPayPassword(password).observe(this, result -> {
                    if ("success".equals(result)) {
                        dlg.dismiss();
                        submit(amount);
                    } else {
                        ToastUtils.showShort(result);
                        dlg.clearPassword();
                        passwordView.setPassWordLength(0);
                    }
                }));
        dialog.showPayDialog();
    }

    private void submit(String amount) {
        showLoading();
        // withdraw/submit takes the amount in yuan, the box holds coins
        viewModel.submitWithdraw(payWay, toYuan(amount)).observe(this, msg -> {
            showContent();
            if ("success".equals(msg)) {
                ToastUtils.showShort("提现申请已提交");
                finish();
            } else {
                ToastUtils.showShort(msg);
            }
        });
    }

    /** Coins to yuan at 10 coins a yuan, two decimals; "0.00" for no or bad input. */
    private static String toYuan(String coins) {
        BigDecimal value = parse(coins);
        if (value == null) {
            return "0.00";
        }
        return value.divide(BigDecimal.TEN, 2, RoundingMode.DOWN).toPlainString();
    }

    private static BigDecimal parse(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }
}
