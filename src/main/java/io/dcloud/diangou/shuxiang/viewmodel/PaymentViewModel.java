/*
 * Wraps the payment-account requests for the UI: fetching Alipay authorization info, sending SMS
 * codes, binding Alipay or WeChat, and unbinding. Each public method builds a fresh
 * MutableLiveData, fires a signed request through RequestFactory, registers the returned
 * disposable with addDisposable, and returns the LiveData at once, so the value arrives later.
 * Successful responses are either mapped whole with the inherited gson or read through fastjson
 * for their "msg" field. Failures only reach the base ApiCallback handler, so the returned
 * LiveData gets no value on error. Only bindWechat touches shared state, updating the cached user
 * through getUser and saveUser.
 */
package io.dcloud.diangou.shuxiang.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zhouyou.http.exception.ApiException;

import io.dcloud.diangou.shuxiang.base.BaseViewModel;
import io.dcloud.diangou.shuxiang.bean.AliInfoStr;
import io.dcloud.diangou.shuxiang.bean.UserBean;
import io.dcloud.diangou.shuxiang.data.AliPayData;
import io.dcloud.diangou.shuxiang.network.ApiCallback;
import io.dcloud.diangou.shuxiang.network.RequestFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付相关ViewModel
 */
public class PaymentViewModel extends BaseViewModel {

