/*
 * Signs a user in either with mobile number and password or with an SMS code, then finishes, first
 * opening BannerH5Activity when a target URL was passed in. Password mode calls the view model
 * directly. SMS mode first asks for a code to be sent, then opens CertifyActivity with type 0 and
 * logs in with the code it returns. The registration and forgot-password screens return a mobile
 * and password, which are filled into the fields and submitted through the same confirm path. A
 * successful login posts "login_succeed" on the default EventBus, sets RESULT_OK and finishes.
 */
package io.dcloud.diangou.shuxiang.ui;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.databinding.ActivityLoginBinding;
import io.dcloud.diangou.shuxiang.dialog.LoadingDialogUtils;
import io.dcloud.diangou.shuxiang.ui.home.BannerH5Activity;
import io.dcloud.diangou.shuxiang.ui.mine.security.ForgetPassword1Activity;
import io.dcloud.diangou.shuxiang.utils.StatusBarUtils;
import io.dcloud.diangou.shuxiang.utils.StringUtils2;
import io.dcloud.diangou.shuxiang.viewmodel2.LoginViewModel;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity<LoginViewModel, ActivityLoginBinding> implements View.OnClickListener {

    /**
     * False at start, so the screen opens in password mode. Flip it only through toggleLoginMode so
     * the visible layout and button labels stay in step.
     */
    private boolean smsLoginMode;

    /**
     * Set from the "Paramas0" extra in onCreate. When it is not empty, leaving by back, by the
     * toolbar arrow or by a successful login opens this URL in BannerH5Activity.
     */
    private String targetUrl = "";

    private void initView() {
        setRightText("注册");
        // Mirrors onBackPressed, so both ways out honour targetUrl the same way.
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!StringUtils2.isEmpty(targetUrl)) {

                    BannerH5Activity.start(reference.get(), targetUrl);
                    finish();
                } else {

                    finish();
                }
            }
        });
        // SMS mode is switched off first because onClick reads smsLoginMode to decide which fields
        // to submit. Without this, the returned password would be ignored and the SMS mobile field
        // used instead.
        setRightClickListener(v -> {
            startActivityForResult(new Intent(LoginActivity.this, RegisterActivity.class), (resultCode, data) -> {
                if (resultCode == RESULT_OK) {
                    if (smsLoginMode) {
                        toggleLoginMode();
                    }
                    binding.etPhoneNumber.setText(data.getStringExtra("mobile"));
                    binding.etPwd.setText(data.getStringExtra("password"));
                    LoginActivity.this.onClick(binding.btnConfirm);
                }
            });
        });
        // One watcher serves all three fields and re-checks only the fields that belong to the
        // current mode.
        binding.etCertifyMobile.addTextChangedListener(inputWatcher);
        binding.etPwd.addTextChangedListener(inputWatcher);
        binding.etPhoneNumber.addTextChangedListener(inputWatcher);
        // A RESULT_OK without data is ignored. When credentials come back, they are filled in and
        // submitted at once through the confirm path.
        binding.btnForget.setOnClickListener(v -> {
            startActivityForResult(new Intent(LoginActivity.this, ForgetPassword1Activity.class), (resultCode, data) -> {
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        binding.etPhoneNumber.setText(data.getStringExtra("mobile"));
                        binding.etPwd.setText(data.getStringExtra("password"));
                        LoginActivity.this.onClick(binding.btnConfirm);
                    }
                }
            });
        });

        // Only the first positive height is saved. Once a value above 0 is stored under
        // "farm_soft_input_height", later keyboard changes skip saveSoftInputHeight.
        KeyboardUtils.registerSoftInputChangedListener(LoginActivity.this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                if (height > 0 && SPUtils.getInstance().getInt("farm_soft_input_height") <= 0) {
                    saveSoftInputHeight();
                }
            }
        });
        binding.btnSwitch.setOnClickListener(v -> {
            toggleLoginMode();
        });
        binding.btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {

        if (!StringUtils2.isEmpty(targetUrl)) {

            BannerH5Activity.start(reference.get(), targetUrl);
            finish();
        } else {

            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button is handled here; any other view passed in does nothing.
        if (v == binding.btnConfirm) {
            if (smsLoginMode) {
                final String mobile = binding.etCertifyMobile.getText().toString();
                // Exactly 11 characters are required and nothing else is checked, so any
                // 11-character entry passes this gate.
                if (mobile.length() != 11) {
                    Toast.makeText(this, "手机号输入不正确", Toast.LENGTH_LONG).show();
                    return;
                }

                // The intent is built before the request so the observer can launch it. Its extras
                // match CertifyActivity's keys, and type 0 makes that screen return the code
                // instead of verifying it.
                final Intent intent = new Intent(LoginActivity.this, CertifyActivity.class);
                intent.putExtra("mobile", mobile);
                intent.putExtra("type", 0);

                viewModel.sendSmsCode(mobile, "login").observe(this, s -> {
                    if (s.equals("success")) {
                        Toast.makeText(LoginActivity.this, "验证码已发送，请注意查收！", Toast.LENGTH_LONG).show();
                        // CertifyActivity finishes with an "smsCode" extra on RESULT_OK. A cancel
                        // or missing data leaves this screen as it was, with no login attempt.
                        startActivityForResult(intent, (resultCode, data) -> {
                            if (resultCode == RESULT_OK) {
                                if (data != null) {
                                    final String smsCode = data.getStringExtra("smsCode");
                                    loginWithSmsCode(mobile, smsCode);
                                }
                            }
                        });
                    } else {
                        Toast.makeText(LoginActivity.this, s, Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                final String mobile = binding.etPhoneNumber.getText().toString();
                final String pwd = binding.etPwd.getText().toString();
                // The loading dialog is dismissed in the observer only while this activity is not
                // finishing.
                LoadingDialogUtils.updateMessage("加载中");
                viewModel.loginWithPassword(mobile, pwd).observe(this, s -> {
                    if (!LoginActivity.this.isFinishing()) {
                        LoadingDialogUtils.dismissLoading();
                    }
                    // targetUrl is opened before finish, so the H5 page takes this screen's place,
                    // and the caller still receives RESULT_OK.
                    if (s.equals("success")) {

                        EventBus.getDefault().post("login_succeed");
                        if (!StringUtils2.isEmpty(targetUrl)) {

                            BannerH5Activity.start(reference.get(), targetUrl);
                        }

                        Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_LONG).show();
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        Toast.makeText(LoginActivity.this, s, Toast.LENGTH_LONG).show();
                    }
                });
            }
        }
    }

    TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // In SMS mode the button is enabled once the mobile field holds 2 or more characters,
            // and the 11-character check waits until onClick. For example, "13" enables it while
            // "1" does not.
            if (smsLoginMode) {
                if (binding.etCertifyMobile.getText().toString().length() > 1) {
                    binding.btnConfirm.setEnabled(true);
                    binding.btnConfirm.setBackgroundResource(R.drawable.bg_cash_btn);
                } else {
                    binding.btnConfirm.setEnabled(false);
                    binding.btnConfirm.setBackgroundResource(R.drawable.bg_btn_enable_false);
                }
            } else {
                // Password mode needs both the phone and password fields to be non-empty.
                boolean inputFilled = binding.etPhoneNumber.getText().toString().length() > 0 &&
                        binding.etPwd.getText().toString().length() > 0;
                binding.btnConfirm.setEnabled(inputFilled);
                if (inputFilled) {
                    binding.btnConfirm.setBackgroundResource(R.drawable.bg_cash_btn);
                } else {
                    binding.btnConfirm.setEnabled(false);
                    binding.btnConfirm.setBackgroundResource(R.drawable.bg_btn_enable_false);
                }
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        enableFitsSystemWindows();
        // getStringExtra returns null when "Paramas0" is absent, which replaces the empty-string
        // default.
        targetUrl = getIntent().getStringExtra("Paramas0");
        initView();
        showContent();
    }

    private void saveSoftInputHeight() {
        Rect r = new Rect();
        //method to get the visible part of the screen bounds
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        //calculate the keypad height by subtracting visible part from entire window part
        int softInputHeight = getWindow().getDecorView().getRootView().getHeight() - r.bottom;
        // The gap below r.bottom also covers a visible navigation bar, so its height is taken off.
        // Example: root height 2340, r.bottom 1400 and nav bar 130 give 940 - 130 = 810.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            if (BarUtils.isNavBarVisible(this)) {
                softInputHeight = softInputHeight - BarUtils.getNavBarHeight();
            }
        }
        LogUtils.w("softInputHeight:  ==== " + softInputHeight);
        //if the keypad's height is greater than 0 it is visible, so remember its height
        if (softInputHeight > 0) {
            SPUtils.getInstance().put("farm_soft_input_height", softInputHeight);
        }
    }

    private void toggleLoginMode() {
        // All four views change together here. This keeps the layout and the button labels
        // matching smsLoginMode.
        smsLoginMode = !smsLoginMode;
        binding.llPwdMode.setVisibility(smsLoginMode ? View.GONE : View.VISIBLE);
        binding.llCertifyMode.setVisibility(smsLoginMode ? View.VISIBLE : View.GONE);
        binding.btnConfirm.setText(smsLoginMode ? "获取验证码" : "登录");
        binding.btnSwitch.setText(smsLoginMode ? "账号密码登录" : "验证码登录");
    }

    /**
     * Called with the code returned by CertifyActivity. Success handling matches the password
     * branch of onClick: an EventBus post, an optional H5 page, then RESULT_OK and finish.
     */
    private void loginWithSmsCode(String mobile, String smsCode) {
        LoadingDialogUtils.updateMessage("加载中");
        viewModel.loginWithSmsCode(mobile, smsCode).observe(this, s -> {
            if (!LoginActivity.this.isFinishing()) {
                LoadingDialogUtils.dismissLoading();
            }
            if (s.equals("success")) {
                EventBus.getDefault().post("login_succeed");

                if (!StringUtils2.isEmpty(targetUrl)) {

                    BannerH5Activity.start(reference.get(), targetUrl);
                }

                Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_LONG).show();
                setResult(RESULT_OK);
                finish();
            } else {
                Toast.makeText(LoginActivity.this, s, Toast.LENGTH_LONG).show();
            }
        });
    }
}
