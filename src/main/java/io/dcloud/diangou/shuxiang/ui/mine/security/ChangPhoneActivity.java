/*
 * Confirms a new phone number by SMS. The number arrives as an intent extra set by start, the send
 * button requests a code for that number, and confirm submits the number with a six-character
 * code. On "success" the stored user's mobile is updated, RESULT_OK is set and the screen closes;
 * any other result string is shown as a toast.
 */
package io.dcloud.diangou.shuxiang.ui.mine.security;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.bean.UserBean;
import io.dcloud.diangou.shuxiang.databinding.ActivityChangePhoneBinding;
import io.dcloud.diangou.shuxiang.utils.StatusBarUtils;
import io.dcloud.diangou.shuxiang.viewmodel.AccountViewModel;

public class ChangPhoneActivity extends BaseActivity<AccountViewModel, ActivityChangePhoneBinding> {

    /**
     * Extra key shared by start, which writes it, and onCreate, which reads it.
     */
    private static final String NEW_PHONE_KEY = "new_phone";

    private String newPhone;

    /**
     * The countdown begins only after the server reports success, so a failed send leaves the
     * button ready for another try.
     */
    private void handleSendResult(String r) {
        if (r.equals("success")) {
            Toast.makeText(this, "验证码已发送，请注意查收", Toast.LENGTH_LONG).show();
            binding.btnSendCode.startCountDown();
        } else {
            Toast.makeText(this, r, Toast.LENGTH_LONG).show();
        }
    }

    private void initView() {
        binding.tvCertificationPhone.setText("请输入新的手机号码+86 " + newPhone + "收到的短信验证码。");


        binding.btnConfirm.setOnClickListener(v -> {
            String code = binding.etCertifyCode.getText().toString();
            // Codes of any other length are ignored with no feedback; for example, "12345" does
            // nothing.
            if (code.length() != 6) {
                return;
            }
            viewModel.changeMobile(newPhone, code).observe(this, r -> {

                if (r.equals("success")) {
                    Toast.makeText(this, "修改手机成功！", Toast.LENGTH_LONG).show();
                    UserBean user = viewModel.getUser();
                    user.setMobile(newPhone);
                    viewModel.saveUser(user);
                    // RESULT_OK lets a caller that started this screen for a result close in turn.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Toast.makeText(this, r, Toast.LENGTH_LONG).show();
                }
            });
        });

        binding.btnSendCode.setOnClickListener(v -> {
            viewModel.sendRegisterSms(newPhone).observe(this, this::handleSendResult);
        });
    }

    /**
     * Packs the new number under NEW_PHONE_KEY for onCreate to read.
     */
    public static void start(Activity context, String newPhone) {
        Intent starter = new Intent(context, ChangPhoneActivity.class);
        starter.putExtra(NEW_PHONE_KEY, newPhone);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setTranslucentStatus(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        setTitle("修改手机号码");
        enableFitsSystemWindows();
        // newPhone must be read before initView, which builds the prompt text and both click
        // handlers from it.
        newPhone = getIntent().getStringExtra(NEW_PHONE_KEY);
        initView();
        // The countdown starts as soon as the screen opens, though this screen sends no code
        // request at that point.
        binding.btnSendCode.startCountDown();
        showContent();
    }
}
