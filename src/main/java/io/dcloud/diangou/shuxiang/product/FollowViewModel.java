/*
 * Sends follow and unfollow requests for a store and reports the server's reply text. Each call
 * puts the store id into a one-entry parameter map and sends it as a signed request to follow/add
 * or follow/revoke. The request is registered through the inherited addDisposable, and the call
 * returns a new LiveData that receives the reply's "msg" field once the call succeeds. On error
 * nothing is ever set on it.
 */
package io.dcloud.diangou.shuxiang.product;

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

public class FollowViewModel extends BaseViewModel {

    public FollowViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 取消关注商家
     */
    public MutableLiveData<String> unfollowStore(long storeId) {
        // A fresh LiveData is made per call, so callers must observe the instance returned here;
        // results of earlier calls never reach it.
        final MutableLiveData<String> liveData = new MutableLiveData<>();
        //HTTP请求参数的传递
        Map<String, String> params = new HashMap();
        // The id travels as decimal text, e.g. 1024 is sent as "1024".
        params.put("storeId", String.valueOf(storeId));
        addDisposable(RequestFactory.createSignedRequestWithParams("follow/revoke", params)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String json) {
                        super.onSuccess(json);
                        JSONObject jsonObject = JSON.parseObject(json);
                        // Only the top-level msg text is passed on; every other field of the reply
                        // is dropped.
                        String msg = jsonObject.getString("msg");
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
     * Same flow as unfollowStore but against follow/add, delivering the same msg field.
     */
    public MutableLiveData<String> followStore(long storeId) {
        final MutableLiveData<String> liveData = new MutableLiveData<>();
        //HTTP请求参数的传递
        Map<String, String> params = new HashMap();
        params.put("storeId", String.valueOf(storeId));
        addDisposable(RequestFactory.createSignedRequestWithParams("follow/add", params)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String json) {
                        super.onSuccess(json);
                        JSONObject jsonObject = JSON.parseObject(json);
                        String msg = jsonObject.getString("msg");
                        liveData.setValue(msg);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                }));
        return liveData;
    }
}
