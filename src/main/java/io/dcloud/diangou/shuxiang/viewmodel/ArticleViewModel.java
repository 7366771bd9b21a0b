/*
 * Loads the articles filed under the fixed identifier "aboutus" from article/list and posts them
 * as a list of HtmlBean. The request is signed. The reply is parsed with the inherited gson into
 * HtmlData, and only its inner list is kept.
 */
package io.dcloud.diangou.shuxiang.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.zhouyou.http.exception.ApiException;

import io.dcloud.diangou.shuxiang.base.BaseViewModel;
import io.dcloud.diangou.shuxiang.bean.HtmlBean;
import io.dcloud.diangou.shuxiang.data.HtmlData;
import io.dcloud.diangou.shuxiang.network.ApiCallback;
import io.dcloud.diangou.shuxiang.network.RequestFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArticleViewModel extends BaseViewModel {

  public ArticleViewModel(@NonNull Application application) {
    super(application);
  }

  public MutableLiveData<List<HtmlBean>> fetchAboutUsArticles() {
    final MutableLiveData<List<HtmlBean>> result = new MutableLiveData<>();
    Map<String, String> params = new HashMap<>();
    // This hard-coded identifier is the only parameter, so callers cannot ask for another group of
    // articles.
    params.put("identifier", "aboutus");
    addDisposable(RequestFactory.createSignedRequestWithParams("article/list", params).execute(new ApiCallback<String>() {
      @Override public void onSuccess(final String s) {
        super.onSuccess(s);
        HtmlData data = gson.fromJson(s, HtmlData.class);
        // Two levels are unwrapped here, the data object and then its list, before the value is
        // posted.
        result.setValue(data.getData().getList());
      }

      @Override public void onError(ApiException e) {
        super.onError(e);
      }
    }));

    return result;
  }
}
