/*
 * Builds EasyHttp POST requests that carry three headers: a timestamp, an MD5 signature over the
 * parameters plus that timestamp, and the stored token. The two pairs of methods differ only in
 * the signing key: sSignKey for the Signed pair and sSecondarySignKey for the other. Only the
 * Signed pair may log whether a token exists. The no-parameter variants pass an empty map.
 */
package io.dcloud.diangou.shuxiang.network;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.request.PostRequest;

import io.dcloud.diangou.shuxiang.utils.AppConstants;
import io.dcloud.diangou.shuxiang.utils.NonceUtils;
import io.dcloud.diangou.shuxiang.utils.SignatureUtils;
import io.dcloud.diangou.shuxiang.utils.SpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求工厂类 - 用于生成统一签名的网络请求
 */
public class RequestFactory {

    /**
     * 创建带签名的请求（自动处理用户认证）
     */
    public static PostRequest createSignedRequest(String url) {
        return createSignedRequestWithParams(url, new HashMap<>());
    }

    /**
     * 创建使用备用签名密钥的请求（自动处理用户认证）
     */
    public static PostRequest createRequest(String url) {
        return createRequestWithParams(url, new HashMap<>());
    }

    /**
     * 创建带签名的请求并添加参数（自动处理用户认证）
     */
    public static PostRequest createSignedRequestWithParams(String url, Map<String, String> params) {
        String nonce = NonceUtils.getTimestamp();
        // Signs a copy, so the caller's map is left unchanged. For params {mobile, type}, the
        // signed map is {mobile, type, timestamp}, while the request parameters are only mobile
        // and type; timestamp travels as a header. params must be non-null, since putAll throws on
        // null.
        Map<String, String> map = new HashMap<>();
        map.putAll(params);
        map.put("timestamp", nonce);
        if (AppConstants.sLogTokenPresence) {
            // 只记录是否存在 token，不输出其内容
            LogUtils.i("token present: " + !TextUtils.isEmpty(SpUtils.getString("token", "")));
        }
        PostRequest request = EasyHttp.post(url)
                .headers("timestamp", nonce)
                .headers("sign", SignatureUtils.generateSignature(map, AppConstants.sSignKey, SignatureUtils.SignType.MD5))
                .headers("token", SpUtils.getString("token", ""));

        // 添加参数
        for (Map.Entry<String, String> entry : params.entrySet()) {
            request.params(entry.getKey(), entry.getValue());
        }

        return request;
    }

    /**
     * 创建使用备用签名密钥的请求并添加参数（自动处理用户认证）
     */
    public static PostRequest createRequestWithParams(String url, Map<String, String> params) {
        String nonce = NonceUtils.getTimestamp();
        Map<String, String> map = new HashMap<>();
        map.putAll(params);
        map.put("timestamp", nonce);

        PostRequest request = EasyHttp.post(url)
                .headers("timestamp", nonce)
                .headers("sign", SignatureUtils.generateSignature(map, AppConstants.sSecondarySignKey, SignatureUtils.SignType.MD5))
                .headers("token", SpUtils.getString("token", ""));

        // 添加参数
        for (Map.Entry<String, String> entry : params.entrySet()) {
            request.params(entry.getKey(), entry.getValue());
        }

        return request;
    }

}
