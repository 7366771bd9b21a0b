/*
 * Drives the checkout flow. loadCheckoutDetails asks the server to price a set of items for an
 * address, and buildBuyDetailsInfos flattens the decoded result into header, item and footer rows.
 * checkPayPassword sends the payment password, and placeOrder submits the same item set with a
 * payment method. Both item-carrying calls serialize the CheckoutDetails list into one JSON string
 * parameter with the inherited gson, and add thematicId only when it is positive. Each request
 * method returns a fresh LiveData that is set only on success.
 */
package io.dcloud.diangou.shuxiang.product;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.zhouyou.http.exception.ApiException;

import io.dcloud.diangou.shuxiang.base.BaseViewModel;
import io.dcloud.diangou.shuxiang.bean.CheckoutDetails;
import io.dcloud.diangou.shuxiang.data.BuyDetailsData;
import io.dcloud.diangou.shuxiang.data.BuyDetailsInfo;
import io.dcloud.diangou.shuxiang.data.PlaceResultData;
import io.dcloud.diangou.shuxiang.network.ApiCallback;
import io.dcloud.diangou.shuxiang.network.RequestFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 结算ViewModel
 */
public class CheckoutViewModel extends BaseViewModel {
    
    public CheckoutViewModel(@NonNull Application application) {
        super(application);
    }
    
    /**
     * 加载结算详情
     */
    public MutableLiveData<BuyDetailsData> loadCheckoutDetails(long addressId, ArrayList<CheckoutDetails> checkoutList, 
                                                        int useCoin, int isCart, int thematicId) {
        MutableLiveData<BuyDetailsData> liveData = new MutableLiveData<>();
        
        Map<String, String> params = new HashMap<>();
        params.put("addressId", String.valueOf(addressId));
        // The whole list goes in as a single JSON text value, not as separate form fields.
        params.put("checkoutDetails", gson.toJson(checkoutList));
        params.put("useDianCoin", String.valueOf(useCoin));
        params.put("isCheckoutCart", String.valueOf(isCart));
        
        // A thematicId of zero or less means an ordinary checkout: the key is omitted and the URL
        // below stays on checkout/details. For example, 5 sends thematicId "5" to
        // thematic/checkout.
        if (thematicId > 0) {
            params.put("thematicId", String.valueOf(thematicId));
        }
        
        // 专题商品使用专题结算接口
        String url = thematicId > 0 ? "thematic/checkout" : "checkout/details";
        
        addDisposable(RequestFactory.createSignedRequestWithParams(url, params)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String message) {
                        super.onSuccess(message);
                        // The whole BuyDetailsData envelope is published rather than its data
                        // part; buildBuyDetailsInfos takes the inner BuyDetailsBean.
                        liveData.setValue(gson.fromJson(message, BuyDetailsData.class));
                    }
                    
                    @Override
                    public void onError(ApiException exception) {
                        super.onError(exception);
                    }
                }));
        
        return liveData;
    }
    
    /**
     * 检查支付密码
     */
    public MutableLiveData<String> checkPayPassword(String payPassword) {
        MutableLiveData<String> liveData = new MutableLiveData<>();
        
        Map<String, String> params = new HashMap<>();
        // The password is sent as given in the signed parameter map. Only the response's msg text
        // comes back, with no separate pass or fail value.
        params.put("payPassword", payPassword);
        
        addDisposable(RequestFactory.createSignedRequestWithParams("user/paypassword/check", params)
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
     * 构建结算信息列表
     */
    public ArrayList<BuyDetailsInfo> buildBuyDetailsInfos(BuyDetailsData.BuyDetailsBean data) {
        // Rows are appended per store in a fixed order: one BUY_DETAILS_HEADER, one
        // BUY_DETAILS_ITEM per product, then one BUY_DETAILS_FOOT carrying delivery, promo and
        // total fields plus the store index i. For two stores with 3 and 1 products, that gives H,
        // I, I, I, F(0), H, I, F(1), which is eight rows.
        ArrayList<BuyDetailsInfo> infos = new ArrayList<>();
        
        // A null or empty checkoutDetails list yields an empty row list. Each store's
        // getProducts() must be non-null, since its size() is read.
        if (data.getCheckoutDetails() != null && data.getCheckoutDetails().size() > 0) {
            for (int i = 0; i < data.getCheckoutDetails().size(); i++) {
                // 店铺信息
                infos.add(new BuyDetailsInfo(BuyDetailsInfo.BUY_DETAILS_HEADER, 
                        data.getCheckoutDetails().get(i).getStoreId(), 
                        data.getCheckoutDetails().get(i).getStoreName()));
                
                // 商品列表
                for (int j = 0; j < data.getCheckoutDetails().get(i).getProducts().size(); j++) {
                    infos.add(new BuyDetailsInfo(BuyDetailsInfo.BUY_DETAILS_ITEM, 
                            data.getCheckoutDetails().get(i).getProducts().get(j)));
                }
                
                // 配送方式等信息
                infos.add(new BuyDetailsInfo(BuyDetailsInfo.BUY_DETAILS_FOOT, 
                        data.getCheckoutDetails().get(i).getDeliveryTypes(),
                        data.getCheckoutDetails().get(i).getDeliveryFeeSafety(),
                        data.getCheckoutDetails().get(i).getPromos(),
                        data.getCheckoutDetails().get(i).getTotalQty(),
                        data.getCheckoutDetails().get(i).getTotalAmount(), 
                        i));
            }
        }
        
        return infos;
    }
    
    /**
     * 下单
     */
    public MutableLiveData<PlaceResultData.PlaceResultBean> placeOrder(long addressId, 
                                                                 ArrayList<CheckoutDetails> checkoutList,
                                                                 int useCoin, int payWay, int isCart, int thematicId) {
        MutableLiveData<PlaceResultData.PlaceResultBean> liveData = new MutableLiveData<>();
        
        Map<String, String> params = new HashMap<>();
        params.put("addressId", String.valueOf(addressId));
        params.put("checkoutDetails", gson.toJson(checkoutList));
        params.put("useDianCoin", String.valueOf(useCoin));
        params.put("payWay", String.valueOf(payWay));
        params.put("isCheckoutCart", String.valueOf(isCart));
        
        if (thematicId > 0) {
            params.put("thematicId", String.valueOf(thematicId));
        }
        
        // Unlike loadCheckoutDetails, the order always goes to checkout/placeorder, and a positive
        // thematicId only adds the thematicId key. payWay is the one key this call has that the
        // details call lacks.
        addDisposable(RequestFactory.createSignedRequestWithParams("checkout/placeorder", params)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String message) {
                        super.onSuccess(message);
                        // Only the data part of PlaceResultData reaches observers, whereas
                        // loadCheckoutDetails publishes the whole envelope.
                        liveData.setValue(gson.fromJson(message, PlaceResultData.class).getData());
                    }
                    
                    @Override
                    public void onError(ApiException exception) {
                        super.onError(exception);
                    }
                }));
        
        return liveData;
    }
}
