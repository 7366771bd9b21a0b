/*
 * Loads one page of coin log records. The inherited page value is sent as "current" on a signed
 * "coin/log" request. The subscription is registered through addDisposable, and the parsed body is
 * delivered through a new MutableLiveData made for each call, so every page request has its own
 * holder to observe.
 */
package io.dcloud.diangou.shuxiang.viewmodel.wallet;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.zhouyou.http.exception.ApiException;

import io.dcloud.diangou.shuxiang.base.PagingViewModel;
import io.dcloud.diangou.shuxiang.bean.CapitalRecordData;
import io.dcloud.diangou.shuxiang.network.ApiCallback;
import io.dcloud.diangou.shuxiang.network.RequestFactory;

import java.util.HashMap;
import java.util.Map;

public class CapitalRecordViewModel extends PagingViewModel {

    public CapitalRecordViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<CapitalRecordData> loadCapitalRecords(){
        Map<String, String> params = new HashMap<>();
        // page is read now, so changing it after the call does not alter this request.
        params.put("current", String.valueOf(page));
        MutableLiveData<CapitalRecordData> liveData = new MutableLiveData<>();
        addDisposable(RequestFactory.createSignedRequestWithParams("coin/log", params)
                .execute(new ApiCallback<String>() {

                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        // The whole body maps to CapitalRecordData. On error setValue is not called, so
                        // observers of this call receive nothing.
                        liveData.setValue(gson.fromJson(s, CapitalRecordData.class));
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                }));
        // Returned before the response arrives; the value is set later from onSuccess.
        return liveData;
    }
}
