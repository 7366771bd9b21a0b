/*
 * Posts signed requests to send an SMS code and to check one; each returns a MutableLiveData that
 * receives the response msg. Both callbacks call super.onSuccess first, so a code of 2 still
 * toasts and posts token_expire before msg is set. On error the LiveData stays empty.
 */
package io.dcloud.diangou.shuxiang.viewmodel2;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zhouyou.http.exception.ApiException;

import io.dcloud.diangou.shuxiang.base.BaseViewModel;
import io.dcloud.diangou.shuxiang.network.ApiCallback;
import io.dcloud.diangou.shuxiang.network.ApiUrls;
import io.dcloud.diangou.shuxiang.network.RequestFactory;

import java.util.HashMap;
import java.util.Map;

public class SmsViewModel extends BaseViewModel {
    public SmsViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<String> sendSmsCode(String phone, String type) {
        MutableLiveData<String> result = new MutableLiveData<>();
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        // type is passed through as given and is part of the signed values.
        map.put("type", type);

        addDisposable(RequestFactory.createSignedRequestWithParams(ApiUrls.SMS_SEND, map)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        // Parsing continues even when super returned early on an empty body.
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
     * Checks a code without logging in: it sends mobile and smsCode to SMS_CHECK_CODE, the same
     * keys loginWithSmsCode sends to the login path.
     */
    public MutableLiveData<String> checkSmsCode(String phone, String code) {
        MutableLiveData<String> result = new MutableLiveData<>();
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("smsCode", code);

        addDisposable(RequestFactory.createSignedRequestWithParams(ApiUrls.SMS_CHECK_CODE, map)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        JSONObject jsonObject = JSON.parseObject(s);
                        // Only msg is read; the response code is not passed on through the
                        // LiveData.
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

}
