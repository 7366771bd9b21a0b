/*
 * Reads the product favorites list and recommended products page by page, and deletes favorites in
 * bulk. Both list requests send the page counter inherited from PagingViewModel as the current
 * parameter, so the page fetched is whatever that counter holds at call time. Deletion joins the
 * id list into one comma-separated string. Each result arrives through a fresh LiveData returned
 * before the network reply.
 */
package io.dcloud.diangou.shuxiang.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zhouyou.http.exception.ApiException;

import io.dcloud.diangou.shuxiang.base.PagingViewModel;
import io.dcloud.diangou.shuxiang.bean.CommodityBean;
import io.dcloud.diangou.shuxiang.bean.GoodsRecommendData;
import io.dcloud.diangou.shuxiang.data.CollectionData;
import io.dcloud.diangou.shuxiang.network.ApiCallback;
import io.dcloud.diangou.shuxiang.network.RequestFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FavoriteViewModel extends PagingViewModel {

    public FavoriteViewModel(@NonNull Application application) {
        super(application);
    }

    private CollectionData parseFavorites(String json) {
        // The whole reply, envelope included, is mapped onto CollectionData.
        return gson.fromJson(json, CollectionData.class);
    }

    /*
    * 获取商品收藏列表
    * */
    public MutableLiveData<CollectionData> getFavorites() {
        final MutableLiveData<CollectionData> liveData = new MutableLiveData<>();

        Map<String, String> params = new HashMap<>();
        // page is read when the map is built, so changing it afterwards does not affect a request
        // already sent.
        params.put("current", String.valueOf(page));
        addDisposable(RequestFactory
                .createSignedRequestWithParams("favorite/list", params)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String model) {
                        super.onSuccess(model);
                        liveData.setValue((parseFavorites(model)));
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                }));
        return liveData;
    }

    /*
     * 获取推荐商品
     * */
    public MutableLiveData<List<CommodityBean>> getRecommendProducts() {
        final MutableLiveData<List<CommodityBean>> liveData = new MutableLiveData<>();

        Map<String, String> params = new HashMap<>();
        // Same product/recommends endpoint as MineViewModel.getMineRecommends, but without the
        // position parameter.
        params.put("current", String.valueOf(page));
        addDisposable(RequestFactory
                .createSignedRequestWithParams("product/recommends", params)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String model) {
                        super.onSuccess(model);
                        GoodsRecommendData recommendData = gson.fromJson(model, GoodsRecommendData.class);
                        // Only the products list inside data is published; the rest of
                        // GoodsRecommendData is dropped.
                        liveData.setValue(recommendData.getData().getProducts());
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                }));
        return liveData;
    }

    /**
    * @Description 删除收藏
    */
    public MutableLiveData<String> deleteFavorites(List<Integer> favoriteIds) {
        final MutableLiveData<String> liveData = new MutableLiveData<>();
        String favoritesStr;

        // 拼接id,
        if (favoriteIds.size() == 1) {
            favoritesStr = String.valueOf(favoriteIds.get(0));
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i< favoriteIds.size(); i++) {
                stringBuilder.append(favoriteIds.get(i));

                // The comma goes after every id except the last, so the string never ends in a
                // separator.
                if (i != favoriteIds.size() - 1) {
                    stringBuilder. append(",");
                }
            }
            favoritesStr = stringBuilder.toString();
        }

        Map<String, String> params = new HashMap<>();
        params.put("ids", favoritesStr);
        addDisposable(RequestFactory.createSignedRequestWithParams("favorite/delete", params)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String model) {
                        // 返回 成功 情况下
                        JSONObject jsonObject = JSON.parseObject(model);
                        // The msg string is published as the outcome of the delete. The favorites
                        // list is not reloaded here, so callers must call getFavorites again to
                        // see the change.
                        String msg = jsonObject.getString("msg");
                        liveData.setValue(msg);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                }));
        return liveData;
    }
}
