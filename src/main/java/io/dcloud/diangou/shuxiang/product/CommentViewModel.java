/*
 * Fetches one product's comments as a LiveData list. It posts productId to the signed
 * comment/product/list endpoint and decodes the reply with the inherited gson into
 * EvaluateDetailList.
 */
package io.dcloud.diangou.shuxiang.product;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.zhouyou.http.exception.ApiException;

import io.dcloud.diangou.shuxiang.base.BaseViewModel;
import io.dcloud.diangou.shuxiang.bean.CommentBean;
import io.dcloud.diangou.shuxiang.bean.EvaluateDetailList;
import io.dcloud.diangou.shuxiang.network.ApiCallback;
import io.dcloud.diangou.shuxiang.network.RequestFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评论ViewModel
 */
public class CommentViewModel extends BaseViewModel {
    
    public CommentViewModel(@NonNull Application application) {
        super(application);
    }
    
    /**
     * 加载商品评论
     */
    public MutableLiveData<List<CommentBean>> loadProductComments(long productId) {
        // Created per call and returned at once; it is filled only after the request succeeds.
        MutableLiveData<List<CommentBean>> liveData = new MutableLiveData<>();
        
        Map<String, String> params = new HashMap<>();
        params.put("productId", String.valueOf(productId));
        
        addDisposable(RequestFactory.createSignedRequestWithParams("comment/product/list", params)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String message) {
                        super.onSuccess(message);
                        EvaluateDetailList evaluateDetailData = gson.fromJson(message, EvaluateDetailList.class);
                        // Each level of the envelope is checked, so a missing data or comments
                        // part leaves the LiveData unset instead of publishing null. Observers
                        // then see no value, the same as after onError.
                        if (evaluateDetailData != null && evaluateDetailData.getData() != null
                                && evaluateDetailData.getData().getComments() != null) {
                            liveData.setValue(evaluateDetailData.getData().getComments());
                        }
                    }
                    
                    @Override
                    public void onError(ApiException exception) {
                        super.onError(exception);
                    }
                }));
        
        return liveData;
    }
}
