/*
 * Loads recommended products from the signed product/recommends endpoint in two forms. One is an
 * unpaged call fixed to category 0; the other is a paged call for a given category that also sends
 * the current page from PagingViewModel. Both decode the body through parseRecommends and publish
 * the whole GoodsRecommendData envelope, not just its product list.
 */
package io.dcloud.diangou.shuxiang.product;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.zhouyou.http.exception.ApiException;

import io.dcloud.diangou.shuxiang.base.PagingViewModel;
import io.dcloud.diangou.shuxiang.bean.GoodsRecommendData;
import io.dcloud.diangou.shuxiang.network.ApiCallback;
import io.dcloud.diangou.shuxiang.network.RequestFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 推荐商品ViewModel
 */
public class RecommendsViewModel extends PagingViewModel {
    
    public RecommendsViewModel(@NonNull Application application) {
        super(application);
    }
    
    private GoodsRecommendData parseRecommends(String json) {
        // A new Gson is built for every response rather than one being kept between calls.
        Gson gson = new Gson();
        return gson.fromJson(json, GoodsRecommendData.class);
    }
    
    /**
     * 加载推荐商品
     */
    public MutableLiveData<GoodsRecommendData> loadRecommends() {
        MutableLiveData<GoodsRecommendData> liveData = new MutableLiveData<>();
        
        Map<String, String> params = new HashMap<>();
        // Category 0 is sent as the text "0" and no current key is added, so this call does not
        // follow the paging page value.
        params.put("categoryId", String.valueOf(0));
        
        addDisposable(RequestFactory.createSignedRequestWithParams("product/recommends", params)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String message) {
                        // This callback does not call super.onSuccess, unlike every other success
                        // callback in these view models, so whatever the base callback does on
                        // success is skipped here.
                        GoodsRecommendData goodsRecommendsData = parseRecommends(message);
                        liveData.setValue(goodsRecommendsData);
                    }
                    
                    @Override
                    public void onError(ApiException exception) {
                        super.onError(exception);
                    }
                }));
        
        return liveData;
    }
    
    /**
     * 按分类加载推荐商品
     */
    public MutableLiveData<GoodsRecommendData> loadRecommendsByCategory(long categoryId) {
        MutableLiveData<GoodsRecommendData> liveData = new MutableLiveData<>();
        
        Map<String, String> params = new HashMap<>();
        // Sends page as current alongside categoryId; for example, page 2 and category 15 give
        // current "2" and categoryId "15".
        params.put("current", String.valueOf(page));
        params.put("categoryId", String.valueOf(categoryId));
        
        addDisposable(RequestFactory.createSignedRequestWithParams("product/recommends", params)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String message) {
                        super.onSuccess(message);
                        GoodsRecommendData goodsRecommendsData = parseRecommends(message);
                        liveData.setValue(goodsRecommendsData);
                    }
                    
                    @Override
                    public void onError(ApiException exception) {
                        super.onError(exception);
                    }
                }));
        
        return liveData;
    }
}
