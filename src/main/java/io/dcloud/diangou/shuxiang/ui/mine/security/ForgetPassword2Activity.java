/*
 * Second step of password recovery. As soon as the screen opens it sends a "passwordForgetful" SMS
 * code to the mobile from the intent. It checks the code once the PasswordLayout reports that
 * entry is complete. A correct code opens the third step for a result; when that returns
 * RESULT_OK, the returned password is passed back to the first step and this screen closes.
 */
package io.dcloud.diangou.shuxiang.ui.mine.security;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.databinding.ActivityForgetPassword2Binding;
import io.dcloud.diangou.shuxiang.utils.StatusBarUtils;
import io.dcloud.diangou.shuxiang.viewmodel2.SmsViewModel;
import io.dcloud.diangou.shuxiang.widget.PasswordLayout;

public class ForgetPassword2Activity extends BaseActivity<SmsViewModel, ActivityForgetPassword2Binding> {

    /**
     * Read from the "mobile" extra in onCreate; it is used to send and check codes and is
     * forwarded to step three.
     */
    private String mobile;

    /**
     * Any result other than "success" counts as a wrong code; the layout is then cleared so the
     * user can type the code again.
     */
    private void verifyCode(String code) {
        viewModel.checkSmsCode(mobile, code).observe(this, result -> {
            if (result.equals("success")) {
                Intent intent=new Intent(this,ForgetPassword3Activity.class);
                intent.putExtra("mobile", mobile);
                startActivityForResult(intent, (resultCode, data) -> {
                    if (resultCode==RESULT_OK){
                        // Only the password is forwarded, because the first step adds the mobile
                        // on its own.
                        setResult(RESULT_OK,new Intent().putExtra("password",data.getStringExtra("password")));
                        finish();
                    }
                });
            } else {
                Toast.makeText(this, "验证码输入错误，请重新输入！", Toast.LENGTH_LONG).show();
                binding.passwordLayout.clear();
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setTranslucentStatus(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password2);
        // It must be read before the first send below, which uses it.
        mobile = getIntent().getStringExtra("mobile");

        setTitle("忘记密码");
        enableFitsSystemWindows();
        // On open, the countdown starts only after the first send succeeds; a manual resend starts
        // it at once.
        viewModel.sendSmsCode(mobile, "passwordForgetful").observe(this, r -> {
            if (r.equals("success")) {
                binding.btnSendCode.startCountDown();
            }
        });
        showContent();
        binding.btnSendCode.setOnClickListener(v -> {
            binding.btnSendCode.startCountDown();
            viewModel.sendSmsCode(mobile, "passwordForgetful").observe(this, r -> r.equals("success"));
        });
        binding.passwordLayout.setPwdChangeListener(new PasswordLayout.PasswordChangeListener() {
            @Override
            public void onPasswordComplete(String pwd) {
                verifyCode(pwd);
            }

            @Override
            public void onPasswordClear() {
            }

            @Override
            public void onPasswordChanged(String pwd) {

            }
        });
    }




}
