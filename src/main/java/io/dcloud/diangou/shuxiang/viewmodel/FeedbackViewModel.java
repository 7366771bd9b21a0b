/*
 * Uploads feedback images and submits the feedback text together with image URLs. uploadImages
 * publishes the list of URLs returned by the batch upload endpoint. submitFeedback takes a list of
 * URL strings and joins it with commas into a single image parameter. Both methods return their
 * LiveData at once and publish only on success.
 */
package io.dcloud.diangou.shuxiang.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zhouyou.http.body.UIProgressResponseCallBack;
import com.zhouyou.http.exception.ApiException;

import io.dcloud.diangou.shuxiang.base.BaseViewModel;
import io.dcloud.diangou.shuxiang.bean.ImageUrlData;
import io.dcloud.diangou.shuxiang.network.ApiCallback;
import io.dcloud.diangou.shuxiang.network.RequestFactory;
import io.dcloud.diangou.shuxiang.utils.AppConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedbackViewModel extends BaseViewModel {

    public FeedbackViewModel(@NonNull Application application) {
        super(application);
    }

    /*
     * 批量上传图片
     * */
    public MutableLiveData<ArrayList<String>> uploadImages(List<File> files) {
        final MutableLiveData<ArrayList<String>> liveData = new MutableLiveData<>();

        // Uses createRequest rather than a signed request and carries every file under the single
        // form key files.
        addDisposable(RequestFactory.createRequest(AppConstants.BATCH_UPLOAD_URL)
                .addFileParams("files", files, uploadCallback)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String model) {
                        super.onSuccess(model);
                        ImageUrlData imageUrlData = gson.fromJson(model, ImageUrlData.class);
                        if (imageUrlData != null) {
                            if (imageUrlData.getData() != null) {
                                if (imageUrlData.getData().getUrl() != null) {
                                    // Publishes the full URL list, unlike
                                    // AccountViewModel.uploadImage, which keeps only the first. A
                                    // reply missing data or url leaves the LiveData unset.
                                    liveData.setValue((imageUrlData.getData().getUrl()));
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
     * Progress reports are received and ignored, so no completion toast appears; the object exists
     * only to be passed to addFileParams.
     */
    final UIProgressResponseCallBack uploadCallback = new UIProgressResponseCallBack() {
        @Override
        public void onUIResponseProgress(long bytesRead, long contentLength, boolean done) {
        }
    };

    /**
     * @Description 发送反馈意见
     */
    public MutableLiveData<String> submitFeedback(String content, ArrayList<String> images, String mobile) {
        final MutableLiveData<String> liveData = new MutableLiveData<>();

        // Stays null when the list is empty, and that null is still put under the image key, which
        // HashMap allows.
        String imageUrlString = null;

        // 将网络图片url拼接
        if (images.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < images.size(); i++) {
                stringBuilder.append(images.get(i));
                if (i != images.size() - 1) {
                    stringBuilder.append(",");
                }
            }
            imageUrlString = stringBuilder.toString();
        }


        Map<String, String> params = new HashMap<>();
        // type is always sent as "0", the decimal text of 0.
        params.put("type", String.valueOf(0));
        params.put("content", content);
        params.put("image", imageUrlString);
        params.put("mobile", mobile);

        addDisposable(RequestFactory
                .createSignedRequestWithParams("feedback/add", params)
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
