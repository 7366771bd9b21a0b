/*
 * Loads one store's home data by id through a signed request. It returns a MutableLiveData that
 * receives the response, parsed by the inherited gson into StoreIndexData.
 */
package io.dcloud.diangou.shuxiang.viewmodel2;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.zhouyou.http.exception.ApiException;

import io.dcloud.diangou.shuxiang.base.BaseViewModel;
import io.dcloud.diangou.shuxiang.bean.StoreIndexData;
import io.dcloud.diangou.shuxiang.network.ApiCallback;
import io.dcloud.diangou.shuxiang.network.ApiUrls;
import io.dcloud.diangou.shuxiang.network.RequestFactory;

import java.util.HashMap;
import java.util.Map;

public class StoreViewModel extends BaseViewModel {
    public StoreViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<StoreIndexData> loadStoreHome(long id) {
        MutableLiveData<StoreIndexData> result = new MutableLiveData<>();
        Map<String, String> map = new HashMap<>();
        // The long id is sent as its decimal string, so 1024 becomes "1024", and that string is
        // what gets signed.
        map.put("id", String.valueOf(id));

        addDisposable(RequestFactory.createSignedRequestWithParams(ApiUrls.STORE_HOME, map)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        // The whole body is mapped, not just a data field, and this runs even
                        // after super has handled a code of 2.
                        StoreIndexData storeIndexData = gson.fromJson(s, StoreIndexData.class);
                        result.setValue(storeIndexData);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                }));
        return result;
    }
}
