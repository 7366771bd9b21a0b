/*
 * Wraps the cart endpoints in LiveData. Each public method builds a string parameter map, sends a
 * signed request through RequestFactory, hands the subscription to addDisposable, and returns a
 * LiveData that only the success callback fills in later. The list call decodes the body into
 * CartDataBean with the inherited gson. The delete and update calls pass back only the response's
 * msg field, read with fastjson. All three delete variants post to the same cart/delete endpoint
 * and differ only in whether they send productIds, productPropertyIds or both.
 */
package io.dcloud.diangou.shuxiang.cart;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.zhouyou.http.exception.ApiException;

import io.dcloud.diangou.shuxiang.base.BaseViewModel;
import io.dcloud.diangou.shuxiang.data.CartData;
import io.dcloud.diangou.shuxiang.data.CartDataBean;
import io.dcloud.diangou.shuxiang.network.ApiCallback;
import io.dcloud.diangou.shuxiang.network.RequestFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物车ViewModel
 */
public class CartViewModel extends BaseViewModel {
    
    public CartViewModel(@NonNull Application application) {
        super(application);
    }
    
    /**
     * 加载购物车数据
     */
    public MutableLiveData<CartData> loadCart() {
        // A new LiveData is made on every call and returned before the request finishes, so the
        // caller must observe this exact instance. Calling again gives a separate instance that
        // earlier observers never see.
        MutableLiveData<CartData> liveData = new MutableLiveData<>();
        
        addDisposable(RequestFactory.createSignedRequest("cart/list")
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String message) {
                        super.onSuccess(message);
                        CartDataBean cartDataBean = gson.fromJson(message, CartDataBean.class);
                        // setValue must run on the main thread, so this works only if ApiCallback
                        // delivers success there. Observers get the cart payload under the
                        // envelope's data, not the whole bean.
                        liveData.setValue(cartDataBean.getData());
                    }
                    
                    @Override
                    public void onError(ApiException exception) {
                        // The returned LiveData is left untouched on error, so observers get no
                        // value at all for a failed request. Any error handling is whatever the
                        // base callback does.
                        super.onError(exception);
                    }
                }));
        
        return liveData;
    }
    
    /**
     * 删除购物车商品
     */
    public MutableLiveData<String> deleteCartItem(Long id) {
        MutableLiveData<String> liveData = new MutableLiveData<>();
        
        Map<String, String> params = new HashMap<>();
        // A single product id goes out under the same plural productIds key that deleteCartItems
        // uses for a comma list. A null id becomes the text "null" through String.valueOf(Object).
        params.put("productIds", String.valueOf(id));
        
        addDisposable(RequestFactory.createSignedRequestWithParams("cart/delete", params)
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
     * 删除多个购物车商品
     */
    public MutableLiveData<String> deleteCartItems(List<Long> productIds, List<Long> propertyIds) {
        MutableLiveData<String> liveData = new MutableLiveData<>();
        
        Map<String, String> params = new HashMap<>();
        
        // Both lists must be non-null, since size() is called on each. An empty list leaves its
        // key out entirely, so two empty lists send an empty parameter map.
        if (productIds.size() > 0) {
            // Joins the ids with commas and no trailing separator. For example, [3, 7, 9] gives
            // "3,7,9", because the comma is skipped only when i reaches size() - 1.
            StringBuilder productIdsStr = new StringBuilder();
            for (int i = 0; i < productIds.size(); i++) {
                productIdsStr.append(productIds.get(i));
                if (i != productIds.size() - 1) {
                    productIdsStr.append(",");
                }
            }
            params.put("productIds", productIdsStr.toString());
        }
        
        // The same join is applied to property ids, sent under productPropertyIds; for example,
        // [12] gives "12" with no comma.
        if (propertyIds.size() > 0) {
            StringBuilder propertyIdsStr = new StringBuilder();
            for (int i = 0; i < propertyIds.size(); i++) {
                propertyIdsStr.append(propertyIds.get(i));
                if (i != propertyIds.size() - 1) {
                    propertyIdsStr.append(",");
                }
            }
            params.put("productPropertyIds", propertyIdsStr.toString());
        }
        
        addDisposable(RequestFactory.createSignedRequestWithParams("cart/delete", params)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String message) {
                        super.onSuccess(message);
                        // Only the msg field of the response is passed on. fastjson's getString
                        // returns null when the key is absent, so observers can receive null.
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
     * 按商品属性ID删除购物车商品
     */
    public MutableLiveData<String> deleteProperty(Long productPropertyId) {
        MutableLiveData<String> liveData = new MutableLiveData<>();
        
        Map<String, String> params = new HashMap<>();
        // Deletes by product property rather than by product, sending one id under the same
        // productPropertyIds key that deleteCartItems uses for its second list.
        params.put("productPropertyIds", String.valueOf(productPropertyId));
        
        addDisposable(RequestFactory.createSignedRequestWithParams("cart/delete", params)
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
     * 更新购物车商品
     */
    public MutableLiveData<String> updateCartItem(long productId, long storeId, long productPropertyId, int qty) {
        MutableLiveData<String> liveData = new MutableLiveData<>();
        
        Map<String, String> params = new HashMap<>();
        // All four values are sent as decimal strings to cart/update, with the same keys that
        // GoodsViewModel.addToCart sends to cart/add.
        params.put("productId", String.valueOf(productId));
        params.put("storeId", String.valueOf(storeId));
        params.put("productPropertyId", String.valueOf(productPropertyId));
        params.put("qty", String.valueOf(qty));
        
        addDisposable(RequestFactory.createSignedRequestWithParams("cart/update", params)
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
}
