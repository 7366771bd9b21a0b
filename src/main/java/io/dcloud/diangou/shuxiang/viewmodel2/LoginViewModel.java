/*
 * Posts signed SMS-send and login requests; each call returns a MutableLiveData that later
 * receives the server's msg field. Both login methods use the same login path. On success they
 * store the user as JSON under "user" and the token under "token", the key RequestFactory reads
 * for its token header on later requests. Each request's return value goes to the inherited
 * addDisposable. On error only ApiCallback's toast runs, and the LiveData gets no value.
 */
package io.dcloud.diangou.shuxiang.viewmodel2;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zhouyou.http.exception.ApiException;

import io.dcloud.diangou.shuxiang.base.BaseViewModel;
import io.dcloud.diangou.shuxiang.bean.UserBean;
import io.dcloud.diangou.shuxiang.network.ApiCallback;
import io.dcloud.diangou.shuxiang.network.ApiUrls;
import io.dcloud.diangou.shuxiang.network.RequestFactory;
import io.dcloud.diangou.shuxiang.utils.SpUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginViewModel extends BaseViewModel {
    public LoginViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Same request as SmsViewModel.sendSmsCode: mobile and type are signed and sent to the
     * SMS-send path.
     */
    public MutableLiveData<String> sendSmsCode(String mobile, String type) {
        MutableLiveData<String> result = new MutableLiveData<>();
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("type", type);

        addDisposable(RequestFactory.createSignedRequestWithParams(ApiUrls.SMS_SEND, map)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // Runs the empty-body and code 2 checks first; a return inside super does
                        // not end this method, so parsing still follows.
                        super.onSuccess(s);
                        JSONObject jsonObject = JSON.parseObject(s);
                        String msg = jsonObject.getString("msg");
                        result.setValue(msg);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                }));
        return result;
    }

    /**
     * Sends the code under the smsCode key, to the same login path that loginWithPassword uses.
     */
    public MutableLiveData<String> loginWithSmsCode(String phone, String code) {
        MutableLiveData<String> result = new MutableLiveData<>();
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("smsCode", code);

        addDisposable(RequestFactory.createSignedRequestWithParams(ApiUrls.USER_LOGIN, map)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        JSONObject jsonObject = JSON.parseObject(s);
                        String msg = jsonObject.getString("msg");
                        JSONObject jsonData = jsonObject.getJSONObject("data");
                        // The user object inside data is converted into a UserBean by fastjson,
                        // then written back out as JSON with the inherited gson instance.
                        UserBean user = jsonData.getObject("user", UserBean.class);
                        SpUtils.putString("user", gson.toJson(user));
                        SpUtils.putString("token", jsonData.getString("token"));
                        // msg is set last, after user and token have been written.
                        result.setValue(msg);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                }));
        return result;


    }

    /**
     * Identical to loginWithSmsCode, except that the password is sent in place of smsCode.
     */
    public MutableLiveData<String> loginWithPassword(String mobile, String password) {
        MutableLiveData<String> result = new MutableLiveData<>();
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("password", password);

        addDisposable(RequestFactory.createSignedRequestWithParams(ApiUrls.USER_LOGIN, map)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        JSONObject jsonObject = JSON.parseObject(s);
                        String msg = jsonObject.getString("msg");
                        JSONObject jsonData = jsonObject.getJSONObject("data");
                        UserBean user = jsonData.getObject("user", UserBean.class);
                        SpUtils.putString("user", gson.toJson(user));
                        SpUtils.putString("token", jsonData.getString("token"));
                        result.setValue(msg);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                }));
        return result;

    }


}
