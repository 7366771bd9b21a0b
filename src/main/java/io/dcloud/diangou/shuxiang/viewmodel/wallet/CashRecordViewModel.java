/*
 * Loads one page of withdrawal log records. The inherited page value is sent as "current" on a
 * signed "withdraw/log" request, which is registered through addDisposable. The parsed body comes
 * back through a fresh MutableLiveData for each call, so each page request has to be observed on
 * the holder it returns.
 */
package io.dcloud.diangou.shuxiang.viewmodel.wallet;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.zhouyou.http.exception.ApiException;

import io.dcloud.diangou.shuxiang.base.PagingViewModel;
import io.dcloud.diangou.shuxiang.bean.CashRecordData;
import io.dcloud.diangou.shuxiang.network.ApiCallback;
import io.dcloud.diangou.shuxiang.network.RequestFactory;

import java.util.HashMap;
import java.util.Map;

public class CashRecordViewModel extends PagingViewModel {

    public CashRecordViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<CashRecordData> loadCashRecords(){
        Map<String, String> params = new HashMap<>();
        // page is read at call time; later changes apply only to the next call.
        params.put("current", String.valueOf(page));
        MutableLiveData<CashRecordData> liveData = new MutableLiveData<>();
        addDisposable(RequestFactory.createSignedRequestWithParams("withdraw/log", params)
                .execute(new ApiCallback<String>() {

                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        // The whole response body maps to CashRecordData. On error setValue is never
                        // called, so this call's holder gets no value.
                        liveData.setValue(gson.fromJson(s, CashRecordData.class));
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                }));
        // Returned empty; it is filled asynchronously when the request succeeds.
        return liveData;
    }
}
