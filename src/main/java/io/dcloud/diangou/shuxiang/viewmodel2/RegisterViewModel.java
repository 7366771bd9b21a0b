/*
 * Posts signed registration and SMS-send requests. Each returns a MutableLiveData that receives
 * the response msg on success and stays empty on error, after ApiCallback's toast.
 */
package io.dcloud.diangou.shuxiang.viewmodel2;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.zhouyou.http.exception.ApiException;

import io.dcloud.diangou.shuxiang.base.BaseViewModel;
import io.dcloud.diangou.shuxiang.network.ApiCallback;
import io.dcloud.diangou.shuxiang.network.ApiUrls;
import io.dcloud.diangou.shuxiang.network.RequestFactory;

import java.util.HashMap;
import java.util.Map;

public class RegisterViewModel extends BaseViewModel {
    public RegisterViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<String> register(String mobile, String password) {
        MutableLiveData<String> result = new MutableLiveData<>();
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        // Mobile and password are both included in the signature and both sent as request
        // parameters by RequestFactory.
        map.put("password", password);
        addDisposable(RequestFactory
                .createSignedRequestWithParams(ApiUrls.USER_REGISTER, map)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // Runs the empty-body and code 2 checks first; parsing still follows,
                        // since a return inside super does not end this method.
                        super.onSuccess(s);
                        String msg = JSON.parseObject(s).getString("msg");
                        result.setValue(msg);

                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                }));
        return result;
    }

    public MutableLiveData<String> sendVerifyCode(String mobile, String type) {
        MutableLiveData<String> result = new MutableLiveData<>();
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("type", type);
        // Sends the same mobile and type parameters to the same path as the sendSmsCode methods in
        // LoginViewModel and SmsViewModel.
        addDisposable(RequestFactory.createSignedRequestWithParams(ApiUrls.SMS_SEND, map)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // Reads msg straight from the response without calling super.onSuccess
                        // first.
                        String msg = JSON.parseObject(s).getString("msg");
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
