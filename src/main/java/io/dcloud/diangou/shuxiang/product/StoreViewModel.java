/*
 * Serves a store's page: following and unfollowing it, its home data, its product lists and a
 * promotion's details. Each method builds a parameter map, sends a signed request, registers it
 * with addDisposable and returns a new LiveData that is set only when a reply arrives
 * successfully. Four methods hit store/products with a fixed order, no order, a caller-chosen
 * order, or a category; only the first three send the page from getPage(). Depending on the
 * method, replies are parsed with fastjson, the GsonUtils helper or the inherited gson field.
 */
package io.dcloud.diangou.shuxiang.product;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.GsonUtils;
import com.zhouyou.http.exception.ApiException;

import io.dcloud.diangou.shuxiang.base.PagingViewModel;
import io.dcloud.diangou.shuxiang.bean.AddressData;
import io.dcloud.diangou.shuxiang.bean.CommodityBean;
import io.dcloud.diangou.shuxiang.bean.GoodsBean;
import io.dcloud.diangou.shuxiang.bean.StoreIndexData;
import io.dcloud.diangou.shuxiang.network.ApiCallback;
import io.dcloud.diangou.shuxiang.network.RequestFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreViewModel extends PagingViewModel {
    public StoreViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Unlike FollowViewModel.followStore, this passes on the reply's "code" field as text rather
     * than "msg".
     */
    public MutableLiveData<String> followStore(long storeId) {
        final MutableLiveData<String> liveData = new MutableLiveData<>();
        //HTTP请求参数的传递
        Map<String, String> params = new HashMap();
        params.put("storeId", String.valueOf(storeId));
        addDisposable(RequestFactory.createSignedRequestWithParams("follow/add", params)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String json) {
                        super.onSuccess(json);
                        JSONObject jsonObject = JSON.parseObject(json);
                        String result = jsonObject.getString("code");
                        liveData.setValue(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                }));
        return liveData;
    }

    /**
     * Requests one page of the store's products with orderBy fixed at 1. The page comes from
     * getPage() when the request is built.
     */
    public MutableLiveData<GoodsBean> loadStoreGoods(long storeId) {

        final MutableLiveData<GoodsBean> liveData = new MutableLiveData<>();
        //HTTP请求参数的传递
        Map<String, String> params = new HashMap();
        params.put("id", String.valueOf(storeId));
        params.put("current", String.valueOf(getPage()));
        params.put("orderBy", String.valueOf(1));
        addDisposable(RequestFactory.createSignedRequestWithParams("store/products", params)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String json) {
                        super.onSuccess(json);

                        GoodsBean dataBean = GsonUtils.fromJson(json, GoodsBean.class);
                        liveData.setValue(dataBean);

                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                }));
        return liveData;
    }

    /**
     * 商家商品列表，参数只要传分页加载的参数和商家Id就可以了
     */

    public MutableLiveData<GoodsBean> loadStoreGoodsByDefault(long storeId) {

        // Sends only the store id and the page, with no orderBy parameter, unlike loadStoreGoods.
        final MutableLiveData<GoodsBean> liveData = new MutableLiveData<>();
        //HTTP请求参数的传递
        Map<String, String> params = new HashMap();
        params.put("id", String.valueOf(storeId));
        params.put("current", String.valueOf(getPage()));
        addDisposable(RequestFactory
                .createSignedRequestWithParams("store/products", params)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String json) {
                        super.onSuccess(json);

                        GoodsBean dataBean = GsonUtils.fromJson(json, GoodsBean.class);

                        liveData.setValue(dataBean);

                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                }));
        return liveData;
    }

    /**
     * 商家首页
     */
    public MutableLiveData<StoreIndexData> loadStoreIndex(long storeId) {
        // The store/home reply is parsed in full into StoreIndexData with the shared gson field.
        final MutableLiveData<StoreIndexData> liveData = new MutableLiveData<>();
        Map<String, String> params = new HashMap();
        params.put("id", String.valueOf(storeId));

        addDisposable(RequestFactory.createSignedRequestWithParams("store/home", params)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String json) {
                        super.onSuccess(json);
                        StoreIndexData storeIndexData = gson.fromJson(json, StoreIndexData.class);
                        liveData.setValue(storeIndexData);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                }));
        return liveData;
    }

    /**
     * 商家商品列表排序（商家首页里面）
     */
    public MutableLiveData<GoodsBean> loadStoreGoodsSorted(int orderBy, long storeId) {
        final MutableLiveData<GoodsBean> liveData = new MutableLiveData<>();
        Map<String, String> params = new HashMap();
        params.put("id", String.valueOf(storeId));
        // Sort mode 2 is sent as 21 and every other value goes through unchanged; e.g. orderBy 2
        // sends "21" and orderBy 3 sends "3".
        if (orderBy == 2) {//排序方式2按21传
            orderBy = 21;
        }
        params.put("orderBy", String.valueOf(orderBy));
        //分页加载的参数
        params.put("current", String.valueOf(getPage()));
        addDisposable(RequestFactory.createSignedRequestWithParams("store/products", params)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String json) {
                        super.onSuccess(json);
                        GoodsBean dataBean = GsonUtils.fromJson(json, GoodsBean.class);
                        liveData.setValue(dataBean);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                }));
        return liveData;
    }


    //获取活动详细信息
    public MutableLiveData<AddressData> loadPromo(long promoId, long storeId) {
        // Sends both the promotion id and the store id to promo/getone, and parses the reply into
        // AddressData.
        final MutableLiveData<AddressData> liveData = new MutableLiveData<>();
        Map<String, String> params = new HashMap();
        params.put("id", String.valueOf(promoId));
        params.put("storeId", String.valueOf(storeId));
        addDisposable(RequestFactory.createSignedRequestWithParams("promo/getone", params).execute(new ApiCallback<String>() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                AddressData addressData = GsonUtils.fromJson(json, AddressData.class);
                liveData.setValue(addressData);
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
            }
        }));
        return liveData;
    }


    public MutableLiveData<List<CommodityBean>> loadStoreCategoryProducts(long storeId, long
            categoryId) {
        // Sends the store id and categoryId with no "current" or orderBy parameter.
        final MutableLiveData<List<CommodityBean>> liveData = new MutableLiveData<>();
        Map<String, String> params = new HashMap();
        params.put("id", String.valueOf(storeId));
        params.put("categoryId", String.valueOf(categoryId));
        addDisposable(RequestFactory.createSignedRequestWithParams("store/products", params).execute(new ApiCallback<String>() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                JSONObject jsonObject = JSON.parseObject(json);
                // The product array is read from the top level of the reply, not from a data
                // object. getString turns it back into JSON text, which parseArray then maps onto
                // CommodityBean objects.
                String products = jsonObject.getString("products");
                List<CommodityBean> commodityBeans = JSON.parseArray(products, CommodityBean.class);
                liveData.setValue(commodityBeans);
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
            }
        }));
        return liveData;
    }

    /**
     * 取消关注商家
     */
    public MutableLiveData<String> unfollowStore(long storeId) {
        // Delivers the reply's "code" text, matching followStore in this class;
        // FollowViewModel.unfollowStore delivers "msg" instead.
        final MutableLiveData<String> liveData = new MutableLiveData<>();
        //HTTP请求参数的传递
        Map<String, String> params = new HashMap();
        params.put("storeId", String.valueOf(storeId));
        addDisposable(RequestFactory.createSignedRequestWithParams("follow/revoke", params)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String json) {
                        super.onSuccess(json);
                        JSONObject jsonObject = JSON.parseObject(json);
                        String msg = jsonObject.getString("code");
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
