/*
 * Asks whether the user still remembers the current payment password and routes to
 * UpdatePayPwdRememberActivity for yes or UpdatePayPwdForgetActivity for no. When either flow
 * returns RESULT_OK, this screen closes too; any other result leaves it open for another choice.
 */
package io.dcloud.diangou.shuxiang.ui.mine.security;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.databinding.ActivityUpdatePayPwdBinding;
import io.dcloud.diangou.shuxiang.utils.StatusBarUtils;
import io.dcloud.diangou.shuxiang.viewmodel.AccountViewModel2;

public class UpdatePayPwdActivity extends BaseActivity<AccountViewModel2, ActivityUpdatePayPwdBinding> {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_pay_pwd);
        setTitle("修改支付密码");

        enableFitsSystemWindows();

        initView();
        showContent();
    }

    private void initView() {
        binding.tvTop.setText("您是否还记得示例账号" + "138****0000" + "当前所使用的支付密码");
        binding.btnYes.setOnClickListener(v -> startActivityForResult(new Intent(UpdatePayPwdActivity.this, UpdatePayPwdRememberActivity.class), (resultCode, data) -> {
            if (resultCode == RESULT_OK) {
                finish();
            }
        }));
        binding.btnNo.setOnClickListener(v -> startActivityForResult(new Intent(UpdatePayPwdActivity.this, UpdatePayPwdForgetActivity.class), (resultCode, data) -> {
            if (resultCode == RESULT_OK) {
                finish();
            }
        }));
    }
}
