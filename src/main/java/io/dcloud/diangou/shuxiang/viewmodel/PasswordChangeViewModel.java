/*
 * Changes the signed-in user's login password by sending the old and new password in one signed
 * request and publishing the msg string of the reply. The LiveData is returned immediately and
 * filled only on success, so a failed request leaves observers without a value.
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
 * 修改登录密码
 * */
public class PasswordChangeViewModel extends BaseViewModel {

    public PasswordChangeViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The parameter oldPassword is sent under the key "oldPassword", and that key is what the
     * request uses.
     */
    public MutableLiveData<String> changePassword(String oldPassword, String newPassword) {
        final MutableLiveData<String> liveData = new MutableLiveData<>();
        Map<String, String> params = new HashMap<>();
        params.put("oldPassword", oldPassword);
        // Both passwords go into the same map, and nothing here checks that they differ or are
        // non-empty. Any such validation has to happen before this call.
        params.put("newPassword", newPassword);
        addDisposable(RequestFactory
                .createSignedRequestWithParams("user/password/change", params)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String model) {
                        super.onSuccess(model);
                        JSONObject jsonObject = JSON.parseObject(model);
                        String msg = jsonObject.getString("msg");
                        // Only msg is published, so the caller reads the outcome from that text
                        // alone.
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
