/*
 * First step of password recovery. The user enters a mobile number, which must pass a simple
 * mobile-number regex before the SMS step is started for a result. When that step returns
 * RESULT_OK with data, this screen passes the mobile and the returned password back to its own
 * caller and closes. It extends AppCompatActivity directly, so it binds its layout, toolbar and
 * status bar colour itself.
 */
package io.dcloud.diangou.shuxiang.ui.mine.security;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jaeger.library.StatusBarUtil;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.databinding.ActivityForgetPassword1Binding;
import io.dcloud.diangou.shuxiang.utils.CommonUtils;
import io.dcloud.diangou.shuxiang.utils.StatusBarUtils;

public class ForgetPassword1Activity extends AppCompatActivity {

    private ActivityForgetPassword1Binding binding;

    /**
     * Saved at tap time so onActivityResult can return the number that was actually submitted.
     */
    private String mobile;

    TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Any non-empty text enables the button, and the format check happens in the click
            // handler; the background is switched together with the enabled state so the two
            // always match.
            if (editable.toString().length() > 0) {
                binding.btnConfirm.setEnabled(true);
                binding.btnConfirm.setBackgroundResource(R.drawable.bg_cash_btn);
            } else {
                binding.btnConfirm.setEnabled(false);
                binding.btnConfirm.setBackgroundResource(R.drawable.bg_btn_enable_false);
            }
        }
    };


    private void initView() {
        binding.toolbarLayout.toolbar.setTitle("忘记密码");
        binding.toolbarLayout.toolbar.setNavigationIcon(R.drawable.left_arrow);
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(v -> finish());

        binding.etMobile.addTextChangedListener(inputWatcher);
        binding.btnConfirm.setOnClickListener(v -> {
            mobile = binding.etMobile.getText().toString();
            // For example, a number that is too short fails here, and only a toast is shown.
            if (!RegexUtils.isMobileSimple(mobile)) {
                com.blankj.utilcode.util.ToastUtils.showShort("请输入正确的手机号");
                return;
            }
            Intent intent = new Intent(this, ForgetPassword2Activity.class);
            intent.putExtra("mobile", mobile);
            // Request code 11 is not checked in onActivityResult; any RESULT_OK that carries data
            // counts as success.
            startActivityForResult(intent, 11);

        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each touch-down anywhere hides the keyboard for the mobile field, and the event is then
        // dispatched normally so taps still reach their views.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(binding.etMobile.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled result, or one without data, leaves this screen open.
        if (resultCode == RESULT_OK && data != null) {
            setResult(RESULT_OK, new Intent().putExtra("mobile", mobile).putExtra("password",data.getStringExtra("password")));
            finish();
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtil.setColor(this, CommonUtils.getColor(R.color.whiteColor));
        super.onCreate(savedInstanceState);
        // binding must be set before initView, which uses it, and before any touch reaches
        // dispatchTouchEvent.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forget_password1);
        initView();
    }
}
