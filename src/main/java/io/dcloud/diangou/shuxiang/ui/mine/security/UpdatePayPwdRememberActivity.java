/*
 * Checks the user's current pay password before letting them set a new one. The password layout
 * reports a finished entry, and the view model checks it. On "success", SetPayPwd2Activity opens
 * for a result. A wrong entry shows the returned message and empties the input for another try.
 */
package io.dcloud.diangou.shuxiang.ui.mine.security;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.databinding.ActivitySetPayPwd1Binding;
import io.dcloud.diangou.shuxiang.utils.StatusBarUtils;
import io.dcloud.diangou.shuxiang.viewmodel.AccountViewModel2;
import io.dcloud.diangou.shuxiang.widget.PasswordLayout;

/**
 * 记得支付密码
 * 通过原密码进行校验
 *
 */
public class UpdatePayPwdRememberActivity extends BaseActivity<AccountViewModel2, ActivitySetPayPwd1Binding> {

    private static final String TITLE_KEY = "title";

    private void initView() {
        setTitle("设置支付密码");
        enableFitsSystemWindows();
        // This path checks the current password, so the layout's send-code button is hidden and
        // the prompt asks for that password instead.
        binding.sendCodeButton.setVisibility(View.GONE);
        binding.topText.setText("输入当前支付密码，用以身份验证");
        binding.passwordLayout.setPwdChangeListener(new PasswordLayout.PasswordChangeListener() {
            @Override
            public void onCleared() {

            }

            @Override
            public void onInputFinished(String s) {
                viewModel.checkPayPassword(s).observe(UpdatePayPwdRememberActivity.this, result -> {
                    if (result.equals("success")) {
                        Intent intent = new Intent(UpdatePayPwdRememberActivity.this, SetPayPwd2Activity.class);
                        // Only RESULT_OK from the next screen is passed back to this activity's
                        // caller and closes this screen; any other result leaves the user here.
                        startActivityForResult(intent, (resultCode, data) -> {
                            if (resultCode == RESULT_OK) {
                                setResult(RESULT_OK);
                                finish();
                            }
                        });
                    } else {
                        Toast.makeText(UpdatePayPwdRememberActivity.this,result,Toast.LENGTH_LONG).show();
                        // Clearing lets the user enter the whole password again, and the next
                        // finished entry starts a fresh check.
                        binding.passwordLayout.clear();
                    }
                });
            }

            @Override
            public void onPasswordChanged(String s) {

            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pay_pwd1);
        initView();
        showContent();
    }
}
