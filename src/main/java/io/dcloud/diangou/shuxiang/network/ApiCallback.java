/*
 * Default EasyHttp callback whose onSuccess reads the body as a JSON string and ignores empty
 * bodies. On code 2 it toasts msg and posts "token_expire" on the default EventBus. Errors show a
 * generic toast. The view models call this before their own parsing.
 */
package io.dcloud.diangou.shuxiang.network;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;

import io.dcloud.diangou.shuxiang.utils.StringUtils2;

import org.greenrobot.eventbus.EventBus;

/**
 * 网络请求统一回调抽象类
 * 提供统一的错误处理
 *
 * @param <T> 响应数据类型
 */
public abstract class ApiCallback<T> extends CallBack<T> {

    @Override
    public void onStart() {
    }

    @Override
    public void onCompleted() {
        System.out.println(11);
    }

    @Override
    public void onError(ApiException e) {
        ToastUtils.showShort("网络繁忙请稍后再试");
    }

    @Override
    public void onSuccess(T s) {
        // T must be String for this cast to succeed.
        String r = (String) s;
        if (StringUtils2.isEmpty(r)) return;
        JSONObject res = JSON.parseObject(r);
        //需要重新登录
        if (res.getInteger("code") == 2) {
            ToastUtils.showShort(res.getString("msg"));
            EventBus.getDefault().post("token_expire");
        }
    }
}
