/*
 * Confirms removal of a bound Alipay or WeChat account with an SMS code. start passes the account
 * type as an extra, and onCreate reads it before initView. initView uses the type to pick the
 * title, icon and shown name from the stored user, then wires the buttons. The countdown view
 * sends a code through the view model. The confirm button sends the type and entered code to
 * unbindAccount; on "success" it clears the matching account in the stored user and closes, and
 * PayBindingActivity picks up the change in its onResume.
 */
package io.dcloud.diangou.shuxiang.ui.mine.security;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.bean.UserBean;
import io.dcloud.diangou.shuxiang.databinding.ActivityPayUnbindingBinding;
import io.dcloud.diangou.shuxiang.utils.StatusBarUtils;
import io.dcloud.diangou.shuxiang.viewmodel.PaymentViewModel;

/**
 * 支付宝或微信 绑定状态下的页面
 */
public class PayUnbingdingActivity extends BaseActivity<PaymentViewModel, ActivityPayUnbindingBinding> {

    /**
     * ALIPAY_TYPE or WECHAT_TYPE from the launching intent, or 0 when the extra is missing; with
     * 0, no title, icon or name is set.
     */
    private int payType;

    /**
     * 支付宝
     */
    public static final int ALIPAY_TYPE = 1;
    /**
     * 微信
     */
    public static final int WECHAT_TYPE = 2;

    /**
     * Key shared by start, which writes the type, and onCreate, which reads it.
     */
    private static final String EXTRA_PAY_TYPE = "alipay_type";

    private void initView() {
        if (payType == ALIPAY_TYPE) {
            setTitle("支付宝绑定");
            Glide.with(this).load(R.drawable.alipay_icon).into(binding.imageView);
            binding.messageView.setText(viewModel.getUser().getAlipayName());
        } else if (payType == WECHAT_TYPE) {
            setTitle("微信绑定");
            Glide.with(this).load(R.drawable.wechat_icon).into(binding.imageView);
            binding.messageView.setText(viewModel.getUser().getWechatName());
        }
        enableFitsSystemWindows();
        binding.countdownView.setOnClickListener(v -> {
            // The countdown starts on the tap itself, whether or not the send later succeeds.
            binding.countdownView.startCountDown();
            viewModel.sendSmsCode().observe(this, result -> {
                if (result.equals("success")) {
                    Toast.makeText(this, "验证码已发送，请注意查收！", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, result, Toast.LENGTH_LONG).show();
                }
            });
        });
        binding.button.setOnClickListener(v -> {
            String code = binding.editText.getText().toString();
            // Only empty input is rejected here; a non-empty code of any length goes to the
            // server.
            if (code.length() > 0) {
                viewModel.unbindAccount(payType, code).observe(this, result -> {
                    if (result.equals("success")) {
                        Toast.makeText(this, "解绑成功", Toast.LENGTH_LONG).show();
                        UserBean userBean = viewModel.getUser();
                        if (payType == ALIPAY_TYPE) {
                            // Clearing the account alone is enough, because PayBindingActivity
                            // shows an account as unbound whenever it is empty.
                            userBean.setAlipayAccount("");
                            viewModel.saveUser(userBean);
                            String logText = "initView: " + viewModel.getUser().toString();
                        } else if (payType == WECHAT_TYPE) {
                            userBean.setWxpayAccount("");
                            viewModel.saveUser(userBean);
                        }
                        finish();
                    } else {
                        Toast.makeText(this, result, Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                Toast.makeText(this, "请输入验证码！", Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Called by PayBindingActivity with ALIPAY_TYPE or WECHAT_TYPE.
     */
    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, PayUnbingdingActivity.class);
        intent.putExtra(EXTRA_PAY_TYPE, type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_unbinding);
        // Must be read before initView, which branches on it.
        payType = getIntent().getIntExtra(EXTRA_PAY_TYPE, 0);
        initView();
        showContent();
    }
}
