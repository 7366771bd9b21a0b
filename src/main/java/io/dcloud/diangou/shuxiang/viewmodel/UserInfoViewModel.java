/*
 * Handles avatar upload and single-field profile edits. uploadAvatar sends image files to the
 * batch upload URL, takes the first returned URL, posts it and stores it on the cached user via
 * getUser and saveUser. updateUserField sends one field/value pair in a signed request and posts
 * the server's message. The progress callback and parseImageUrl are helpers used only by
 * uploadAvatar.
 */
package io.dcloud.diangou.shuxiang.viewmodel;

import android.app.Application;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.zhouyou.http.body.UIProgressResponseCallBack;
import com.zhouyou.http.exception.ApiException;

import io.dcloud.diangou.shuxiang.base.BaseViewModel;
import io.dcloud.diangou.shuxiang.bean.ImageUrlData;
import io.dcloud.diangou.shuxiang.bean.UserBean;
import io.dcloud.diangou.shuxiang.network.ApiCallback;
import io.dcloud.diangou.shuxiang.network.RequestFactory;
import io.dcloud.diangou.shuxiang.utils.AppConstants;
import io.dcloud.diangou.shuxiang.utils.SpUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户信息ViewModel
 */
public class UserInfoViewModel extends BaseViewModel {
    final UIProgressResponseCallBack uploadCallback = new UIProgressResponseCallBack() {
        @Override
        public void onUIResponseProgress(long bytesRead, long contentLength, boolean done) {
            // The toast appears only when the progress callback reports done, and uses the
            // Application context, so it does not depend on an Activity.
            if (done) {
                //上传完成
                Toast.makeText(getApplication(), "上传成功", Toast.LENGTH_LONG).show();
            }
        }
    };

    public UserInfoViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 解析图片URL响应
     *
     * @param s 响应字符串
     * @return 图片URL数据
     */
    private ImageUrlData parseImageUrl(String s) {
        // Lazily fills the inherited gson field when it is null, so later users of that field get
        // this same instance.
        if (gson == null) {
            gson = new Gson();
        }
        return gson.fromJson(s, ImageUrlData.class);
    }

    /**
     * 保存头像到本地
     *
     * @param avatarUrl 头像URL
     */
    private void saveAvatar(String avatarUrl) {
        SpUtils.put("avatar", avatarUrl);
    }

    /**
     * 获取本地保存的头像URL
     *
     * @return 头像URL
     */
    public String getAvatar() {
        // Reads the "avatar" preference, falling back to an empty string; uploadAvatar updates the
        // cached user rather than this key.
        return SpUtils.get("avatar", "");
    }

    /**
     * 上传用户头像
     *
     * @param fileList 图片文件列表
     * @return 包含上传图片URL的LiveData
     */
    public MutableLiveData<String> uploadAvatar(List<File> fileList) {
        MutableLiveData<String> liveData = new MutableLiveData<>();
        
        addDisposable(
            RequestFactory.createRequest(AppConstants.BATCH_UPLOAD_URL)
                .addFileParams("files", fileList, uploadCallback)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        ImageUrlData imageUrlData = parseImageUrl(s);
                        
                        // An upload counts as successful only with code 0, a non-null data object
                        // and a non-empty URL list; otherwise the server's msg is shown as a toast
                        // and the LiveData gets no value.
                        if (imageUrlData.getCode() == 0 && imageUrlData.getData() != null && 
                            imageUrlData.getData().getUrl() != null && imageUrlData.getData().getUrl().size() > 0) {
                            
                            // Only the first URL is used, e.g. a returned list [u1, u2] yields u1,
                            // even if several files were uploaded.
                            liveData.setValue(imageUrlData.getData().getUrl().get(0));
                            
                            // 更新用户信息
                            UserBean user = getUser();
                            user.setAvatar(imageUrlData.getData().getUrl().get(0));
                            // The new avatar is saved on the cached user only after setValue has
                            // already notified the observers.
                            saveUser(user);
                            
                        } else {
                            ToastUtils.showShort(imageUrlData.getMsg());
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                })
        );
        
        return liveData;
    }

    /**
     * 更新用户字段
     *
     * @param field 字段名
     * @param value 字段值
     * @return 包含更新结果的LiveData
     */
    public MutableLiveData<String> updateUserField(String field, String value) {
        MutableLiveData<String> liveData = new MutableLiveData<>();
        
        Map<String, String> params = new HashMap<>();
        // The field name itself becomes the parameter key, e.g. field "nickname" and value "Tom"
        // send nickname=Tom, so each request changes exactly one field.
        params.put(field, value);
        
        addDisposable(
            RequestFactory.createSignedRequestWithParams("user/edit", params)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        JSONObject jsonObject = JSON.parseObject(s);
                        String msg = jsonObject.getString("msg");
                        // Only the server's "msg" text is posted; the caller receives no updated
                        // user data.
                        liveData.setValue(msg);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                })
        );
        
        return liveData;
    }
}
