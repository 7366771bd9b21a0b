/*
 * Loads pages of stores from the store/list endpoint and delivers them as HotStoreBean lists. Both
 * methods send the inherited page number as "current" plus a ranking mode, register the signed
 * request with addDisposable, and read data.storeList from the fastjson reply. loadStoreList also
 * filters by keyword, while loadRankedStores sends no keyword and tags the request with a cache
 * key.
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

/**
 * 商店列表ViewModel
 */
public class StoreListViewModel extends PagingViewModel {
    public StoreListViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 商店列表
     */
    public MutableLiveData<List<HotStoreBean>> loadStoreList(String keyword, String rankBy) {
        // Each call returns its own LiveData, which stays unset when the request fails.
        MutableLiveData<List<HotStoreBean>> liveData = new MutableLiveData<>();
        Map<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(page));
        // String.valueOf turns a null rankBy into the text "null", whereas loadRankedStores puts
        // rankBy in unchanged.
        params.put("rankBy", String.valueOf(rankBy));
        params.put("keyword", keyword);
        addDisposable(RequestFactory.createSignedRequestWithParams("store/list", params)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String json) {
                        super.onSuccess(json);

                        JSONObject jsonObject = JSON.parseObject(json);
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        JSONArray storeList = dataObject.getJSONArray("storeList");
                        // A reply without storeList leaves the LiveData unset, so the screen gets
                        // no callback instead of an empty page.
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

    /**
     * Uses the same endpoint and parsing as loadStoreList but sends no keyword. The cache key is
     * the class's simple name, "StoreListViewModel", for every rankBy and every page.
     */
    public MutableLiveData<List<HotStoreBean>> loadRankedStores(String rankBy) {
        Map<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(page));
        params.put("rankBy", rankBy);
        MutableLiveData<List<HotStoreBean>> liveData = new MutableLiveData<>();
        addDisposable(RequestFactory.createSignedRequestWithParams("store/list", params)
                .cacheKey(StoreListViewModel.class.getSimpleName())
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String json) {
                        super.onSuccess(json);
                        JSONObject jsonObject = JSON.parseObject(json);
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        JSONArray storeList = dataObject.getJSONArray("storeList");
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
