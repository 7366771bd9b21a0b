/*
 * Runs the account-security server calls: checking an SMS code, sending an SMS, checking an ID
 * number, and setting or checking the pay password. Each method returns a new LiveData that the
 * caller observes. Every method builds a string parameter map and sends it with
 * RequestFactory.createSignedRequestWithParams to a fixed path. The subscription from execute goes
 * to addDisposable. On success the response is parsed with fastjson and only its "msg" string is
 * posted. On error only the base ApiCallback handling runs and nothing is posted. The methods
 * share no state, so they can be called in any order.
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

public class AccountViewModel2 extends BaseViewModel {

  public AccountViewModel2(@NonNull Application application) {
    super(application);
  }

  /**
   * 校验验证码
   *
   * @param mobile  电话号码
   * @param smsCode 短信验证码
   */
  public MutableLiveData<String> checkSmsCode(String mobile, String smsCode) {
    // A new LiveData is created per call, so overlapping checks never overwrite each other's
    // result. The caller must observe the instance this method returns.
    MutableLiveData<String> liveData = new MutableLiveData<>();

    Map<String, String> params = new HashMap<>();
    // "mobile" and "smsCode" are the request parameter names. Both values are sent unchanged, with
    // no format check on this side.
    params.put("mobile", mobile);
    params.put("smsCode", smsCode);
    addDisposable(RequestFactory.createSignedRequestWithParams("sms/checkcode", params)
      .execute(new ApiCallback<String>() {
      @Override
      public void onSuccess(String response) {
        super.onSuccess(response);
        // Only the "msg" text is forwarded and the response code is not read here, so an accepted
        // and a rejected code both reach the observer as a message string.
        JSONObject jsonObject = JSON.parseObject(response);
        String s = jsonObject.getString("msg");
        liveData.setValue(s);
      }

      @Override
      public void onError(ApiException exception) {
        // Failures stop at the base ApiCallback handling and liveData stays unset, so an observer
        // waiting for a message receives nothing in this case.
        super.onError(exception);

      }
    }));


    return liveData;

  }

  /**
   * 设置支付密码
   *
   * @param payPassword 支付密码
   */
  public MutableLiveData<String> setPayPassword(String payPassword) {
    MutableLiveData<String> liveData = new MutableLiveData<>();

    Map<String, String> params = new HashMap<>();
    // The password is sent exactly as given under "payPassword". This is the same key
    // checkPayPassword uses, but posted to the set path.
    params.put("payPassword", payPassword);
    addDisposable(RequestFactory.createSignedRequestWithParams("user/paypassword/set", params)
      .execute(new ApiCallback<String>() {
        @Override
        public void onSuccess(String response) {
          super.onSuccess(response);
          JSONObject jsonObject = JSON.parseObject(response);
          String s = jsonObject.getString("msg");
          liveData.setValue(s);
        }

        @Override
        public void onError(ApiException exception) {
          super.onError(exception);
        }
      }));
    return liveData;
  }

  /**
   * 检测身份证号码是不是有效的
   * @param idNumber 身份证号码
   */
  public MutableLiveData<String> checkIdNumber(String idNumber) {
    MutableLiveData<String> liveData = new MutableLiveData<>();

    Map<String, String> params = new HashMap<>();
    // Whether the ID number is valid is decided remotely and reported back only through the msg
    // text.
    params.put("idNumber", idNumber);
    addDisposable(RequestFactory.createSignedRequestWithParams("user/idnumber/check", params)
            .execute(new ApiCallback<String>() {
              @Override
              public void onSuccess(String response) {
                super.onSuccess(response);
                JSONObject jsonObject = JSON.parseObject(response);
                String s = jsonObject.getString("msg");
                liveData.setValue(s);
              }

              @Override
              public void onError(ApiException exception) {
                super.onError(exception);
              }
            }));
    return liveData;
  }

  /**
   * 检测支付密码是不是正确的
   * @param password 支付密码
   */
  public MutableLiveData<String> checkPayPassword(String password) {
    MutableLiveData<String> liveData = new MutableLiveData<>();

    Map<String, String> params = new HashMap<>();
    // The method parameter is named password, but it is sent under the "payPassword" key. The
    // result again comes back only as msg text.
    params.put("payPassword", password);
    addDisposable(RequestFactory.createSignedRequestWithParams("user/paypassword/check", params)
            .execute(new ApiCallback<String>() {
              @Override
              public void onSuccess(String response) {
                super.onSuccess(response);
                JSONObject jsonObject = JSON.parseObject(response);
                String s = jsonObject.getString("msg");
                liveData.setValue(s);
              }

              @Override
              public void onError(ApiException exception) {
                super.onError(exception);
              }
            }));
    return liveData;
  }

  /**
   * 发送短信
   * @param mobile 电话号码
   */
  public MutableLiveData<String> sendSms(String mobile) {
    MutableLiveData<String> liveData = new MutableLiveData<>();

    Map<String, String> params = new HashMap<>();
    params.put("mobile", mobile);
    // type is fixed to "other" for every SMS sent through this method, whatever screen calls it.
    params.put("type", "other");
    addDisposable(RequestFactory.createSignedRequestWithParams("sms/send", params)
            .execute(new ApiCallback<String>() {
              @Override
              public void onSuccess(String response) {
                super.onSuccess(response);
                JSONObject jsonObject = JSON.parseObject(response);
                String s = jsonObject.getString("msg");
                liveData.setValue(s);
              }

              @Override
              public void onError(ApiException exception) {
                super.onError(exception);
              }
            }));
    return liveData;
  }

}
