/*
 * Groups the product page's server calls: two detail loads, adding and removing a favorite, adding
 * to the cart, and a bonus receive call. Every method builds a string parameter map, sends a
 * signed request through RequestFactory, registers the subscription with addDisposable, and
 * returns a new LiveData that only the success callback sets. The detail and bonus calls publish
 * the whole body decoded with the inherited gson. The favorite and cart calls publish only the msg
 * field, read with fastjson.
 */
package io.dcloud.diangou.shuxiang.product;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.zhouyou.http.exception.ApiException;

import io.dcloud.diangou.shuxiang.base.BaseViewModel;
import io.dcloud.diangou.shuxiang.data.GoodsDetailsData;
import io.dcloud.diangou.shuxiang.data.ReceiveData;
import io.dcloud.diangou.shuxiang.network.ApiCallback;
import io.dcloud.diangou.shuxiang.network.RequestFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品ViewModel
 */
public class GoodsViewModel extends BaseViewModel {
    
    public GoodsViewModel(@NonNull Application application) {
        super(application);
    }
    
    /**
     * 加载商品详情
     */
    public MutableLiveData<GoodsDetailsData> loadGoodsDetails(long productId) {
        MutableLiveData<GoodsDetailsData> liveData = new MutableLiveData<>();
        
        Map<String, String> params = new HashMap<>();
        // The product id is sent under the key id, not productId as in the favorite and cart
        // calls.
        params.put("id", String.valueOf(productId));
        
        addDisposable(RequestFactory.createSignedRequestWithParams("product/detail", params)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String message) {
                        super.onSuccess(message);
                        // The whole GoodsDetailsData envelope is published, not its data part.
                        liveData.setValue(gson.fromJson(message, GoodsDetailsData.class));
                    }
                    
                    @Override
                    public void onError(ApiException exception) {
                        super.onError(exception);
                    }
                }));
        
        return liveData;
    }
    
    /**
     * 主题商品详情
     */
    public MutableLiveData<GoodsDetailsData> loadThematicProduct(long productId) {
        // Same request and decoding as loadGoodsDetails; only the thematic/product endpoint
        // differs, so both feed the same GoodsDetailsData type.
        MutableLiveData<GoodsDetailsData> liveData = new MutableLiveData<>();
        
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(productId));
        
        addDisposable(RequestFactory.createSignedRequestWithParams("thematic/product", params)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String message) {
                        super.onSuccess(message);
                        liveData.setValue(gson.fromJson(message, GoodsDetailsData.class));
                    }
                    
                    @Override
                    public void onError(ApiException exception) {
                        super.onError(exception);
                    }
                }));
        
        return liveData;
    }
    
    /**
     * 添加到收藏夹
     */
    public MutableLiveData<String> addToFavorites(long productId) {
        MutableLiveData<String> liveData = new MutableLiveData<>();
        
        Map<String, String> params = new HashMap<>();
        params.put("productId", String.valueOf(productId));
        
        addDisposable(RequestFactory.createSignedRequestWithParams("favorite/add", params)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String message) {
                        super.onSuccess(message);
                        // fastjson's getString gives null when msg is missing, so observers can
                        // receive null here and in the other msg-returning calls.
                        String msg = JSON.parseObject(message).getString("msg");
                        liveData.setValue(msg);
                    }
                    
                    @Override
                    public void onError(ApiException exception) {
                        super.onError(exception);
                    }
                }));
        
        return liveData;
    }
    
    /**
     * 从收藏夹删除
     */
    public MutableLiveData<String> removeFavorites(long favoriteId) {
        MutableLiveData<String> liveData = new MutableLiveData<>();
        
        Map<String, String> params = new HashMap<>();
        // Takes the favorite record id, not a product id, and sends it as a single value under the
        // plural ids key.
        params.put("ids", String.valueOf(favoriteId));
        
        addDisposable(RequestFactory.createSignedRequestWithParams("favorite/delete", params)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String message) {
                        super.onSuccess(message);
                        String msg = JSON.parseObject(message).getString("msg");
                        liveData.setValue(msg);
                    }
                    
                    @Override
                    public void onError(ApiException exception) {
                        super.onError(exception);
                    }
                }));
        
        return liveData;
    }
    
    /**
     * 加入购物车
     */
    public MutableLiveData<String> addToCart(long productId, long storeId, long propertyId, int qty) {
        MutableLiveData<String> liveData = new MutableLiveData<>();
        
        Map<String, String> params = new HashMap<>();
        // Uses the same four keys and string forms as CartViewModel.updateCartItem, but posts to
        // cart/add; for example, qty 2 is sent as "2".
        params.put("productId", String.valueOf(productId));
        params.put("storeId", String.valueOf(storeId));
        params.put("productPropertyId", String.valueOf(propertyId));
        params.put("qty", String.valueOf(qty));
        
        addDisposable(RequestFactory.createSignedRequestWithParams("cart/add", params)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String message) {
                        super.onSuccess(message);
                        String msg = JSON.parseObject(message).getString("msg");
                        liveData.setValue(msg);
                    }
                    
                    @Override
                    public void onError(ApiException exception) {
                        super.onError(exception);
                    }
                }));
        
        return liveData;
    }
    
    /**
     * 领取优惠券
     */
    public MutableLiveData<ReceiveData> receiveBonus(long bonusId, long storeId, String code) {
        MutableLiveData<ReceiveData> liveData = new MutableLiveData<>();
        
        Map<String, String> params = new HashMap<>();
        params.put("bonusId", String.valueOf(bonusId));
        params.put("storeId", String.valueOf(storeId));
        // The code string goes in as given under receiveCode. A null code is stored in the HashMap
        // as a null value, not as text.
        params.put("receiveCode", code);
        
        addDisposable(RequestFactory.createSignedRequestWithParams("bonus/receive", params)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String message) {
                        super.onSuccess(message);
                        // The full ReceiveData body is published, so any status or message inside
                        // it is read by the observer.
                        liveData.setValue(gson.fromJson(message, ReceiveData.class));
                    }
                    
                    @Override
                    public void onError(ApiException exception) {
                        super.onError(exception);
                    }
                }));
        
        return liveData;
    }
}
