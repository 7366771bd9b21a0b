/*
 * Makes one signed call to auth/check and posts the reply parsed as AuthData.
 */
package io.dcloud.diangou.shuxiang.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.zhouyou.http.exception.ApiException;

import io.dcloud.diangou.shuxiang.base.BaseViewModel;
import io.dcloud.diangou.shuxiang.bean.AuthData;
import io.dcloud.diangou.shuxiang.network.ApiCallback;
import io.dcloud.diangou.shuxiang.network.RequestFactory;

public class AuthViewModel extends BaseViewModel {

  public AuthViewModel(@NonNull Application application) {
    super(application);
  }

  public MutableLiveData<AuthData> checkAuth() {
    final MutableLiveData<AuthData> result = new MutableLiveData<>();
    addDisposable(RequestFactory.createSignedRequest("auth/check").execute(new ApiCallback<String>() {
      @Override public void onSuccess(final String s) {
        super.onSuccess(s);
        // Unlike most calls in these view models, the whole AuthData is posted rather than its
        // inner data, so observers get the outer bean.
        AuthData data = gson.fromJson(s, AuthData.class);
        result.setValue(data);
      }

      @Override public void onError(ApiException e) {
        super.onError(e);
      }
    }));
    return result;
  }
}
