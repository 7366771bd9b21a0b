/*
 * Changes the login password from three fields: old, new and confirm. A shared TextWatcher enables
 * the finish button once all three fields are longer than 6 characters. The click handler then
 * applies stricter checks and calls PasswordChangeViewModel.changePassword with the old and
 * confirmed passwords. A "success" reply closes the screen; any other reply is shown as a toast.
 */
package io.dcloud.diangou.shuxiang.ui.mine.security;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import androidx.annotation.Nullable;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.databinding.ActivityLoginPwdSettingBinding;
import io.dcloud.diangou.shuxiang.utils.CommonUtils;
import io.dcloud.diangou.shuxiang.utils.StatusBarUtils;
import io.dcloud.diangou.shuxiang.viewmodel.PasswordChangeViewModel;

public class LoginPwdSettingActivity extends BaseActivity<PasswordChangeViewModel, ActivityLoginPwdSettingBinding> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_pwd_setting);
        initView();
        showContent();
    }

    private void initView() {
        setTitle("密码设置");
        enableFitsSystemWindows();
        binding.etOldPwd.addTextChangedListener(passwordWatcher);
        binding.etNewPwd.addTextChangedListener(passwordWatcher);
        binding.etConfirmPwd.addTextChangedListener(passwordWatcher);
        binding.btnFinish.setOnClickListener(v -> {
            String pwd = binding.etNewPwd.getText().toString();
            String confirmPwd = binding.etConfirmPwd.getText().toString();
            // A mismatch clears all three fields, including the old password, and the watcher then
            // disables the button again.
            if (!pwd.equals(confirmPwd)) {
                Toast.makeText(this, "输入的密码不一致，请重新输入", Toast.LENGTH_LONG).show();
                binding.etConfirmPwd.setText("");
                binding.etNewPwd.setText("");
                binding.etOldPwd.setText("");
                return;
            }

            // The checks run in a fixed order: match, letters and digits, then a minimum of 8
            // characters. For example, "abcdefgh" fails here, while "abc1234" (7 characters)
            // enables the button but is stopped by the length check.
            if (!CommonUtils.containsLetterAndDigit(pwd)) {
                Toast.makeText(this, "密码必须包含英文字母跟数字", Toast.LENGTH_LONG).show();
                return;
            }
            if (pwd.length() < 8) {
                Toast.makeText(this, "密码太短了", Toast.LENGTH_LONG).show();
                return;
            }

            String oldPwd = binding.etOldPwd.getText().toString();
            // At this point confirmPwd equals pwd, so the confirmed value is the new password
            // sent.
            viewModel.changePassword(oldPwd, confirmPwd).observe(this, s -> {
                if (s.equals("success")) {
                    Toast.makeText(this, "修改登录密码成功!", Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    Toast.makeText(this, s, Toast.LENGTH_LONG).show();
                }
            });
        });
    }

    TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            boolean longEnough = false;
            String confirmPwd = binding.etConfirmPwd.getText().toString();
            String oldPwd = binding.etOldPwd.getText().toString();
            String newPwd = binding.etNewPwd.getText().toString();
            // The threshold is more than 6, meaning at least 7 characters in every field, which is
            // one short of the 8-character minimum enforced on click.
            if (oldPwd.length() > 6 && confirmPwd.length() > 6 && newPwd.length() > 6) {
                longEnough = true;
            }
            binding.btnFinish.setEnabled(longEnough);
            binding.btnFinish.setBackgroundResource(longEnough ? R.drawable.bg_cash_btn : R.drawable.bg_btn_enable_false);
        }
    };
}
