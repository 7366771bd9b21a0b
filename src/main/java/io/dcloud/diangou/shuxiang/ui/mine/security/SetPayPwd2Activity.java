/*
 * Takes the new six-digit payment password as the second step of the flow. The title comes from
 * the intent. The next button is enabled only for exactly six digits, and a tap opens
 * SetPayPwd3Activity with the title and the entered password. When that confirmation screen
 * returns RESULT_OK, this screen sets RESULT_OK and closes, passing the success back to
 * SetPayPwd1Activity.
 */
package io.dcloud.diangou.shuxiang.ui.mine.security;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.databinding.ActivitySetPayPwd2Binding;
import io.dcloud.diangou.shuxiang.utils.StatusBarUtils;
import io.dcloud.diangou.shuxiang.viewmodel.AccountViewModel2;
import io.dcloud.diangou.shuxiang.widget.PasswordLayout;

public class SetPayPwd2Activity extends BaseActivity<AccountViewModel2, ActivitySetPayPwd2Binding> {


    private static final String EXTRA_TITLE = "title";
    private String title;

    /**
     * Uses startActivity, so no caller is waiting for the RESULT_OK this screen sets.
     */
    public static void start(Activity activity, String title) {
        Intent intent = new Intent(activity, SetPayPwd2Activity.class);
        intent.putExtra(EXTRA_TITLE, title);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pay_pwd2);

        initView();
        showContent();
    }

    private void initView() {
        // Null when the launcher left out the extra; the same value is passed on to step three.
        title = getIntent().getStringExtra(EXTRA_TITLE);

        setTitle(title);

        enableFitsSystemWindows();

        binding.topText.setText("请为账号" + viewModel.getUser().getMobile() + "设置6位数支付密码");

        binding.passwordLayout.setPwdChangeListener(new PasswordLayout.PasswordChangeListener() {
            @Override
            public void onPasswordChanged(String password) {
                // The button is enabled only once six digits have been entered, as the prompt
                // text requires.
                boolean complete = password != null && password.length() == 6;
                binding.nextButton.setEnabled(complete);
                binding.nextButton.setBackgroundResource(complete ? R.drawable.bg_cash_btn : R.drawable.bg_btn_enable_false);
            }

            @Override
            public void onPasswordComplete(String password) {


            }

            @Override
            public void onPasswordCleared() {

            }
        });

        binding.nextButton.setOnClickListener(v -> {
            // Read from the layout when the button is tapped; the button is only enabled while the
            // layout holds six digits.
            String password = binding.passwordLayout.getPassString();
            Intent intent = new Intent(SetPayPwd2Activity.this, SetPayPwd3Activity.class);
            intent.putExtra(EXTRA_TITLE, title);
            // Stored under the key that SetPayPwd3Activity reads as EXTRA_PASSWORD.
            intent.putExtra("password", password);
            startActivityForResult(intent, (resultCode, data) -> {
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
            });
        });
    }
}
