/*
 * Fetches the user's footmark list with a signed request that carries no parameters and publishes
 * the whole reply mapped onto FootMarkData. The LiveData is returned at once and receives a value
 * only if the request succeeds.
 */
package io.dcloud.diangou.shuxiang.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.zhouyou.http.exception.ApiException;

import io.dcloud.diangou.shuxiang.base.BaseViewModel;
import io.dcloud.diangou.shuxiang.bean.FootMarkData;
import io.dcloud.diangou.shuxiang.network.ApiCallback;
import io.dcloud.diangou.shuxiang.network.RequestFactory;

public class FootMarkViewModel extends BaseViewModel {

    public FootMarkViewModel(@NonNull Application application) {
        super(application);
    }
    /*
     * 解析足迹列表
     * */
    private FootMarkData parseFootMarks(String s) {
        // A new Gson is built for every parse instead of reusing a shared one; the entire body,
        // envelope included, becomes FootMarkData.
        return new Gson().fromJson(s, FootMarkData.class);
    }

    /**
     * @Description 获取足迹列表数据
     */
    public MutableLiveData<FootMarkData> getFootMarks() {
        final MutableLiveData<FootMarkData> liveData = new MutableLiveData<>();
        addDisposable(RequestFactory
                .createSignedRequest("footmark/list")
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String model) {
                        super.onSuccess(model);
                        // The parsed object is published without any null check or field
                        // extraction.
                        liveData.setValue(parseFootMarks(model));
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                }));
        return liveData;
    }


}
