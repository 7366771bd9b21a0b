/*
 * Collects a password for the mobile number passed in the launching intent, checks it on the
 * device and then registers it through RegisterViewModel. The text watcher only switches the
 * confirm button on or off. The click handler applies the real rules: at least 8 characters, and
 * CommonUtils.containsLetterAndDigit must pass. When the register result is the string "success",
 * the password goes back to the caller in a RESULT_OK intent and the screen closes; any other
 * result string is shown to the user as-is.
 */
package io.dcloud.diangou.shuxiang.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import androidx.annotation.Nullable;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.databinding.ActivitySetPasswordBinding;
import io.dcloud.diangou.shuxiang.dialog.LoadingDialogUtils;
import io.dcloud.diangou.shuxiang.utils.CommonUtils;
import io.dcloud.diangou.shuxiang.utils.StatusBarUtils;
import io.dcloud.diangou.shuxiang.viewmodel2.RegisterViewModel;

public class SetPasswordActivity extends BaseActivity<RegisterViewModel, ActivitySetPasswordBinding> {

    /**
     * Read from the "mobile" extra. It is not checked here and goes unchanged to register, so a
     * caller that omits the extra sends null.
     */
    private String mobile;

    /**
     * Enabled state and background change together, so the button's look matches whether it can be
     * tapped. One character is enough to enable it; length and content are checked only on click.
     */
    TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.toString().length() > 0) {
                binding.confirmButton.setEnabled(true);
                binding.confirmButton.setBackgroundResource(R.drawable.bg_cash_btn);
            } else {
                binding.confirmButton.setEnabled(false);
                binding.confirmButton.setBackgroundResource(R.drawable.bg_btn_enable_false);
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);

        mobile = getIntent().getStringExtra("mobile");

        setTitle("密码设置");
        enableFitsSystemWindows();
        showContent();

        binding.passwordEdit.addTextChangedListener(passwordWatcher);
        binding.confirmButton.setOnClickListener(v -> {
            String password = binding.passwordEdit.getText().toString();
            // Example: "abc1234" has 7 characters and is rejected here, while "abcd1234" passes
            // this check and the letter-and-digit check.
            if (password.length() < 8) {
                Toast.makeText(SetPasswordActivity.this, "密码太短了", Toast.LENGTH_LONG).show();
                return;
            }
            if (!CommonUtils.containsLetterAndDigit(password)) {
                Toast.makeText(SetPasswordActivity.this, "密码必须包含英文字母跟数字", Toast.LENGTH_LONG).show();
                return;
            }
            LoadingDialogUtils.updateMessage("加载中");
            // Each tap that passes validation calls register again and observes the returned
            // LiveData with this activity as lifecycle owner.
            viewModel.register(mobile, password).observe(SetPasswordActivity.this, s -> {
                // The loading dialog is dismissed only while the activity is still alive.
                if (!isFinishing()) {
                    LoadingDialogUtils.dismissLoading();
                }
                if (s.equals("success")) {
                    Toast.makeText(SetPasswordActivity.this, "注册成功", Toast.LENGTH_LONG).show();
                    // The caller receives the chosen password in the "password" extra, alongside
                    // RESULT_OK.
                    setResult(RESULT_OK, new Intent().putExtra("password", password));
                    finish();
                } else Toast.makeText(SetPasswordActivity.this, s, Toast.LENGTH_LONG).show();
            });
        });
    }
}
