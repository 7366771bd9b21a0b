/*
 * Collects an SMS verification code for the mobile number passed in the launching intent and
 * reports the outcome back to the caller. The "type" extra chooses the flow. With 0, the code is
 * returned as the "smsCode" result as soon as the password layout reports it complete. With 1 (or
 * any other value), the code is first checked through the view model, SetPasswordActivity is
 * opened, and the chosen password is returned as the "password" result. Every view model call
 * yields a string: "success" means it worked, and anything else is shown as a toast.
 */
package io.dcloud.diangou.shuxiang.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.databinding.ActivityCertifyBinding;
import io.dcloud.diangou.shuxiang.utils.StatusBarUtils;
import io.dcloud.diangou.shuxiang.viewmodel2.SmsViewModel;
import io.dcloud.diangou.shuxiang.widget.PasswordLayout;

public class CertifyActivity extends BaseActivity<SmsViewModel, ActivityCertifyBinding> {

    /**
     * Extra keys read in onCreate. LoginActivity builds its intent with the same literal keys
     * "type" and "mobile", so renaming these breaks that caller.
     */
    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_MOBILE = "mobile";

    private int type;
    private String mobile;

    /**
     * Checks the entered SMS code; on success lets the user set a password and returns it.
     */
    private void verifySmsCode(String smsCode) {
        // Only the literal "success" counts as passing, and any other string is toasted as the
        // error message. On success, the password from SetPasswordActivity is forwarded as this
        // activity's own result. A non-OK result from that screen leaves this one open for another
        // try.
        viewModel.checkSmsCode(mobile, smsCode).observe(this, s -> {
            if (s.equals("success")) {
                final Intent intent = new Intent(CertifyActivity.this, SetPasswordActivity.class);
                intent.putExtra("mobile", mobile);
                startActivityForResult(intent, (resultCode, data) -> {
                    if (resultCode == RESULT_OK) {
                        final String password = data.getStringExtra("password");
                        setResult(RESULT_OK, new Intent().putExtra("password", password));
                        finish();
                    }
                });
            } else {
                Toast.makeText(CertifyActivity.this, s, Toast.LENGTH_LONG).show();
            }
        });
    }

    public static void start(Activity activity, int type, String mobile) {
        Intent intent = new Intent(activity, CertifyActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_MOBILE, mobile);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certify);
        enableFitsSystemWindows();

        // A missing type extra defaults to 0, the login flow. Mobile is null when its extra is
        // absent.
        type = getIntent().getIntExtra(EXTRA_TYPE, 0);
        mobile = getIntent().getStringExtra(EXTRA_MOBILE);

        // Only types 0 and 1 set a title and start the resend countdown on entry. Other values
        // keep the default title with no countdown running.
        if (type == 0) {
            setTitle("验证码输入");
            binding.btnSendCode.startCountDown();
        } else if (type == 1) {
            setTitle("新用户注册");
            binding.btnSendCode.startCountDown();
        }

        showContent();

        // The countdown restarts on every tap before the request returns, so the button is
        // throttled even when sending fails. The purpose string sent with the request follows
        // type, and any type other than 0 or 1 sends nothing.
        binding.btnSendCode.setOnClickListener(v -> {
            binding.btnSendCode.startCountDown();
            if (type == 0) {
                viewModel.sendSmsCode(mobile, "login").observe(this, s -> {
                    if (s.equals("success")) {
                        Toast.makeText(this, "验证码已发送，请注意查收！", Toast.LENGTH_LONG).show();
                        binding.btnSendCode.startCountDown();
                    } else {
                        Toast.makeText(this, s, Toast.LENGTH_LONG).show();
                    }
                });
            } else if (type == 1) {
                viewModel.sendSmsCode(mobile, "register").observe(this, s -> {
                    if (s.equals("success")) {
                        Toast.makeText(this, "验证码已发送，请注意查收！", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(this, s, Toast.LENGTH_LONG).show();
                    }
                });
            }
        });

        binding.passwordLayout.setPwdChangeListener(new PasswordLayout.OnPwdChangeListener() {
            @Override
            public void onPasswordChanged(String password) {
            }

            @Override
            public void onPasswordComplete(String password) {
                // Type 0 hands the raw code back so the caller performs the login itself, as
                // LoginActivity.loginWithSmsCode does. Every other type verifies the code here
                // first.
                if (type == 0) {
                    setResult(RESULT_OK, new Intent().putExtra("smsCode", password));
                    finish();
                } else {
                    verifySmsCode(password);
                }
            }

            @Override
            public void onPasswordCleared() {
            }
        });
    }
}
