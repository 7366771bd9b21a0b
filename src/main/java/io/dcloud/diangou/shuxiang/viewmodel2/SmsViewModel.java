package io.dcloud.diangou.shuxiang.viewmodel2;

import android.app.Application;

import androidx.annotation.g0;
import androidx.lifecycle.r;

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
    public SmsViewModel(@g0 Application application) {
        super(application);
    }

    public r<String> sendSmsCode(String phone, String type) {
        r<String> result = new r<>();
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("type", type);

        addDisposable(RequestFactory.createSignedRequestWithParams(ApiUrls.SMS_SEND, map)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        JSONObject jsonObject = JSON.parseObject(s);
                        String re = jsonObject.getString("msg");
                        result.b(re);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                }));
        return result;

    }

    public r<String> checkSmsCode(String phone, String code) {
        r<String> result = new r<>();
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("smsCode", code);

        addDisposable(RequestFactory.createSignedRequestWithParams(ApiUrls.SMS_CHECK_CODE, map)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        JSONObject jsonObject = JSON.parseObject(s);
                        String re = jsonObject.getString("msg");
                        result.b(re);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                }));
        return result;
    }

}
