/*
 * Backs the personal center with two requests: one for the user's home data and one for a page of
 * recommended products. The home data is mapped whole onto MineData, while the recommendation
 * reply is reduced to its product list. The page sent for recommendations is the inherited
 * PagingViewModel page counter at call time.
 */
package io.dcloud.diangou.shuxiang.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.zhouyou.http.exception.ApiException;

import io.dcloud.diangou.shuxiang.base.PagingViewModel;
import io.dcloud.diangou.shuxiang.bean.CommodityBean;
import io.dcloud.diangou.shuxiang.bean.GoodsRecommendData;
import io.dcloud.diangou.shuxiang.data.MineData;
import io.dcloud.diangou.shuxiang.network.ApiCallback;
import io.dcloud.diangou.shuxiang.network.RequestFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineViewModel extends PagingViewModel {
    public MineViewModel(@NonNull Application application) {
        super(application);
    }

    /*
    * 获取个人中心数据
    * */
    public MutableLiveData<MineData> getMineInfo() {
        final MutableLiveData<MineData> liveData = new MutableLiveData<>();
        addDisposable(RequestFactory
                .createSignedRequest("user/home")
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String model) {
                        super.onSuccess(model);
                        // The whole reply, envelope included, becomes MineData; nothing is
                        // extracted first.
                        MineData mineData = gson.fromJson(model, MineData.class);
                        liveData.setValue((mineData));
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                }));
        return  liveData;
    }

    /**
    * @Description 获取个人中心推荐商品
    */
    public MutableLiveData<List<CommodityBean>> getMineRecommends() {
        final MutableLiveData<List<CommodityBean>> liveData = new MutableLiveData<>();
        Map<String, String> params = new HashMap<>();
        // position "me" is the only parameter that differs from
        // FavoriteViewModel.getRecommendProducts, which calls the same endpoint without it.
        params.put("position", "me");
        params.put("current", String.valueOf(page));
        addDisposable(RequestFactory
                .createSignedRequestWithParams("product/recommends", params)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String model) {
                        super.onSuccess(model);
                        GoodsRecommendData recommendData = gson.fromJson(model, GoodsRecommendData.class);
                        // Only the products list inside data is published.
                        liveData.setValue(recommendData.getData().getProducts());
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                }));
        return liveData;
    }
}
