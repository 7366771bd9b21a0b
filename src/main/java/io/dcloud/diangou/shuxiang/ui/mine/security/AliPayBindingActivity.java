/*
 * Binds an Alipay account in one form. The bind button is enabled only while the account, SMS code
 * and name fields are all non-empty. The send button starts its countdown and requests the SMS
 * code, and the bind button submits the three values. When the reply message is "success", the
 * returned Alipay account and name are copied into the user from the view model and saved back
 * before the screen closes.
 */
package io.dcloud.diangou.shuxiang.ui.mine.security;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.bean.UserBean;
import io.dcloud.diangou.shuxiang.databinding.ActivityAlipayBindingBinding;
import io.dcloud.diangou.shuxiang.utils.StatusBarUtils;
import io.dcloud.diangou.shuxiang.utils.StringUtils2;
import io.dcloud.diangou.shuxiang.viewmodel.PaymentViewModel;

public class AliPayBindingActivity extends BaseActivity<PaymentViewModel, ActivityAlipayBindingBinding> {


    /**
     * One watcher serves all three fields; it ignores which field changed and re-checks every
     * field on each edit.
     */
    TextWatcher formWatcher =new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            boolean accountValid = binding.etAccount.getText().toString().length() > 0;

            boolean codeValid = binding.etCertifyCode.getText().toString().length() > 0;

            boolean nameValid = binding.etName.getText().toString().length() > 0;

            // For example, account "a", code "" and name "b" give false, so the button stays
            // disabled.
            boolean valid = accountValid && codeValid  && nameValid;
            binding.btnBinding.setEnabled(valid);

        }
    };

    private void initView() {

        setTitle("支付宝绑定");
        enableFitsSystemWindows();

        binding.etAccount.addTextChangedListener(formWatcher);
        binding.etCertifyCode.addTextChangedListener(formWatcher);
        binding.etName.addTextChangedListener(formWatcher);

        // The countdown starts before the request is made, so it runs even when the send fails.
        binding.btnSendCode.setOnClickListener(v -> {

            binding.btnSendCode.startCountDown();
            viewModel.sendBindAlipaySmsCode().observe(this, result -> {
                // The result is a plain string: "success" means the code was sent, and any other
                // text is shown as the error message.
                if (result.equals("success")){
                    Toast.makeText(this,"验证码已发送，请注意查收！",Toast.LENGTH_LONG).show();
                }else {
                    Toast.makeText(this,result,Toast.LENGTH_LONG).show();
                }
            });

        });

        binding.btnBinding.setOnClickListener(v -> {
            String account=binding.etAccount.getText().toString();
            String name=binding.etName.getText().toString();
            String code=binding.etCertifyCode.getText().toString();

            viewModel.bindAlipay(account,name,code).observe(this,apiResponse -> {

                // A null response or null data shows nothing and keeps the screen open.
                if (apiResponse!=null&&apiResponse.getData()!=null){
                    if (apiResponse.getMsg().equals("success")){
                        ToastUtils.showShort("绑定成功！");
                        // The stored user is updated only when both returned values are non-empty,
                        // but on success the screen closes in either case.
                        if (!StringUtils2.isEmpty(apiResponse.getData().getAlipayAccount())&&!StringUtils2.isEmpty(apiResponse.getData().getAlipayName())) {

                            UserBean user=viewModel.getUser();
                            user.setAlipayAccount(apiResponse.getData().getAlipayAccount());
                            user.setAlipayName(apiResponse.getData().getAlipayName());
                            viewModel.saveUser(user);
                        }
                        finish();
                    }else {
                        ToastUtils.showShort(apiResponse.getMsg());
                    }
                }

            });
        });

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setTranslucentStatus(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alipay_binding);

        initView();
        showContent();
    }
}
