/*
 * Shows whether the user has Alipay and WeChat accounts bound, and lets them bind or unbind each
 * one. For Alipay, a tap fetches an auth info string from the view model. The Alipay SDK's authV2
 * then runs on a worker thread and posts its result map to the handler, and a success status
 * passes the auth code to bindAlipayAccount. For WeChat, a tap sends an SDK auth request, and the
 * code comes back later as a BindWechatEvent through onObjectEvent. When an account is already
 * bound, the button opens PayUnbingdingActivity instead, and onResume reloads the user so the
 * screen redraws on return.
 */
package io.dcloud.diangou.shuxiang.ui.mine.security;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alipay.sdk.app.AuthTask;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.bean.AliInfoStr;
import io.dcloud.diangou.shuxiang.bean.AuthResult;
import io.dcloud.diangou.shuxiang.bean.BindWechatEvent;
import io.dcloud.diangou.shuxiang.bean.UserBean;
import io.dcloud.diangou.shuxiang.data.AliPayData;
import io.dcloud.diangou.shuxiang.databinding.ActivityPayBindingBinding;
import io.dcloud.diangou.shuxiang.utils.StatusBarUtils;
import io.dcloud.diangou.shuxiang.utils.StringUtils2;
import io.dcloud.diangou.shuxiang.viewmodel.PaymentViewModel;

import java.util.Map;

public class PayBindingActivity extends BaseActivity<PaymentViewModel, ActivityPayBindingBinding> {


    /**
     * Tags the Alipay auth result sent from the worker thread; handleMessage ignores every other
     * what value.
     */
    private static final int MSG_AUTH = 2;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_AUTH: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // 用授权码绑定支付宝账号
                        String authCode = authResult.getAuthCode();
                        bindAlipayAccount(authCode);
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtils.showShort("授权失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Snapshot of the stored user, refreshed in every onResume and after a successful Alipay bind;
     * the click listeners read it to choose between binding and unbinding.
     */
    private UserBean user;
    /**
     * Replaced on every requestWechatAuth call, so it only holds the API object from the latest
     * tap.
     */
    private IWXAPI wxApi;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_binding);
        setTitle("支付绑定");
        enableFitsSystemWindows();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading the user here rather than in onCreate means that coming back from
        // PayUnbingdingActivity, which saves a cleared account, redraws the buttons as unbound.
        user = viewModel.getUser();
        if (user == null) {
            ToastUtils.showShort("未获取到用户数据");
            // Every getter call in initView needs a user, so the screen closes before it runs.
            finish();
            return;
        }
        initView();
        showContent();
    }

    /**
     * Trades the Alipay auth code for the bound account and name. When data comes back, both
     * values are written into the stored user and saved, the two text views are filled and the
     * button switches to unbinding. A null response or null data leaves the screen unchanged and
     * shows no message.
     */
    private void bindAlipayAccount(String authCode) {
        viewModel.bindAlipayWithCode(authCode).observe(this, new Observer<AliPayData>() {
            @Override
            public void onChanged(AliPayData aliPayData) {
                if (aliPayData != null && aliPayData.getData() != null) {
                    ToastUtils.showShort("绑定支付宝成功");
                    UserBean userBean = viewModel.getUser();
                    userBean.setAlipayAccount(aliPayData.getData().getAlipayAccount());
                    userBean.setAlipayName(aliPayData.getData().getAlipayName());
                    viewModel.saveUser(userBean);
                    binding.aliAccount.setText(aliPayData.getData().getAlipayAccount());
                    binding.aliName.setText(aliPayData.getData().getAlipayName());
                    binding.btnAlipay.setText("解绑");
                    // Refreshing the field means the next tap on the Alipay button sees a
                    // non-empty account and opens the unbind screen.
                    user = viewModel.getUser();
                }
            }
        });
    }


    /**
     * authV2 blocks while the Alipay flow runs, so it is called off the main thread, and its
     * result returns through handler with what set to MSG_AUTH.
     */
    private void authAlipay(String authInfo) {
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(PayBindingActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);

                Message msg = new Message();
                msg.what = MSG_AUTH;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * The display treats an account as bound only when both account and name are non-empty, while
     * the click listeners below check the account alone.
     */
    private void initView() {
        if (StringUtils2.isEmpty(user.getAlipayAccount()) || StringUtils2.isEmpty(user.getAlipayName())) {
            binding.aliAccount.setText("未绑定");
            binding.btnAlipay.setText("去绑定");
            binding.aliName.setText("");
        } else {
            binding.aliAccount.setText(user.getAlipayAccount());
            binding.aliName.setText(user.getAlipayName());
            binding.btnAlipay.setText("解绑");
        }

        if (StringUtils2.isEmpty(user.getWxpayAccount()) || StringUtils2.isEmpty(user.getWechatName())) {
            binding.tvWechatAccount.setText("未绑定");
            binding.btnWechatPay.setText("去绑定");
        } else {
            // The WeChat row shows the nickname rather than the account value.
            binding.tvWechatAccount.setText(user.getWechatName());
            binding.btnWechatPay.setText("解绑");
        }

        binding.btnWechatPay.setOnClickListener(v -> {
            if (StringUtils2.isEmpty(user.getWxpayAccount())) {
                requestWechatAuth();
            } else {
                PayUnbingdingActivity.start(this, PayUnbingdingActivity.WECHAT_TYPE);
            }
        });

        binding.btnAlipay.setOnClickListener(v -> {
            if (StringUtils2.isEmpty(user.getAlipayAccount())) {
                requestAlipayAuth();
            } else {
                PayUnbingdingActivity.start(this, PayUnbingdingActivity.ALIPAY_TYPE);
            }
        });
    }

    /**
     * Asks the server for the auth info string; a null response, null data or an empty string ends
     * the attempt silently, otherwise authAlipay starts the SDK flow.
     */
    private void requestAlipayAuth() {
        viewModel.getAliPayInfo().observe(this, new Observer<AliInfoStr>() {
            @Override
            public void onChanged(AliInfoStr aliInfoStr) {
                if (aliInfoStr==null||aliInfoStr.getData()==null){
                    return;
                }
                if (StringUtils2.isEmpty(aliInfoStr.getData().getInfoStr())){
                    return;
                }
                authAlipay(aliInfoStr.getData().getInfoStr());

            }
        });

    }

    /**
     * Sends a snsapi_userinfo authorization request to the WeChat app; nothing is returned here,
     * and the authorization code arrives later through onObjectEvent.
     */
    private void requestWechatAuth() {
        //IWXAPI 是第三方app和微信通信的openapi接口
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // 将该app注册到微信
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // WeChat returns the state value unchanged with its response.
        req.state = "wechat_sdk_demo";
        wxApi.sendReq(req);
    }

    @Override
    protected void onObjectEvent(Object o) {
        super.onObjectEvent(o);
        if (o instanceof BindWechatEvent) {
            // The view model reports either "success" or an error message string; on success the
            // whole screen closes instead of redrawing the WeChat row.
            viewModel.bindWechat(((BindWechatEvent) o).code).observe(this, result -> {
                if (result.equals("success")) {
                    Toast.makeText(this, "绑定微信成功！", Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    Toast.makeText(this, result, Toast.LENGTH_LONG).show();
                }
            });
        }
    }
}
