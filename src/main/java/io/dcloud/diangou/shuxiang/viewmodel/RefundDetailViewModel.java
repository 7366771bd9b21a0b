/*
 * Loads a single refund's details by sending the refund id in a signed request and exposing the
 * unwrapped result through LiveData.
 */
package io.dcloud.diangou.shuxiang.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.zhouyou.http.exception.ApiException;

import io.dcloud.diangou.shuxiang.base.BaseViewModel;
import io.dcloud.diangou.shuxiang.bean.RefundDetailsBean;
import io.dcloud.diangou.shuxiang.data.RefundDetailsData;
import io.dcloud.diangou.shuxiang.network.ApiCallback;
import io.dcloud.diangou.shuxiang.network.RequestFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 退款详情ViewModel
 */
public class RefundDetailViewModel extends BaseViewModel {

    public RefundDetailViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取退款详情
     *
     * @param refundId 退款ID
     * @return 包含退款详情的LiveData
     */
    public MutableLiveData<RefundDetailsBean> getRefundDetail(long refundId) {
        MutableLiveData<RefundDetailsBean> liveData = new MutableLiveData<>();
        
        Map<String, String> params = new HashMap<>();
        // The id is sent as a decimal string, e.g. 57 becomes "57".
        params.put("refundId", String.valueOf(refundId));
        
        addDisposable(
            RequestFactory.createSignedRequestWithParams("refund/detail", params)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        // The response is parsed as the RefundDetailsData wrapper and only its
                        // inner data is posted, so observers receive a RefundDetailsBean rather
                        // than the wrapper.
                        RefundDetailsData refundData = gson.fromJson(s, RefundDetailsData.class);
                        liveData.setValue(refundData.getData());
                    }

                    @Override
                    public void onError(ApiException e) {
                        // On error nothing is posted to the LiveData.
                        super.onError(e);
                    }
                })
        );
        
        return liveData;
    }

}
