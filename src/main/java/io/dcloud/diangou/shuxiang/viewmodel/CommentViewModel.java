/*
 * Serves the comment screens: loading the user's evaluations by type, uploading images, and
 * submitting a follow-up comment. Each public method returns a new LiveData and fills it from an
 * asynchronous request registered with addDisposable. A follow-up comment with pictures takes two
 * steps. First uploadImages turns local files into URLs, then that list goes to
 * submitExtraComment, which joins it into one comma-separated string. The list and upload
 * responses are parsed with the inherited gson, while the submit call reads only "msg" through
 * fastjson.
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
import io.dcloud.diangou.shuxiang.data.MyEvaluateData;
import io.dcloud.diangou.shuxiang.network.ApiCallback;
import io.dcloud.diangou.shuxiang.network.RequestFactory;
import io.dcloud.diangou.shuxiang.utils.AppConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentViewModel extends BaseViewModel {

  /**
   * This is the progress listener that every uploadImages call in this ViewModel passes to
   * addFileParams.
   */
  final UIProgressResponseCallBack progressCallback = new UIProgressResponseCallBack() {
    @Override
    public void onUIResponseProgress(long bytesWritten, long contentLength, boolean done) {

    }
  };

  public CommentViewModel(@NonNull Application application) {
    super(application);
  }

  /**
   * Uses the gson instance from BaseViewModel. Gson ignores unknown JSON fields and leaves missing
   * ones null, so a response with a different shape gives partly empty beans rather than an
   * exception here.
   */
  private ImageUrlData parseImageUrl(String response) {
    return gson.fromJson(response, ImageUrlData.class);
  }

  private MyEvaluateData parseEvaluate(String response) {
    return gson.fromJson(response, MyEvaluateData.class);
  }

  /**
   * 获取我的评价列表
   */
  public MutableLiveData<MyEvaluateData.EvaluateBean> loadEvaluates(int type) {
    MutableLiveData<MyEvaluateData.EvaluateBean> liveData = new MutableLiveData<>();

    Map<String, String> params = new HashMap<>();
    // type is sent as its decimal string, e.g. 2 becomes "2".
    params.put("type", String.valueOf(type));

    // The cache key "evaluate" is fixed and does not include type, so every type value uses the
    // same key.
    addDisposable(RequestFactory.createSignedRequestWithParams("comment/user/list", params).cacheKey("evaluate").execute(
        new ApiCallback<String>() {
      @Override
      public void onSuccess(String response) {
        super.onSuccess(response);
        // Posts only the inner EvaluateBean taken from the MyEvaluateData envelope, not the
        // envelope itself.
        liveData.setValue(parseEvaluate(response).getData());
      }

      @Override
      public void onError(ApiException exception) {
        super.onError(exception);
      }
    }));

    return liveData;
  }

  /**
   * 提交追加评价
   *
   * @param id           评价ID
   * @param extraContent 追加内容
   * @param extraImages  追加图片，逗号分隔(string)
   * @return 服务器返回的提示语
   */
  public MutableLiveData<String> submitExtraComment(long id, String extraContent,
      ArrayList<String> extraImages) {
    MutableLiveData<String> liveData = new MutableLiveData<>();
    // With no images the empty string stays, so "extraImages" is still sent, only blank.
    // extraImages itself must be non-null because size() is called on it.
    String images = "";
    if (extraImages.size() > 0) {
      // The items are joined with commas and no trailing separator. For example,
      // ["a.jpg","b.jpg","c.jpg"] becomes "a.jpg,b.jpg,c.jpg", and a single entry is sent as it
      // is.
      StringBuilder sb = new StringBuilder();
      for (int i = 0; i < extraImages.size(); i++) {
        sb.append(extraImages.get(i));
        if (i != extraImages.size() - 1) {
          sb.append(",");
        }
      }
      images = sb.toString();
    }

    Map<String, String> params = new HashMap<>();
    params.put("id", String.valueOf(id));
    params.put("extraContent", extraContent);
    params.put("extraImages", images);

    addDisposable(RequestFactory.createSignedRequestWithParams("comment/extra", params).execute(new ApiCallback<String>() {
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
   * 上传评价图片
   */
  public MutableLiveData<ArrayList<String>> uploadImages(List<File> files) {
    MutableLiveData<ArrayList<String>> liveData = new MutableLiveData<>();

    // Uses plain createRequest rather than the signed variant and sends to the batch upload URL.
    // All files go under the one multipart key "files".
    addDisposable(RequestFactory.createRequest(AppConstants.BATCH_UPLOAD_URL)
        .addFileParams("files", files, progressCallback).execute(new ApiCallback<String>() {
      @Override
      public void onSuccess(String response) {
        super.onSuccess(response);
        ImageUrlData data = parseImageUrl(response);
        // Posts the URL list only when every level of the response exists and the list has at
        // least one entry. Otherwise, including an empty list, the observer gets nothing.
        if (data != null && data.getData() != null && data.getData().getUrl() != null && data.getData().getUrl().size() > 0) {
          liveData.setValue(data.getData().getUrl());
        }
      }

      @Override
      public void onError(ApiException exception) {
        super.onError(exception);
      }
    }));
    return liveData;
  }

}
