/*
 * Collects a new phone number and asks AccountViewModel to send an SMS code to it. On success it
 * opens ChangPhoneActivity with the number in the "new_phone" extra, using the callback form of
 * startActivityForResult. When that screen reports RESULT_OK, this activity also returns RESULT_OK
 * and finishes, which passes the success one level further up. A TextWatcher styles the next
 * button once the number has the expected length.
 */
package io.dcloud.diangou.shuxiang.ui.mine.security;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.jaeger.library.StatusBarUtil;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.databinding.ActivityInputPhoneBinding;
import io.dcloud.diangou.shuxiang.utils.CommonUtils;
import io.dcloud.diangou.shuxiang.viewmodel.AccountViewModel;

public class InputNewPhoneActivity extends BaseActivity<AccountViewModel, ActivityInputPhoneBinding> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, CommonUtils.getColor(R.color.whiteColor));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_phone);
        enableFitsSystemWindows();
        initView();
        showContent();
    }

    private void initView() {
        setTitle("请输入新号码");
        binding.etPhoneNumber.addTextChangedListener(phoneWatcher);
        binding.btnNext.setOnClickListener(v -> {
            String phone = binding.etPhoneNumber.getText().toString();
            // Length is the only check, so any 11 characters pass, for example "13800000000"; 10
            // or 12 characters are rejected before any request is made.
            if (phone.length() != 11) {
                Toast.makeText(this, "请输入正确手机号码", Toast.LENGTH_LONG).show();
                return;
            }
            viewModel.sendRegisterSms(phone).observe(this, s -> {
                if (s.equals("success")) {
                    Toast.makeText(this, "验证码已发送，请注意查收", Toast.LENGTH_LONG).show();
                    Intent in = new Intent(this, ChangPhoneActivity.class);
                    in.putExtra("new_phone", phone);
                    startActivityForResult(in, (resultCode, data) -> {
                        if (resultCode == Activity.RESULT_OK) {
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    });
                } else {
                    // On failure the returned message is shown and the field is cleared, so the
                    // user has to type the number again.
                    Toast.makeText(this, s, Toast.LENGTH_LONG).show();
                    binding.etPhoneNumber.setText("");
                }
            });
        });
    }

    TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only an exact length of 11 changes the button, which is enabled and restyled; other
            // lengths leave the button as it was.
            if (s.length() == 11) {
                binding.btnNext.setEnabled(true);
                binding.btnNext.setBackgroundResource(R.drawable.bg_cash_btn);
            }

        }
    };
}
