/*
 * Wraps six signed payment requests: a pay password check, an auth status check, Alipay auth info,
 * a withdrawal submission, WeChat binding and Alipay binding. Each method builds its form
 * parameters, starts the request, registers it with addDisposable and returns a new
 * MutableLiveData that is set only in onSuccess. onError only defers to ApiCallback, so callers
 * receive no value on failure. Responses are either parsed whole into a bean with gson or reduced
 * to their "msg" string with fastjson, and a successful WeChat binding also updates the locally
 * stored user.
 */
package io.dcloud.diangou.shuxiang.viewmodel.wallet;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zhouyou.http.exception.ApiException;

import io.dcloud.diangou.shuxiang.base.BaseViewModel;
import io.dcloud.diangou.shuxiang.bean.AliInfoStr;
import io.dcloud.diangou.shuxiang.bean.AuthData;
import io.dcloud.diangou.shuxiang.bean.UserBean;
import io.dcloud.diangou.shuxiang.data.AliPayData;
import io.dcloud.diangou.shuxiang.network.ApiCallback;
import io.dcloud.diangou.shuxiang.network.RequestFactory;

import java.util.HashMap;
import java.util.Map;

public class PaymentViewModel extends BaseViewModel {

    public PaymentViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Sends the password as "payPassword"; the result is the response's "msg" string rather than a
     * parsed bean.
     */
    public MutableLiveData<String> checkPayPassword(String password){
        MutableLiveData<String> liveData = new MutableLiveData<>();
        Map<String, String> params = new HashMap<>();
        params.put("payPassword", password);
        addDisposable(RequestFactory.createSignedRequestWithParams("user/paypassword/check", params)
                .execute(new ApiCallback<String>() {

                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        // fastjson's getString returns null for an absent key, and setValue(null)
                        // still notifies observers.
                        String msg = JSON.parseObject(s).getString("msg");
                        liveData.setValue(msg);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                }));
        return liveData;
    }

    /**
     * Takes no parameters; the whole body is mapped onto AuthData.
     */
    public MutableLiveData<AuthData> checkAuth(){
        MutableLiveData<AuthData> liveData = new MutableLiveData<>();
        addDisposable(RequestFactory.createSignedRequest("auth/check")
                .execute(new ApiCallback<String>() {

                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        liveData.setValue(gson.fromJson(s, AuthData.class));
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                }));
        return liveData;
    }

    /**
     * The whole body is mapped onto AliInfoStr and returned to the caller.
     */
    public MutableLiveData<AliInfoStr> getAlipayAuthInfo(){
        MutableLiveData<AliInfoStr> liveData = new MutableLiveData<>();
        addDisposable(RequestFactory.createSignedRequest("payment/alipay/authinfo")
                .execute(new ApiCallback<String>() {

                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        liveData.setValue(gson.fromJson(s, AliInfoStr.class));
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                }));
        return liveData;
    }

    /**
     * payWay is sent as a decimal string. amount is forwarded unchanged, with no formatting or
     * checks here, so the caller must supply what the server expects.
     */
    public MutableLiveData<String> submitWithdraw(int payWay, String amount){
        MutableLiveData<String> liveData = new MutableLiveData<>();
        Map<String, String> params = new HashMap<>();
        params.put("payWay", String.valueOf(payWay));
        params.put("amount", amount);
        addDisposable(RequestFactory.createSignedRequestWithParams("withdraw/submit", params)
                .execute(new ApiCallback<String>() {

                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        // Only the "msg" field reaches observers; any other fields in the body are
                        // dropped.
                        String msg = JSON.parseObject(s).getString("msg");
                        liveData.setValue(msg);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                }));
        return liveData;
    }

    public MutableLiveData<String> bindWechat(String code){
        MutableLiveData<String> liveData = new MutableLiveData<>();
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        addDisposable(RequestFactory.createSignedRequestWithParams("payment/binding/wx", params)
                .execute(new ApiCallback<String>() {

                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        JSONObject jsonObject = JSON.parseObject(s);
                        String msg = jsonObject.getString("msg");
                        // Only an exact "success" updates the stored user; any other msg is passed
                        // through and local state is left unchanged.
                        if (msg.equals("success")){
                            JSONObject data = jsonObject.getJSONObject("data");
                            String wxpayAccount = data.getString("wxpayAccount");
                            String wechatName = data.getString("wechatName");
                            // The stored user is read, changed and saved, so its other fields are
                            // kept. Saving before setValue means observers that react to "success"
                            // already see the new wxpayAccount.
                            UserBean userBean = getUser();
                            userBean.setWxpayAccount(wxpayAccount);
                            saveUser(userBean);
                        }
                        liveData.setValue(msg);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                }));
        return liveData;
    }

    /**
     * Unlike bindWechat, this does not touch the stored user; the whole body is returned as
     * AliPayData for the caller to handle.
     */
    public MutableLiveData<AliPayData> bindAlipay(String code){
        MutableLiveData<AliPayData> liveData = new MutableLiveData<>();
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        addDisposable(RequestFactory.createSignedRequestWithParams("payment/binding/zfb", params)
                .execute(new ApiCallback<String>() {

                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        liveData.setValue(gson.fromJson(s, AliPayData.class));
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                }));
        return liveData;
    }
}
