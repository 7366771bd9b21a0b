/*
 * Loads one page of recommended products. The current page number from PagingViewModel goes to the
 * signed product/recommends endpoint as current, and the decoded GoodsRecommendData is unwrapped
 * to its products list for the returned LiveData.
 */
package io.dcloud.diangou.shuxiang.product;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.zhouyou.http.exception.ApiException;

import io.dcloud.diangou.shuxiang.base.PagingViewModel;
import io.dcloud.diangou.shuxiang.bean.CommodityBean;
import io.dcloud.diangou.shuxiang.bean.GoodsRecommendData;
import io.dcloud.diangou.shuxiang.network.ApiCallback;
import io.dcloud.diangou.shuxiang.network.RequestFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品推荐ViewModel
 */
public class ProductRecommendViewModel extends PagingViewModel {
    
    public ProductRecommendViewModel(@NonNull Application application) {
        super(application);
    }
    
    /**
     * 加载推荐商品
     */
    public MutableLiveData<List<CommodityBean>> loadRecommendedProducts() {
        MutableLiveData<List<CommodityBean>> liveData = new MutableLiveData<>();
        
        Map<String, String> params = new HashMap<>();
        // page is read when this method runs, so it must already hold the wanted page. Changing it
        // afterwards does not affect a request already built.
        params.put("current", String.valueOf(page));
        
        addDisposable(RequestFactory.createSignedRequestWithParams("product/recommends", params)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String message) {
                        super.onSuccess(message);
                        GoodsRecommendData goodsRecommendData = gson.fromJson(message, GoodsRecommendData.class);
                        // Only data.products reaches observers; on error the LiveData stays
                        // without a value.
                        liveData.setValue(goodsRecommendData.getData().getProducts());
                    }
                    
                    @Override
                    public void onError(ApiException exception) {
                        super.onError(exception);
                    }
                }));
        
        return liveData;
    }
}
