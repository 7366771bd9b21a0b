/*
 * Fetches one page of popular stores and delivers them as HotStoreBean objects. loadPopularStores
 * sends the inherited page number as "current" to store/populars and registers the signed request
 * with addDisposable. It then converts data.storeList from the fastjson reply into the list it
 * delivers.
 */
package io.dcloud.diangou.shuxiang.product;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zhouyou.http.exception.ApiException;

import io.dcloud.diangou.shuxiang.base.PagingViewModel;
import io.dcloud.diangou.shuxiang.bean.HotStoreBean;
import io.dcloud.diangou.shuxiang.network.ApiCallback;
import io.dcloud.diangou.shuxiang.network.RequestFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotStoreViewModel extends PagingViewModel {

    public HotStoreViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<List<HotStoreBean>> loadPopularStores() {
        Map<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(page));
        final MutableLiveData<List<HotStoreBean>> liveData = new MutableLiveData<>();
        // The request carries a cache key equal to the class's simple name, "HotStoreViewModel",
        // which is the same for every page.
        addDisposable(RequestFactory.createSignedRequestWithParams("store/populars", params)
                .cacheKey(HotStoreViewModel.class.getSimpleName())
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String json) {
                        super.onSuccess(json);
                        JSONObject jsonObject = JSON.parseObject(json);
                        JSONObject data = jsonObject.getJSONObject("data");
                        JSONArray storeList = data.getJSONArray("storeList");
                        // When data has no storeList, the LiveData is never set, so observers get
                        // nothing rather than an empty list. The reply must still contain a data
                        // object.
                        if (storeList != null) {
                            List<HotStoreBean> resultList = storeList.toJavaList(HotStoreBean.class);
                            liveData.setValue(resultList);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                }));
        return liveData;
    }


}
