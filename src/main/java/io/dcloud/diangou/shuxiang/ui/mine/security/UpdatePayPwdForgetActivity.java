/*
 * Screen shown when the pay password is forgotten. The user types into a single field, and the
 * confirm button becomes usable once that field has text. A tap sends the text to the view model's
 * checkIdNumber. A "success" result opens SetPayPwd2Activity with the change-password title, and
 * any other result string is shown as a long toast.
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
import io.dcloud.diangou.shuxiang.databinding.ActivityForgetPayPwdBinding;
import io.dcloud.diangou.shuxiang.utils.StatusBarUtils;
import io.dcloud.diangou.shuxiang.viewmodel.AccountViewModel2;

/**
 * 忘记支付密码
 */
public class UpdatePayPwdForgetActivity extends BaseActivity<AccountViewModel2, ActivityForgetPayPwdBinding> {

    /**
     * The confirm button is enabled whenever the field is non-empty; once it is enabled, edits
     * that leave more than one character return early.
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
            // Example: typing a second character after "1" gives a length of 2 while the button is
            // already on, so nothing is recomputed. Deleting back to empty gives a length of 0,
            // which falls through and disables the button.
            int length = s.length();
            if (length > 1 && binding.btnConfirm.isEnabled()) {
                return;
            }
            String payPasswordString = binding.etPayPwd.getText().toString();
            boolean enable = payPasswordString.length() > 0;
            binding.btnConfirm.setEnabled(enable);
            binding.btnConfirm.setBackgroundResource(enable? R.drawable.bg_cash_btn:R.drawable.bg_btn_enable_false);
        }

    };

    private void initView() {

        setTitle("修改支付密码");
        enableFitsSystemWindows();
        binding.etPayPwd.addTextChangedListener(passwordWatcher);
        // Every tap makes a new checkIdNumber call and adds a new observer, with this activity as
        // the lifecycle owner.
        binding.btnConfirm.setOnClickListener(v -> {
            String idNumber = binding.etPayPwd.getText().toString();
            viewModel.checkIdNumber(idNumber).observe(this, result -> {
                if (result.equals("success")) {
                    SetPayPwd2Activity.start(this, "修改支付密码");
                } else {
                    Toast.makeText(this,result,Toast.LENGTH_LONG).show();
                }
            });
        });
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, UpdatePayPwdForgetActivity.class);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Status bar styling is applied before super.onCreate. initView runs only after
        // setContentView has been given the forget-password layout.
        StatusBarUtils.setStatusBar(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pay_pwd);
        initView();
        showContent();
    }
}
