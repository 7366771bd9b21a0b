/*
 * Loads the user's coupon list filtered by a numeric status and publishes the whole reply mapped
 * onto CouponData by Gson. The LiveData is returned before the request finishes and stays empty if
 * the request fails.
 */
package io.dcloud.diangou.shuxiang.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.zhouyou.http.exception.ApiException;

import io.dcloud.diangou.shuxiang.base.BaseViewModel;
import io.dcloud.diangou.shuxiang.bean.CouponData;
import io.dcloud.diangou.shuxiang.network.ApiCallback;
import io.dcloud.diangou.shuxiang.network.RequestFactory;

import java.util.HashMap;
import java.util.Map;

public class CouponViewModel extends BaseViewModel {

    public CouponViewModel(@NonNull Application application) {
        super(application);
    }

    private CouponData parseCoupons(String json) {
        // Maps the entire body, envelope included, onto CouponData, so the bean mirrors the full
        // reply structure.
        return gson.fromJson(json, CouponData.class);
    }

    /**
    * @Description 获取优惠券
    */
    public MutableLiveData<CouponData> getCoupons(int status) {

        Map<String, String> params = new HashMap<>();
        // The status is sent as decimal text; for example, 2 becomes "2". Which coupons each value
        // selects is not checked here.
        params.put("status", String.valueOf(status));
        final MutableLiveData<CouponData> liveData = new MutableLiveData<>();
        addDisposable(RequestFactory
                .createSignedRequestWithParams("promo/list", params)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String model) {
                        super.onSuccess(model);
                        liveData.setValue(parseCoupons(model));
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                }));
        return liveData;
    }
}
