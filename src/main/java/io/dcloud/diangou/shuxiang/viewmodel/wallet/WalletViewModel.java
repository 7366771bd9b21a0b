/*
 * Fetches wallet home data with a signed "coin/wallet/home" request, registered through
 * addDisposable. Only the inner wallet bean is exposed, through a new MutableLiveData for each
 * call. Nothing is posted on error.
 */
package io.dcloud.diangou.shuxiang.viewmodel.wallet;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.zhouyou.http.exception.ApiException;

import io.dcloud.diangou.shuxiang.base.BaseViewModel;
import io.dcloud.diangou.shuxiang.bean.WalletData;
import io.dcloud.diangou.shuxiang.network.ApiCallback;
import io.dcloud.diangou.shuxiang.network.RequestFactory;

public class WalletViewModel extends BaseViewModel {

    public WalletViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<WalletData.WalletBean> loadWallet(){
        MutableLiveData<WalletData.WalletBean> liveData = new MutableLiveData<>();
        addDisposable(RequestFactory.createSignedRequest("coin/wallet/home")
                .execute(new ApiCallback<String>() {

                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        // The body is parsed as the WalletData wrapper and then unwrapped, so
                        // observers get the inner WalletBean and never the envelope.
                        liveData.setValue(gson.fromJson(s, WalletData.class).getData());
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                }));
        return liveData;
    }

}
