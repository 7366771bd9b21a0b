/*
 * Drives the refund application flow: uploading proof images, asking the server to pre-check a
 * refund, and submitting the application. uploadImages yields the image URLs that applyRefund
 * sends as its proofImage list, and prepareRefund takes the same orderProductId and refundQty that
 * the final submission uses. Each method returns a fresh LiveData that is filled asynchronously on
 * success and left without a value on error.
 */
package io.dcloud.diangou.shuxiang.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.zhouyou.http.body.UIProgressResponseCallBack;
import com.zhouyou.http.exception.ApiException;

import io.dcloud.diangou.shuxiang.base.BaseViewModel;
import io.dcloud.diangou.shuxiang.bean.ImageUrlData;
import io.dcloud.diangou.shuxiang.data.ReturnPretreatmentData;
import io.dcloud.diangou.shuxiang.network.ApiCallback;
import io.dcloud.diangou.shuxiang.network.RequestFactory;
import io.dcloud.diangou.shuxiang.utils.AppConstants;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 申请退款ViewModel
 */
public class RefundApplyViewModel extends BaseViewModel {

    public RefundApplyViewModel(@NonNull Application application) {
        super(application);

    }

    /**
     * 进度变化
     */
    final UIProgressResponseCallBack uploadCallback = new UIProgressResponseCallBack() {
        // Progress reports from the multipart upload are received but discarded, so no upload
        // progress reaches the UI.
        @Override
        public void onUIResponseProgress(long bytesRead, long contentLength, boolean done) {
            // 忽略上传进度
        }
    };

    /**
     * 解析图片URL响应
     *
     * @param s 响应字符串
     * @return 图片URL数据
     */
    private ImageUrlData parseImageUrl(String s) {
        // Builds its own Gson on each call rather than using the inherited gson field.
        Gson gson = new Gson();
        return gson.fromJson(s, ImageUrlData.class);
    }

    /**
     * 上传图片
     *
     * @param files 图片文件列表
     * @return 包含图片URL列表的LiveData
     */
    public MutableLiveData<List<String>> uploadImages(List<File> files) {
        MutableLiveData<List<String>> liveData = new MutableLiveData<>();
        
        // The upload uses createRequest, not the signed variant, against the shared batch upload
        // URL, and all files go under the single "files" part name.
        addDisposable(
            RequestFactory.createRequest(AppConstants.BATCH_UPLOAD_URL)
                .addFileParams("files", files, uploadCallback)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        ImageUrlData imageUrlData = parseImageUrl(s);
                        // Posts the whole URL list in the order the server returns it, ready to
                        // pass to applyRefund as proofImage.
                        liveData.setValue(imageUrlData.getData().getUrl());
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                })
        );
        
        return liveData;
    }

    /**
     * 申请退款前的预处理
     *
     * @param orderProductId 订单商品ID
     * @param refundQty 退款数量
     * @return 包含预处理结果的LiveData
     */
    public MutableLiveData<ReturnPretreatmentData> prepareRefund(long orderProductId, int refundQty) {
        MutableLiveData<ReturnPretreatmentData> liveData = new MutableLiveData<>();
        
        Map<String, String> params = new HashMap<>();
        // Both values are sent as decimal strings, e.g. orderProductId 1024 and refundQty 2 become
        // "1024" and "2".
        params.put("orderProductId", String.valueOf(orderProductId));
        params.put("refundQty", String.valueOf(refundQty));
        
        addDisposable(
        RequestFactory.createSignedRequestWithParams("refund/apply/prepare", params)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // Parsing runs only when the inherited gson is set; otherwise the LiveData
                        // is left without a value.
                        if (gson != null) {
                            ReturnPretreatmentData result = gson.fromJson(s, ReturnPretreatmentData.class);
                            liveData.setValue(result);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                })
        );
        
        return liveData;
    }

    /**
     * 提交退款申请
     *
     * @param orderProductId 订单商品ID
     * @param type 退款类型
     * @param deliveryStatus 物流状态
     * @param returnWay 退货方式
     * @param reason 退款原因
     * @param amount 退款金额
     * @param instruction 退款说明
     * @param proofImage 凭证图片
     * @param refundQty 退款数量
     * @return 包含申请结果的LiveData
     */
    public MutableLiveData<String> applyRefund(long orderProductId, int type, Integer deliveryStatus, 
                                              int returnWay, String reason, String amount, 
                                              String instruction, List<String> proofImage, int refundQty) {
        MutableLiveData<String> liveData = new MutableLiveData<>();
        
        Map<String, String> params = new HashMap<>();
        params.put("orderProductId", String.valueOf(orderProductId));
        params.put("type", String.valueOf(type));
        // deliveryStatus is boxed so it can be absent: when it is null the key is left out of the
        // request entirely instead of being sent.
        if (deliveryStatus != null) {
            params.put("deliveryStatus", String.valueOf(deliveryStatus));
        }
        params.put("returnWay", String.valueOf(returnWay));
        params.put("reason", reason);
        // The amount is forwarded exactly as given, with no numeric parsing or formatting here.
        params.put("amount", amount);
        params.put("instruction", instruction);
        // The URL list is sent as one JSON array string, e.g. ["a.jpg","b.jpg"]; a null list
        // becomes the text null under Gson.
        params.put("proofImage", gson.toJson(proofImage));
        params.put("refundQty", String.valueOf(refundQty));
        
        addDisposable(
            RequestFactory.createSignedRequestWithParams("refund/apply", params)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        JSONObject jsonObject = JSON.parseObject(s);
                        // Only the response's "msg" text is posted to the observer.
                        liveData.setValue(jsonObject.getString("msg"));
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                })
        );
        
        return liveData;
    }
}