    /**
     * Passes the Application up to BaseViewModel, whose gson, getUser, saveUser and addDisposable
     * members are used throughout this class.
     */
    public PaymentViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取支付宝授权信息
     *
     * @return 包含支付宝授权信息的LiveData
     */
    public MutableLiveData<AliInfoStr> getAliPayInfo() {
        // A new LiveData is made on every call, so each caller observes only its own request;
        // calling twice sends two requests and yields two separate LiveData objects.
        MutableLiveData<AliInfoStr> liveData = new MutableLiveData<>();
        
        // The request is signed and carries no parameters; its disposable is handed to
        // addDisposable so it is tracked with this ViewModel.
        addDisposable(
            RequestFactory.createSignedRequest("payment/alipay/authinfo")
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        // The entire response body is mapped onto AliInfoStr, not just an inner
                        // data field.
                        AliInfoStr aliInfoStr = gson.fromJson(s, AliInfoStr.class);
                        // setValue, not postValue, is used here and in every callback below, which
                        // Android allows only on the main thread.
                        liveData.setValue(aliInfoStr);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Nothing is posted on failure, so observers of the returned LiveData
                        // simply never receive a value.
                        super.onError(e);
                    }
                })
        );
        
        return liveData;
    }

    /**
     * 发送短信验证码
     *
     * @return 包含验证码发送结果的LiveData
     */
    public MutableLiveData<String> sendSmsCode() {
        MutableLiveData<String> liveData = new MutableLiveData<>();
        
        Map<String, String> params = new HashMap<>();
        // The phone number is taken from the cached user, so a user must be available before this
        // is called.
        String mobile = getUser().getMobile();
        System.out.println(mobile);
        params.put("mobile", getUser().getMobile());
        // The type "other" is the only thing that separates this request from
        // sendBindAlipaySmsCode, which hits the same endpoint with "bindAlipay".
        params.put("type","other");
        
        addDisposable(
            RequestFactory.createSignedRequestWithParams("sms/send", params)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        // Only the top-level "msg" string is passed on; any other content of the
                        // response is dropped.
                        JSONObject response = JSON.parseObject(s);
                        String msg = response.getString("msg");
                        liveData.setValue(msg);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                })
        );
        
        return liveData;
    }

    /**
     * 发送绑定支付宝的短信验证码
     *
     * @return 包含验证码发送结果的LiveData
     */
    public MutableLiveData<String> sendBindAlipaySmsCode() {
        MutableLiveData<String> liveData = new MutableLiveData<>();

        Map<String, String> params = new HashMap<>();
        String mobile = getUser().getMobile();
        System.out.println(mobile);
        params.put("mobile", getUser().getMobile());
        // Identical to sendSmsCode apart from this type value.
        params.put("type","bindAlipay");

        addDisposable(
                RequestFactory.createSignedRequestWithParams("sms/send", params)
                        .execute(new ApiCallback<String>() {
                            @Override
                            public void onSuccess(String s) {
                                super.onSuccess(s);
                                JSONObject response = JSON.parseObject(s);
                                String msg = response.getString("msg");
                                liveData.setValue(msg);
                            }

                            @Override
                            public void onError(ApiException e) {
                                super.onError(e);
                            }
                        })
        );

        return liveData;
    }
    /**
     * 绑定支付宝账户
     *
     * @param alipayAccount 支付宝账号
     * @param alipayName 支付宝实名
     * @param smsCode 短信验证码
     * @return 包含绑定结果的LiveData
     */
    public MutableLiveData<AliPayData> bindAlipay(String alipayAccount, String alipayName, String smsCode) {
        MutableLiveData<AliPayData> liveData = new MutableLiveData<>();
        
        // Account, real name and SMS code are sent as three plain string params; HashMap accepts a
        // null argument as a null value.
        Map<String, String> params = new HashMap<>();
        params.put("alipayAccount", alipayAccount);
        params.put("alipayName", alipayName);
        params.put("smsCode", smsCode);
        
        // Shares the "payment/binding/zfb" endpoint with bindAlipayWithCode, which sends only a
        // "code" param instead of these three.
        addDisposable(
            RequestFactory.createSignedRequestWithParams("payment/binding/zfb", params)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        // The full response is mapped onto AliPayData; unlike bindWechat, nothing
                        // is written to the cached user.
                        AliPayData aliPayData = gson.fromJson(s, AliPayData.class);
                        liveData.setValue(aliPayData);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                })
        );
        
        return liveData;
    }
    /**
     * 绑定微信账户（使用授权码）
     *
     * @param code 微信授权码
     * @return 包含绑定结果的LiveData
     */
    public MutableLiveData<String> bindWechat(String code) {
        MutableLiveData<String> liveData = new MutableLiveData<>();
        
        Map<String, String> params = new HashMap<>();
        // Only the WeChat authorization code is sent; the account details come back in the
        // response.
        params.put("code", code);
        
        addDisposable(
            RequestFactory.createSignedRequestWithParams("payment/binding/wx", params)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        com.alibaba.fastjson.JSONObject response = JSON.parseObject(s);
                        String msg = response.getString("msg");
                        
                        // Only the exact string "success" triggers the user update; any other msg
                        // is posted unchanged and the cached user is left alone.
                        if (msg.equals("success")) {
                            com.alibaba.fastjson.JSONObject data = response.getJSONObject("data");
                            // These hold the WeChat values from "wxpayAccount" and
                            // "wechatName".
                            String wxpayAccount = data.getString("wxpayAccount");
                            String wechatName = data.getString("wechatName");
                            
                            // The bound WeChat account and name are written to the cached user and
                            // persisted before setValue, so observers reacting to the LiveData
                            // already find the updated user.
                            UserBean user = getUser();
                            user.setWxpayAccount(wxpayAccount);
                            user.setWechatName(wechatName);
                            saveUser(user);
                            
                            liveData.setValue(msg);
                        } else {
                            liveData.setValue(msg);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                })
        );
        
        return liveData;
    }

    /**
     * 绑定支付宝账户（使用授权码）
     *
     * @param code 支付宝授权码
     * @return 包含绑定结果的LiveData
     */
    public MutableLiveData<AliPayData> bindAlipayWithCode(String code) {
        MutableLiveData<AliPayData> liveData = new MutableLiveData<>();

        Map<String, String> params = new HashMap<>();
        // Only the authorization code is sent; no account or real name is passed, unlike
        // bindAlipay.
        params.put("code", code);

        addDisposable(
                RequestFactory.createSignedRequestWithParams("payment/binding/zfb", params)
                        .execute(new ApiCallback<String>() {
                            @Override
                            public void onSuccess(String s) {
                                super.onSuccess(s);
                                // Parsed exactly as in bindAlipay, so both Alipay binding paths
                                // deliver an AliPayData.
                                AliPayData aliPayData =
                                        gson.fromJson(s,
                                                AliPayData.class);
                                liveData.setValue(aliPayData);
                            }

                            @Override
                            public void onError(ApiException e) {
                                super.onError(e);
                            }
                        })
        );

        return liveData;
    }

    /**
     * 解绑账号
     *
     * @param type 账号类型
     * @param smsCode 短信验证码
     * @return 包含解绑结果的LiveData
     */
    public MutableLiveData<String> unbindAccount(int type, String smsCode) {
        MutableLiveData<String> liveData = new MutableLiveData<>();
        
        Map<String, String> params = new HashMap<>();
        // The int account type is sent as its decimal string, e.g. 2 becomes "2".
        params.put("type", String.valueOf(type));
        params.put("smsCode", smsCode);
        
        addDisposable(
            RequestFactory.createSignedRequestWithParams("payment/unbind", params)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        JSONObject response = JSON.parseObject(s);
                        // As with the SMS methods, only the "msg" text reaches the observer.
                        String msg = response.getString("msg");
                        
                        liveData.setValue(msg);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                })
        );
        
        return liveData;
    }
}
