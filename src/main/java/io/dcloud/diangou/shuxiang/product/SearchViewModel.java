/*
 * Runs a paged product search. The keyword, the current page from PagingViewModel and a sort code
 * are posted to the signed page/search endpoint. The products list inside the decoded
 * SearchResultData is then published through a new LiveData.
 */
package io.dcloud.diangou.shuxiang.product;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.zhouyou.http.exception.ApiException;

import io.dcloud.diangou.shuxiang.base.PagingViewModel;
import io.dcloud.diangou.shuxiang.bean.CommodityBean;
import io.dcloud.diangou.shuxiang.bean.SearchResultData;
import io.dcloud.diangou.shuxiang.network.ApiCallback;
import io.dcloud.diangou.shuxiang.network.RequestFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索ViewModel
 */
public class SearchViewModel extends PagingViewModel {

    public SearchViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 搜索商品
     * @param keywords 搜索关键词
     * @param sortType 排序类型
     */
    public MutableLiveData<List<CommodityBean>> searchProducts(String keywords, int sortType) {
        MutableLiveData<List<CommodityBean>> liveData = new MutableLiveData<>();

        Map<String, String> params = new HashMap<>();
        // The keyword is sent as given; a null keyword is stored in the map as a null value.
        params.put("keyword", keywords);
        // page is read when the call is made, so the caller sets it before searching for a further
        // page.
        params.put("current", String.valueOf(page));
        // sortType goes out unchanged as a decimal string under orderBy; no range is checked here.
        params.put("orderBy", String.valueOf(sortType));

        addDisposable(RequestFactory.createSignedRequestWithParams("page/search", params)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String message) {
                        super.onSuccess(message);
                        SearchResultData searchResultData = gson.fromJson(message, SearchResultData.class);
                        // Only data.products is published; a failed request leaves the LiveData
                        // without a value.
                        liveData.setValue(searchResultData.getData().getProducts());
                    }

                    @Override
                    public void onError(ApiException exception) {
                        super.onError(exception);
                    }
                }));

        return liveData;
    }
}
