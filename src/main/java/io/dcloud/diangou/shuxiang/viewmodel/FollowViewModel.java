/*
 * Loads followed entries page by page and removes one by store id, using signed requests. The list
 * call posts the whole parsed AttentionData, while the revoke call posts only the "msg" text of
 * its reply. The page number comes from the inherited page counter, which neither method changes.
 */
package io.dcloud.diangou.shuxiang.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zhouyou.http.exception.ApiException;

import io.dcloud.diangou.shuxiang.base.PagingViewModel;
import io.dcloud.diangou.shuxiang.bean.AttentionData;
import io.dcloud.diangou.shuxiang.network.ApiCallback;
import io.dcloud.diangou.shuxiang.network.RequestFactory;

import java.util.HashMap;
import java.util.Map;

public class FollowViewModel extends PagingViewModel {

  public FollowViewModel(@NonNull Application application) {
    super(application);
  }

  public MutableLiveData<AttentionData> fetchFollowList() {
    Map<String, String> params = new HashMap<>();
    // The page goes under the key "current", not "page" as in the message and notice lists.
    params.put("current", String.valueOf(page));

    final MutableLiveData<AttentionData> result = new MutableLiveData<>();
    addDisposable(RequestFactory.createSignedRequestWithParams("follow/list", params).execute(new ApiCallback<String>() {
      @Override public void onSuccess(final String s) {
        super.onSuccess(s);
        // The outer bean is posted as parsed, without unwrapping its data.
        result.setValue(gson.fromJson(s, AttentionData.class));
      }

      @Override public void onError(ApiException e) {
        super.onError(e);
      }
    }));
    return result;
  }

  /**
   * storeId is a long and is sent as its decimal text. On success, only the reply's "msg" string,
   * read with fastjson, reaches the LiveData.
   */
  public MutableLiveData<String> revokeFollow(long storeId) {
    final MutableLiveData<String> result = new MutableLiveData<>();
    Map<String, String> params = new HashMap<>();
    params.put("storeId", String.valueOf(storeId));

    addDisposable(RequestFactory.createSignedRequestWithParams("follow/revoke", params).execute(new ApiCallback<String>() {
      @Override public void onSuccess(final String s) {
        super.onSuccess(s);
        JSONObject jsonObject = JSON.parseObject(s);
        String msg = jsonObject.getString("msg");
        result.setValue(msg);
      }

      @Override public void onError(ApiException e) {
        super.onError(e);
      }
    }));
    return result;
  }
}
