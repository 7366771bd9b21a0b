/*
 * Confirms the payment password by asking for it a second time as the final step. The first entry
 * arrives as an extra. On each tap, the re-entered value is compared with it, and only a match is
 * sent to setPayPassword. On "success", the screen sets RESULT_OK, marks the stored user as having
 * a payment password and closes, which lets the earlier steps close in turn. A mismatch clears the
 * boxes and disables the button again.
 */
package io.dcloud.diangou.shuxiang.ui.mine.security;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.bean.UserBean;
import io.dcloud.diangou.shuxiang.databinding.ActivitySetPayPwd3Binding;
import io.dcloud.diangou.shuxiang.utils.StatusBarUtils;
import io.dcloud.diangou.shuxiang.viewmodel.AccountViewModel2;
import io.dcloud.diangou.shuxiang.widget.PasswordLayout;

public class SetPayPwd3Activity extends BaseActivity<AccountViewModel2, ActivitySetPayPwd3Binding> {


    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_PASSWORD = "password";

    /**
     * The first entry, passed in from SetPayPwd2Activity and compared with the re-entry on every
     * tap.
     */
    private String password;

    public static void start(Activity activity, String title, String password) {
        Intent intent = new Intent(activity, SetPayPwd3Activity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_PASSWORD, password);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pay_pwd3);
        initView();
        showContent();
    }

    private void initView() {
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));

        enableFitsSystemWindows();

        password = getIntent().getStringExtra(EXTRA_PASSWORD);
        binding.passwordLayout.setPwdChangeListener(new PasswordLayout.PasswordChangeListener() {
            @Override
            public void onPasswordChanged(String password) {
                // Any change, including a deletion, enables the button; length isn't checked here,
                // but the comparison on tap rejects anything that differs from the first entry.
                binding.nextButton.setEnabled(true);
                binding.nextButton.setBackgroundResource(R.drawable.bg_cash_btn);
            }

            @Override
            public void onPasswordComplete(String password) {

            }

            @Override
            public void onPasswordCleared() {

            }
        });

        binding.nextButton.setOnClickListener(v -> {
            String password = binding.passwordLayout.getPassString();
            // equals is called on the re-entry, so a null extra sends every tap to the mismatch
            // branch.
            if (password.equals(this.password)) {
                viewModel.setPayPassword(password).observe(SetPayPwd3Activity.this, result -> {
                    if (result.equals("success")) {
                        setResult(RESULT_OK);
                        ToastUtils.showShort("支付密码设置成功");

                        UserBean userBean = viewModel.getUser();
                        // The flag is set in the saved user only after the server has reported
                        // success.
                        userBean.setHasPayPassword(1);
                        viewModel.saveUser(userBean);
                        finish();
                    } else {
                        ToastUtils.showShort(result);
                    }
                });
            } else {
                ToastUtils.showShort("两次输入的密码不一致，请重新输入！");
                // Clearing the boxes and disabling the button force a complete re-entry before the
                // next try.
                binding.passwordLayout.clearPassword();
                binding.nextButton.setEnabled(false);
                binding.nextButton.setBackgroundResource(R.drawable.bg_btn_enable_false);
            }
        });
    }
}
