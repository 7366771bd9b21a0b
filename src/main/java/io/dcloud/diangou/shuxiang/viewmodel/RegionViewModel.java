/*
 * Makes one signed call to region/selects for a given parent id and posts the reply as a list of
 * ProvinceBean.
 */
package io.dcloud.diangou.shuxiang.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.zhouyou.http.exception.ApiException;

import io.dcloud.diangou.shuxiang.base.BaseViewModel;
import io.dcloud.diangou.shuxiang.bean.ProvinceBean;
import io.dcloud.diangou.shuxiang.network.ApiCallback;
import io.dcloud.diangou.shuxiang.network.RequestFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegionViewModel extends BaseViewModel {
  public RegionViewModel(@NonNull Application application) {
    super(application);
  }

  public MutableLiveData<List<ProvinceBean>> fetchRegions(long id) {
    final MutableLiveData<List<ProvinceBean>> result = new MutableLiveData<>();

    Map<String, String> params = new HashMap<>();
    // The given id is the only parameter, sent under the key parentId as decimal text.
    params.put("parentId", String.valueOf(id));

    addDisposable(RequestFactory.createSignedRequestWithParams("region/selects", params).execute(new ApiCallback<String>() {
      @Override public void onSuccess(final String s) {
        super.onSuccess(s);
        // Unlike the other view models, fastjson parses the body as a top-level JSON array, with
        // no data wrapper to unwrap first.
        List<ProvinceBean> list = JSON.parseArray(s, ProvinceBean.class);
        result.setValue(list);
      }

      @Override public void onError(ApiException e) {
        super.onError(e);
      }
    }));
    return result;
  }
}
