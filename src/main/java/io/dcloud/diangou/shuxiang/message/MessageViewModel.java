/*
 * Fetches message lists, system notices, customer-service and store chats, single message details,
 * and file uploads. Each method builds its parameters and starts one request through
 * RequestFactory. It registers the subscription with addDisposable and returns a new
 * MutableLiveData at once, which the callback fills later with parsed data. The paged methods read
 * the inherited page counter, but none of them changes it. Errors in every call except uploadFile
 * go only to the inherited ApiCallback handling and leave the LiveData unset.
 */
package io.dcloud.diangou.shuxiang.message;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.GsonUtils;
import com.zhouyou.http.body.UIProgressResponseCallBack;
import com.zhouyou.http.exception.ApiException;

import io.dcloud.diangou.shuxiang.base.PagingViewModel;
import io.dcloud.diangou.shuxiang.bean.MessageDetailBean;
import io.dcloud.diangou.shuxiang.bean.MessageListBean;
import io.dcloud.diangou.shuxiang.bean.SystemMessageBean;
import io.dcloud.diangou.shuxiang.bean.UploadFileBean;
import io.dcloud.diangou.shuxiang.listener.ErrorListener;
import io.dcloud.diangou.shuxiang.network.ApiCallback;
import io.dcloud.diangou.shuxiang.network.RequestFactory;
import io.dcloud.diangou.shuxiang.utils.AppConstants;
import io.dcloud.diangou.shuxiang.utils.StringUtils2;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class MessageViewModel extends PagingViewModel {
  public MessageViewModel(@NonNull Application application) {
    super(application);
  }

  /**
   * Reloads from the first page in one request, with a limit that grows with page. With page at 3,
   * it asks for page 1 with limit 30, which covers what three pages of ten would hold.
   */
  public MutableLiveData<MessageListBean.DataBean> fetchMessageList() {
    Map<String, String> params = new HashMap<>();
    params.put("page", String.valueOf(1));
    params.put("limit", String.valueOf(10 * page));

    final MutableLiveData<MessageListBean.DataBean> result = new MutableLiveData<>();
    addDisposable(RequestFactory.createSignedRequestWithParams("message/list", params).execute(new ApiCallback<String>() {
      @Override public void onSuccess(final String s) {
        super.onSuccess(s);
        // An empty body leaves result.setValue uncalled.
        if (!StringUtils2.isEmpty(s)) {
          // The reply is parsed with the inherited gson, and only its inner DataBean is posted.
          MessageListBean data = gson.fromJson(s, MessageListBean.class);
          result.setValue(data.getData());
        }
      }

      @Override public void onError(ApiException e) {
        super.onError(e);
      }
    }));
    return result;
  }

  /**
   * Asks only for the current page and sends no limit parameter. The reply is handled the same way
   * as in fetchMessageList.
   */
  public MutableLiveData<MessageListBean.DataBean> fetchNextMessages() {
    Map<String, String> params = new HashMap<>();
    params.put("page", String.valueOf(page));

    final MutableLiveData<MessageListBean.DataBean> result = new MutableLiveData<>();
    addDisposable(RequestFactory.createSignedRequestWithParams("message/list", params).execute(new ApiCallback<String>() {
      @Override public void onSuccess(final String s) {
        super.onSuccess(s);
        if (!StringUtils2.isEmpty(s)) {
          MessageListBean data = gson.fromJson(s, MessageListBean.class);
          result.setValue(data.getData());
        }
      }

      @Override public void onError(ApiException e) {
        super.onError(e);
      }
    }));
    return result;
  }

  /**
   * Takes no parameters. The inner data is posted only when parsing yields a bean, so a body that
   * parses to null leaves the LiveData unset.
   */
  public MutableLiveData<MessageDetailBean.DataBean> fetchCustomerService() {
    final MutableLiveData<MessageDetailBean.DataBean> result = new MutableLiveData<>();
    addDisposable(RequestFactory.createSignedRequest("chat/cs").execute(new ApiCallback<String>() {
      @Override public void onSuccess(final String s) {
        // This callback does not call super.onSuccess, unlike the
        // list fetches.
        MessageDetailBean data = gson.fromJson(s, MessageDetailBean.class);
        if (data != null) {
          result.setValue(data.getData());
        }
      }

      @Override public void onError(ApiException e) {
        super.onError(e);
      }
    }));

    return result;
  }

  /**
   * Uses the same page input as fetchNextMessages but against notice/list, parsed as
   * SystemMessageBean. There is no empty-body check before parsing, only a null check on the
   * parsed bean.
   */
  public MutableLiveData<SystemMessageBean.DataBean> fetchSystemNotices() {
    Map<String, String> params = new HashMap<>();
    params.put("page", String.valueOf(page));

    final MutableLiveData<SystemMessageBean.DataBean> result = new MutableLiveData<>();
    addDisposable(RequestFactory.createSignedRequestWithParams("notice/list", params).execute(new ApiCallback<String>() {
      @Override public void onSuccess(final String s) {
        super.onSuccess(s);
        SystemMessageBean data = gson.fromJson(s, SystemMessageBean.class);
        if (data != null) {
          result.setValue(data.getData());
        }
      }

      @Override public void onError(ApiException e) {
        super.onError(e);
      }
    }));
    return result;
  }

  /**
   * A productId of zero or less is left out of the request. For example, (7, 0) sends storeId=7
   * alone, while (7, 15) sends storeId and productId.
   */
  public MutableLiveData<MessageDetailBean.DataBean> fetchStoreChat(int storeId,int productId) {
    Map<String, String> params = new HashMap<>();
    params.put("storeId", String.valueOf(storeId));
    if(productId > 0){
      params.put("productId", String.valueOf(productId));
    }

    final MutableLiveData<MessageDetailBean.DataBean> result = new MutableLiveData<>();
    addDisposable(RequestFactory.createSignedRequestWithParams("chat/store", params).execute(new ApiCallback<String>() {
      @Override public void onSuccess(final String s) {
        // An empty body returns before parsing, so result.setValue is never called for it.
        if (StringUtils2.isEmpty(s)) {
          return;
        }
        MessageDetailBean data = gson.fromJson(s, MessageDetailBean.class);
        result.setValue(data.getData());
      }

      @Override public void onError(ApiException e) {
        super.onError(e);
      }
    }));
    return result;
  }

  /**
   * Sends the id as its only parameter. Like fetchCustomerService, it skips super.onSuccess and
   * only checks the parsed bean for null before posting.
   */
  public MutableLiveData<MessageDetailBean.DataBean> fetchMessageDetail(int id) {
    Map<String, String> params = new HashMap<>();
    params.put("id", String.valueOf(id));

    final MutableLiveData<MessageDetailBean.DataBean> result = new MutableLiveData<>();
    addDisposable(RequestFactory.createSignedRequestWithParams("message/detail", params).execute(new ApiCallback<String>() {
      @Override public void onSuccess(final String s) {
        MessageDetailBean data = gson.fromJson(s, MessageDetailBean.class);
        if (data != null) {
          result.setValue(data.getData());
        }
      }

      @Override public void onError(ApiException e) {
        super.onError(e);
      }
    }));
    return result;
  }

  /**
   * Builds the request to the upload address with createRequest, instead of the signed request every
   * other call here uses.
   */
  public MutableLiveData<String> uploadFile(File file, UIProgressResponseCallBack callBack,
      ErrorListener errorListener) {
    // The file and callBack are handed to params under the field name "file". The LiveData
    // receives only the url string taken from the reply.
    final MutableLiveData<String> result = new MutableLiveData<>();
    addDisposable(
        RequestFactory.createRequest(AppConstants.UPLOAD_URL).params("file", file, callBack).execute(new ApiCallback<String>() {
          // Here an error skips super.onError and goes only to errorListener. With a null
          // listener, this override does nothing with it.
          @Override public void onError(ApiException e) {
            if (errorListener != null) {
              errorListener.onError(e);
            }
          }

          @Override public void onSuccess(final String s) {
            // Writes the raw reply to standard output before it is parsed.
            System.out.println(s);
            // Parsed with GsonUtils rather than the inherited gson field that the other methods in
            // this class use.
            UploadFileBean uploadFileData = GsonUtils.fromJson(s, UploadFileBean.class);
            // result.setValue gets the url only when both the bean and its data are present.
            if (uploadFileData != null && uploadFileData.getData() != null) {
              result.setValue(uploadFileData.getData().getUrl());
            }
          }
        })
    );
    return result;
  }
}
