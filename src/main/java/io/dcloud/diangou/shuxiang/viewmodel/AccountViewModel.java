/*
 * Account-security requests for the signed-in user: sending and checking SMS codes, checking the
 * login password, changing the mobile number, submitting identity details and batch-uploading
 * images. Each public method creates a fresh MutableLiveData, builds a string parameter map and
 * starts a request through RequestFactory. It hands the resulting subscription to addDisposable
 * and returns the LiveData at once, before any reply arrives. On success most callbacks parse the
 * body with fastjson and publish its top-level msg string; on error they only delegate to
 * ApiCallback, so the returned LiveData then receives no value. The uploadCallback field is one
 * instance shared by every uploadImage call and shows a toast when an upload reports completion.
 */
package io.dcloud.diangou.shuxiang.viewmodel;

import android.app.Application;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.zhouyou.http.body.UIProgressResponseCallBack;
import com.zhouyou.http.exception.ApiException;

import io.dcloud.diangou.shuxiang.base.BaseViewModel;
import io.dcloud.diangou.shuxiang.bean.ImageUrlData;
import io.dcloud.diangou.shuxiang.network.ApiCallback;
import io.dcloud.diangou.shuxiang.network.RequestFactory;
import io.dcloud.diangou.shuxiang.utils.AppConstants;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountViewModel extends BaseViewModel {

    public AccountViewModel(@NonNull Application application) {
        super(application);
    }


    /*
     * 解析图片Url数据
     * */
    private ImageUrlData parseImageUrl(String json) {
        // Builds a new Gson instance on every call instead of using the gson field that
        // uploadImage relies on; the whole JSON body, envelope included, is mapped onto
        // ImageUrlData.
        return new Gson().fromJson(json, ImageUrlData.class);
    }

    /*
     * 验证验证码
     * */
    public MutableLiveData<String> verifySmsCode(String smsCode) {
        // A new LiveData per call, so each caller observes only the outcome of its own request;
        // calling twice sends two requests with independent results.
        final MutableLiveData<String> liveData = new MutableLiveData<>();

        Map<String, String> params = new HashMap<>();
        // The number is read from the stored user through getUser() rather than passed in, so the
        // code is checked against the account's current number.
        params.put("mobile", getUser().getMobile());
        params.put("smsCode", smsCode);
        addDisposable(RequestFactory
                .createSignedRequestWithParams("sms/checkcode", params)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String model) {
                        super.onSuccess(model);
                        // Only the top-level msg string reaches the caller; every other field of
                        // the reply is dropped here.
                        JSONObject jsonObject = JSON.parseObject(model);
                        String msg = jsonObject.getString("msg");
                        liveData.setValue((msg));
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Nothing is set on the LiveData here, so whatever ApiCallback.onError
                        // does is the only reaction to a failed request.
                        super.onError(e);
                    }
                }));
        return liveData;
    }

    /**
    * @Description: 验证登录密码是否正确
    */
    public MutableLiveData<String> verifyPassword(String password) {
        final MutableLiveData<String> liveData = new MutableLiveData<>();

        Map<String, String> params = new HashMap<>();
        // Only the password is sent; no mobile number or user id is added, unlike verifySmsCode.
        params.put("password", password);
        addDisposable(RequestFactory
                .createSignedRequestWithParams("user/password/check", params)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String model) {
                        super.onSuccess(model);
                        JSONObject jsonObject = JSON.parseObject(model);
                        String msg = jsonObject.getString("msg");
                        liveData.setValue((msg));
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                }));
        return liveData;
    }

    /*
    * 发送短信验证码
    * */
    public MutableLiveData<String> sendSmsCode(String mobile) {
        final MutableLiveData<String> liveData = new MutableLiveData<>();

        Map<String, String> params = new HashMap<>();
        // The number comes from the caller, so this can target a number other than the stored one,
        // as changeMobile needs.
        params.put("mobile", mobile);
        // The type "other" is what separates this send from sendRegisterSms, which calls the same
        // sms/send endpoint with type "register".
        params.put("type", "other");
        addDisposable(RequestFactory
                .createSignedRequestWithParams("sms/send", params)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String model) {
                        super.onSuccess(model);
                        JSONObject jsonObject = JSON.parseObject(model);
                        String msg = jsonObject.getString("msg");
                        liveData.setValue((msg));
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                }));
        return liveData;
    }

    /*
    * 向当前用户手机发送短信验证码
    * */
    public MutableLiveData<String> sendSmsToCurrentMobile() {
        final MutableLiveData<String> liveData = new MutableLiveData<>();

        Map<String, String> params = new HashMap<>();
        // Equivalent to sendSmsCode(getUser().getMobile()): same endpoint and same type "other",
        // with the number taken from the stored user.
        params.put("mobile", getUser().getMobile());
        params.put("type", "other");
        addDisposable(RequestFactory
                .createSignedRequestWithParams("sms/send", params)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String model) {
                        super.onSuccess(model);
                        JSONObject jsonObject = JSON.parseObject(model);
                        String msg = jsonObject.getString("msg");
                        liveData.setValue((msg));
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                }));
        return liveData;
    }

    /*
     * 上传图片
     * */
    public MutableLiveData<String> uploadImage(List<File> files) {
        // A list of files is accepted, but only the first returned URL is published.
        // FeedbackViewModel.uploadImages publishes the whole list instead.
        final MutableLiveData<String> liveData = new MutableLiveData<>();

        // The upload uses createRequest to AppConstants.BATCH_UPLOAD_URL instead of a signed request,
        // and uploadCallback follows the whole file list.
        addDisposable(RequestFactory.createRequest(AppConstants.BATCH_UPLOAD_URL)
                .addFileParams("files", files, uploadCallback)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String model) {
                        super.onSuccess(model);
                        // Parses with the gson field, not parseImageUrl. The three nested null
                        // checks mean that a reply missing data or url leaves the LiveData unset
                        // instead of throwing.
                        ImageUrlData imageUrlData = gson.fromJson(model, ImageUrlData.class);

                        if (imageUrlData != null) {
                            if (imageUrlData.getData() != null) {
                                if (imageUrlData.getData().getUrl() != null) {
                                    // get(0) picks the first URL of the returned list; for
                                    // example, a reply whose url list is ["x.jpg", "y.jpg"]
                                    // publishes "x.jpg".
                                    liveData.setValue((imageUrlData.getData().getUrl().get(0)));
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);

                    }
                }));
        return liveData;
    }

    /**
     * Instance initializers run during construction, so this field is set before uploadImage can
     * use it even though it is declared after that method. Calls with done false are ignored; only
     * a call with done true shows the toast, and it uses the Application context rather than an
     * Activity.
     */
    final UIProgressResponseCallBack uploadCallback = new UIProgressResponseCallBack() {
        @Override
        public void onUIResponseProgress(long bytesRead, long contentLength, boolean done) {
            if (done) {
                Toast.makeText(getApplication(), "上传成功", Toast.LENGTH_LONG).show();
            }

        }
    };

    /**
     * @Description 提交身份证信息
     */
    public MutableLiveData<String> submitIdentity(String realName, String idcardNo, String idcardFront, String idcardBack, String idcardHands) {
        final MutableLiveData<String> liveData = new MutableLiveData<>();

        Map<String, String> params = new HashMap<>();
        // The three idcard values are sent as plain strings in the same signed map as the name and
        // number; this method uploads no files itself.
        params.put("realName", realName);
        params.put("idcardNo", idcardNo);
        params.put("idcardFront", idcardFront);
        params.put("idcardBack", idcardBack);
        params.put("idcardHands", idcardHands);

        addDisposable(RequestFactory
                .createSignedRequestWithParams("auth/submit", params)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String model) {
                        super.onSuccess(model);
                        JSONObject jsonObject = JSON.parseObject(model);
                        String msg = jsonObject.getString("msg");
                        liveData.setValue((msg));
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                }));
        return liveData;
    }

    /*
     * 发送注册短信验证码
     * */
    public MutableLiveData<String> sendRegisterSms(String mobile) {
        final MutableLiveData<String> liveData = new MutableLiveData<>();

        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        // The type "register" is the only difference from sendSmsCode.
        params.put("type", "register");
        addDisposable(RequestFactory
                .createSignedRequestWithParams("sms/send", params)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String model) {
                        super.onSuccess(model);
                        JSONObject jsonObject = JSON.parseObject(model);
                        String msg = jsonObject.getString("msg");
                        liveData.setValue((msg));
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                }));
        return liveData;
    }

    /*
    * 修改手机号
    * */
    public MutableLiveData<String> changeMobile(String mobile, String smsCode) {
        final MutableLiveData<String> liveData = new MutableLiveData<>();

        Map<String, String> params = new HashMap<>();
        // The new number is passed in, unlike verifySmsCode, which always uses the stored one; the
        // SMS code travels with it in the same request.
        params.put("mobile", mobile);
        params.put("smsCode", smsCode);
        addDisposable(RequestFactory
                .createSignedRequestWithParams("user/mobile/change", params)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String model) {
                        super.onSuccess(model);
                        JSONObject jsonObject = JSON.parseObject(model);
                        String msg = jsonObject.getString("msg");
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
