/*
 * Resets the login password for a given mobile number with one signed request and publishes the
 * msg string of the reply. The LiveData is returned at once and filled only when the request
 * succeeds.
 */
package io.dcloud.diangou.shuxiang.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zhouyou.http.exception.ApiException;

import io.dcloud.diangou.shuxiang.base.BaseViewModel;
import io.dcloud.diangou.shuxiang.network.ApiCallback;
import io.dcloud.diangou.shuxiang.network.RequestFactory;

import java.util.HashMap;
import java.util.Map;

/*
 * 重置密码
 * */
public class PasswordResetViewModel extends BaseViewModel {
    public PasswordResetViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<String> resetPassword(String mobile, String newPassword) {
        final MutableLiveData<String> liveData = new MutableLiveData<>();
        Map<String, String> params = new HashMap<>();
        // Only the mobile number and the new password are sent; no SMS code is part of this
        // request.
        params.put("mobile", mobile);
        params.put("newPassword", newPassword);
        addDisposable(RequestFactory
                .createSignedRequestWithParams("user/password/reset", params)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String model) {
                        super.onSuccess(model);
                        JSONObject jsonObject = JSON.parseObject(model);
                        String msg = jsonObject.getString("msg");
                        // Other fields of the reply are dropped; observers see just the msg text.
                        liveData.setValue((msg));
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                }));
        return liveData;
    }
}
