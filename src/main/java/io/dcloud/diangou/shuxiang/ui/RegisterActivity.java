package io.dcloud.diangou.shuxiang.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import androidx.annotation.Nullable;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.databinding.ActivityRegisterBinding;
import io.dcloud.diangou.shuxiang.utils.StatusBarUtils;
import io.dcloud.diangou.shuxiang.viewmodel2.RegisterViewModel;

/**
 * First step of registering: the mobile number. Confirm sends a "register" SMS code and opens
 * CertifyActivity (type 1) for it, which goes on to SetPasswordActivity where the account is
 * created. Back here with the password, the screen returns RESULT_OK with the extras "mobile"
 * and "password", and LoginActivity logs in with them.
 */
public class RegisterActivity extends BaseActivity<RegisterViewModel, ActivityRegisterBinding> {

    /** A mainland mobile number has 11 digits. */
    private static final int MOBILE_LENGTH = 11;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        setTitle("注册");
        enableFitsSystemWindows();
        initView();
        showContent();
    }

    private void initView() {
        updateConfirmButton();
        binding.certifyMobileEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateConfirmButton();
            }
        });
        binding.confirmButton.setOnClickListener(v -> sendCode());
        // "已有账号，去登录": back to the login screen.
        binding.loginHintText.setOnClickListener(v -> finish());
    }

    /** Confirm is enabled only for a full mobile number. */
    private void updateConfirmButton() {
        boolean complete = mobile().length() == MOBILE_LENGTH;
        binding.confirmButton.setEnabled(complete);
        binding.confirmButton.setBackgroundResource(complete ? R.drawable.bg_cash_btn : R.drawable.bg_btn_enable_false);
    }

    private String mobile() {
        return binding.certifyMobileEdit.getText() == null ? "" : binding.certifyMobileEdit.getText().toString().trim();
    }

    private void sendCode() {
        final String mobile = mobile();
        binding.confirmButton.setEnabled(false);
        viewModel.sendVerifyCode(mobile, "register").observe(this, s -> {
            binding.confirmButton.setEnabled(true);
            if ("success".equals(s)) {
                Toast.makeText(this, "验证码已发送，请注意查收！", Toast.LENGTH_LONG).show();
                certify(mobile);
            } else {
                Toast.makeText(this, s, Toast.LENGTH_LONG).show();
            }
        });
    }

    /** Code check and password (CertifyActivity type 1, then SetPasswordActivity). */
    private void certify(String mobile) {
        Intent intent = new Intent(this, CertifyActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("mobile", mobile);
        startActivityForResult(intent, (resultCode, data) -> {
            if (resultCode == RESULT_OK && data != null) {
                setResult(RESULT_OK, new Intent()
                        .putExtra("mobile", mobile)
                        .putExtra("password", data.getStringExtra("password")));
                finish();
            }
        });
    }
}
