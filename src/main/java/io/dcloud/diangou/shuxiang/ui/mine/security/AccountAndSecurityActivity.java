/*
 * Shows the account-and-security menu: it labels the pay-password, payment-binding and real-name
 * certification rows, and sends each row tap to its own screen. The labels come from the cached
 * user and from the server's auth status. The auth status is fetched in onCreate and again
 * whenever an "auth_check" string event arrives, and it is kept in authData so onClick can decide
 * whether certification may be opened. The user is re-read in every onResume, so changes made on
 * the child screens show once the user returns here.
 */
package io.dcloud.diangou.shuxiang.ui.mine.security;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.bean.AuthData;
import io.dcloud.diangou.shuxiang.bean.UserBean;
import io.dcloud.diangou.shuxiang.databinding.ActivityAccountAndSecurityBinding;
import io.dcloud.diangou.shuxiang.utils.StatusBarUtils;
import io.dcloud.diangou.shuxiang.viewmodel.AuthViewModel;

/**
 * 账户与安全
 */
public class AccountAndSecurityActivity extends BaseActivity<AuthViewModel, ActivityAccountAndSecurityBinding> implements View.OnClickListener {
    /**
     * Cached user, refreshed from the view model on each resume; when it is null the pay labels
     * keep the layout's text.
     */
    private UserBean user;
    /**
     * Last auth result; it stays null until a checkAuth response with data arrives, and while it
     * is null the certification row does nothing.
     */
    private AuthData.DataBean authData;

    private void loadAuthStatus() {
        // Maps isAuth 0–3 to a status label; any other code leaves the label unchanged, and a null
        // response or null data also keeps the previous authData.
        viewModel.checkAuth().observe(this, response -> {
            if (response != null && response.getData() != null) {
                this.authData = response.getData();
                switch (response.getData().getIsAuth()) {
                    case 0:
                        binding.tvCertificationState.setText("待提交");
                        break;
                    case 1:
                        binding.tvCertificationState.setText("待认证");
                        break;
                    case 2:
                        binding.tvCertificationState.setText("已认证");
                        break;
                    case 3:
                        binding.tvCertificationState.setText("未通过");
                        break;
                    default:
                }
            }
        });
    }

    private void initView() {
        setTitle("账户与安全");
        enableFitsSystemWindows();
        if (user != null) {
            // Only codes 1 and 0 change the pay-password label; any other value keeps the current
            // text.
            if (user.getHasPayPassword() == 1) {
                binding.tvPayPwdState.setText("修改");
            } else if (user.getHasPayPassword() == 0) {
                binding.tvPayPwdState.setText("去设置");
            }
            // "Not bound" is set only when both the Alipay and WeChat accounts are null; if either
            // is present the label is left as it is.
            if (user.getAlipayAccount() == null && user.getWxpayAccount() == null) {
                binding.tvPayBindState.setText("未绑定");
            }
            if (user.getHasPayPassword()==0){
                binding.tvPayPwdState.setText("去设置");
            }
        }
        // initView runs from onResume, so these listeners are set again on every resume; each call
        // replaces the previous listener.
        binding.llPayBinding.setOnClickListener(this);
        binding.llPayPwdSetting.setOnClickListener(this);
        binding.llChangePhone.setOnClickListener(this);
        binding.llLoginPwdSetting.setOnClickListener(this);
        binding.llNameCertification.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        Intent intent = new Intent();
        switch (id) {
            case R.id.ll_pay_binding:
                intent.setClass(this,  PayBindingActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_pay_pwd_setting:
                // Opens the change screen when a pay password exists (1) and the first
                // set-password step when none exists (0); with a null user or any other code no
                // class is set.
                if (user != null && user.getHasPayPassword() == 1) {
                    intent.setClass(this, UpdatePayPwdActivity.class);
                } else if (user != null && user.getHasPayPassword() == 0) {
                    intent.setClass(this, SetPayPwd1Activity.class);
                }
                // getComponent is non-null only if setClass ran above, so an unmatched case starts
                // nothing.
                if (intent.getComponent() != null) {
                    startActivity(intent);
                }
                break;
            case R.id.ll_change_phone:
                intent.setClass(this, CertificationPhoneActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_login_pwd_setting:
                intent.setClass(this, LoginPwdSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_name_certification:
                // Taps made before the auth status has loaded are ignored.
                if (authData == null) {
                    return;
                }
                // Verified (2) and under review (1) both block a new submission, and only review
                // shows a toast; isAuth 0 or 3 falls through and opens the certification form.
                if (authData.getIsAuth() == 2 || authData.getIsAuth() == 1) {
                    if (authData.getIsAuth() == 1) {
                        ToastUtils.showShort("认证审核中。。");
                    }
                    return;
                }
                intent.setClass(this, NameCertificationActivity.class);
                startActivity(intent);
                break;
            default:
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setTranslucentStatus(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_and_security);
        showContent();
        // The status is requested only here on creation; later refreshes come through
        // onStringEvent.
        loadAuthStatus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The user is re-read before initView so that pay-password and binding changes made on the
        // opened screens appear on return.
        user = viewModel.getUser();
        initView();
    }

    @Override
    protected void onStringEvent(String event) {
        super.onStringEvent(event);
        // Only the "auth_check" event reloads the certification status; other events are left to
        // the base class.
        if (event.equals("auth_check")) {
            loadAuthStatus();
        }
    }
}
