/*
 * Checks the user's current password before a phone change. Typing enables the next button, which
 * sends the field's text to verifyPassword. On "success" it opens the new-phone screen and closes
 * itself only if that screen returns RESULT_OK; any other result string is shown as a toast.
 */
package io.dcloud.diangou.shuxiang.ui.mine.security;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.databinding.ActivityCertificationPhoneBinding;
import io.dcloud.diangou.shuxiang.utils.StatusBarUtils;
import io.dcloud.diangou.shuxiang.viewmodel.AccountViewModel;

public class CertificationPhoneActivity extends BaseActivity<AccountViewModel, ActivityCertificationPhoneBinding> {

    TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any non-empty text enables the button and switches it to the active background.
            if (s.length() > 0) {
                binding.btnNext.setEnabled(true);
                binding.btnNext.setBackgroundResource(R.drawable.bg_cash_btn);
            }
        }
    };

    private void initView() {
        setTitle("验证密码");
        enableFitsSystemWindows();
        binding.etPhoneNumber.addTextChangedListener(passwordWatcher);
        binding.btnNext.setOnClickListener(v -> {
            // The text of etPhoneNumber is what gets sent as the password.
            String password = binding.etPhoneNumber.getText().toString();
            viewModel.verifyPassword(password).observe(this, r -> {
                if (r.equals("success")) {

                    // The result arrives through a callback; if the result is not RESULT_OK this
                    // screen stays open, so the password step can be tried again.
                    startActivityForResult(new Intent(this, InputNewPhoneActivity.class), (resultCode, data) -> {
                        if (resultCode == RESULT_OK) {
                            finish();
                        }
                    });
                } else {
                    ToastUtils.showShort(r);
                }

            });
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setTranslucentStatus(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification_phone);
        initView();
        showContent();
    }
}
