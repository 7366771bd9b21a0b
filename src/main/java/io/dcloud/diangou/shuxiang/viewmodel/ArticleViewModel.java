package io.dcloud.diangou.shuxiang.viewmodel;

import android.app.Application;

import androidx.annotation.g0;
import androidx.lifecycle.r;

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

  public ArticleViewModel(@g0 Application application) {
    super(application);
  }

  /**
   * Uses the fixed identifier "aboutus" and passes on only the inner list, not the data object
   * around it.
   */
  public r<List<HtmlBean>> fetchAboutUsArticles() {
    final r<List<HtmlBean>> result = new r<>();
    Map<String, String> params = new HashMap<>();
    params.put("identifier", "aboutus");
    addDisposable(RequestFactory.createSignedRequestWithParams("article/list", params).a(new ApiCallback<String>() {
      @Override public void onSuccess(final String s) {
        super.onSuccess(s);
        HtmlData data = gson.fromJson(s, HtmlData.class);
        result.b(data.getData().getList());
      }

      @Override public void onError(ApiException e) {
        super.onError(e);
      }
    }));

    return result;
  }
}
