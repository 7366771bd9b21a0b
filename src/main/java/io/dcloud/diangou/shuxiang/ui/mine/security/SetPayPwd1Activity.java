/*
 * Verifies the user's phone by SMS as the first step of setting a payment password. onCreate sends
 * a code to the stored mobile number at once, and the resend button repeats the send; each
 * successful send starts the resend timer. When all code boxes are filled, the code is checked,
 * and on success SetPayPwd2Activity opens with a title. When that chain reports RESULT_OK, this
 * screen passes it back and closes. The inner timer controls the resend button's text and enabled
 * state, and onDestroy cancels it.
 */
package io.dcloud.diangou.shuxiang.ui.mine.security;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Toast;

import androidx.annotation.Nullable;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.databinding.ActivitySetPayPwd1Binding;
import io.dcloud.diangou.shuxiang.utils.CommonUtils;
import io.dcloud.diangou.shuxiang.utils.StatusBarUtils;
import io.dcloud.diangou.shuxiang.utils.StringUtils2;
import io.dcloud.diangou.shuxiang.viewmodel.AccountViewModel2;
import io.dcloud.diangou.shuxiang.widget.PasswordLayout;

public class SetPayPwd1Activity extends BaseActivity<AccountViewModel2, ActivitySetPayPwd1Binding> {

    /**
     * Created once in onCreate, before the first send, so both send paths and onDestroy can use
     * it.
     */
    private ResendCountDownTimer resendCountDownTimer;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pay_pwd1);
        // Runs for 60 000 ms and ticks every 1 000 ms.
        resendCountDownTimer = new ResendCountDownTimer(60 * 1000, 1000);

        // Each later step needs the mobile number, so a missing view model, missing user or blank
        // number closes the screen before any SMS is sent.
        if ((viewModel == null) || viewModel.getUser() == null ||
                StringUtils2.isBlank(viewModel.getUser().getMobile())) {
            finish();
            return;
        }
        viewModel.sendSms(viewModel.getUser().getMobile()).observe(this, result -> {
            if (result.equals("success")) {
                // Each tick disables the resend button, so no second send can start until the
                // timer finishes.
                resendCountDownTimer.start();
            } else {
                Toast.makeText(this, result, Toast.LENGTH_LONG).show();
            }

        });

        binding.topText.setText("为确认身份，我们已发送验证码到手机号：" + viewModel.getUser().getMobile() + "进行验证。");

        initView();

        showContent();
    }

    private void initView() {
        setTitle("设置支付密码");

        enableFitsSystemWindows();

        binding.sendCodeButton.setOnClickListener(v -> {
            // Disabled before the request so repeated taps don't send several codes; a failure
            // re-enables it, and on success the timer takes over.
            binding.sendCodeButton.setEnabled(false);
            viewModel.sendSms(viewModel.getUser().getMobile()).observe(this, result -> {
                if (result.equals("success")) {
                    resendCountDownTimer.start();
                } else {
                    binding.sendCodeButton.setEnabled(true);
                    Toast.makeText(this, result, Toast.LENGTH_LONG).show();
                }
            });
        });

        binding.passwordLayout.setPwdChangeListener(new PasswordLayout.PasswordChangeListener() {

            @Override
            public void onPasswordComplete(String password) {
                // The code is checked once all its digits are in (checking each partial code
                // failed and cleared the boxes after the first digit). A failed check clears the
                // input.
                viewModel.checkSmsCode(viewModel.getUser().getMobile(), password).observe(SetPayPwd1Activity.this, result -> {
                    if (result.equals("success")) {
                        Intent intent = new Intent(SetPayPwd1Activity.this, SetPayPwd2Activity.class);
                        // The literal key matches SetPayPwd2Activity's EXTRA_TITLE, which becomes
                        // that screen's title.
                        intent.putExtra("title", "设置支付密码");
                        // Receives SetPayPwd2Activity's result, which passes on RESULT_OK from
                        // SetPayPwd3Activity once the password is saved; only then does this
                        // screen close with RESULT_OK.
                        startActivityForResult(intent, (resultCode, data) -> {
                            if (resultCode == RESULT_OK) {
                                setResult(RESULT_OK);
                                finish();
                            }
                        });
                    } else {
                        binding.passwordLayout.clearPassword();
                    }
                });
            }

            @Override
            public void onPasswordChanged(String password) {

            }

            @Override
            public void onPasswordCleared() {

            }
        });
    }


    @Override
    protected void onDestroy() {
        if (resendCountDownTimer != null) {
            // Stops pending ticks so they don't reach the views after the activity is gone.
            resendCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    private class ResendCountDownTimer extends CountDownTimer {

        public ResendCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Skips the update if the binding or the button is no longer there when the last
            // callback fires.
            if (binding == null || binding.sendCodeButton == null) {
                return;
            }
            binding.sendCodeButton.setEnabled(true);
            binding.sendCodeButton.setText("重新发送");
            binding.sendCodeButton.setTextColor(CommonUtils.getColor(R.color.colorTheme));
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            if (binding == null || binding.sendCodeButton == null) {
                return;
            }
            binding.sendCodeButton.setEnabled(false);
            // Integer division drops the fraction: 42 900 ms left shows 重新发送(42).
            binding.sendCodeButton.setText("重新发送(" + millisUntilFinished / 1000 + ")");
        }
    }
}
