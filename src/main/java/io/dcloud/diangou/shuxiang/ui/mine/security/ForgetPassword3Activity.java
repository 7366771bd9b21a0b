/*
 * Final step of the forgotten-password flow. It takes the phone number from the "mobile" extra,
 * asks for the new password twice and sends it through PasswordResetViewModel.resetPassword. One
 * TextWatcher is shared by both fields and keeps the confirm button disabled until both fields are
 * non-empty. On a "success" reply the activity returns RESULT_OK with the new password in the
 * "password" extra, so the caller can use it, and then closes; any other reply string is shown as
 * a toast.
 */
package io.dcloud.diangou.shuxiang.ui.mine.security;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import androidx.annotation.Nullable;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.databinding.ActivityForgetPassword3Binding;
import io.dcloud.diangou.shuxiang.utils.StatusBarUtils;
import io.dcloud.diangou.shuxiang.viewmodel.PasswordResetViewModel;

/**
 * @description: 新密码设置
 */
public class ForgetPassword3Activity extends BaseActivity<PasswordResetViewModel, ActivityForgetPassword3Binding> {

    private String mobilePhone;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password3);

        // Read before the hint text is built below; if the extra is absent, string concatenation
        // puts "null" into the hint.
        mobilePhone = getIntent().getStringExtra("mobile");
        setTitle("忘记密码");
        enableFitsSystemWindows();
        showContent();
        binding.etConfirmPwd.addTextChangedListener(inputWatcher);
        binding.etNewPwd.addTextChangedListener(inputWatcher);
        binding.textForgetHint.setText("请为账号" + mobilePhone + "设置新的登录密码");
        binding.btnConfirm.setOnClickListener(v -> {
            String confirmPwd = binding.etConfirmPwd.getText().toString();
            String newPwd = binding.etNewPwd.getText().toString();
            // Equality is the only rule applied on this screen, so the watcher's non-empty test is
            // the only minimum length.
            if (!confirmPwd.equals(newPwd)) {
                Toast.makeText(this, "两次输入的密码不一致，请重新输入", Toast.LENGTH_LONG).show();
                return;
            }
            viewModel.resetPassword(mobilePhone, confirmPwd).observe(this, s -> {
                // Any reply other than the literal "success" is treated as an error message and
                // shown as it is.
                if (s.equals("success")) {
                    Toast.makeText(this, "重置密码成功！", Toast.LENGTH_LONG).show();
                    setResult(Activity.RESULT_OK, new Intent().putExtra("password", confirmPwd));
                    finish();
                } else {
                    Toast.makeText(this, s, Toast.LENGTH_LONG).show();
                }
            });
        });
    }

    /**
     * Both fields share this watcher, so it reads both fields directly rather than the Editable
     * argument, which belongs to whichever field just changed.
     */
    TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            boolean enable = binding.etConfirmPwd.getText().toString().length() > 0 && binding.etNewPwd.getText().toString().length() > 0;
            if (enable) {
                binding.btnConfirm.setEnabled(enable);
                binding.btnConfirm.setBackgroundResource(R.drawable.bg_cash_btn);
            } else {
                binding.btnConfirm.setEnabled(enable);
                binding.btnConfirm.setBackgroundResource(R.drawable.bg_btn_enable_false);
            }
        }
    };
}
