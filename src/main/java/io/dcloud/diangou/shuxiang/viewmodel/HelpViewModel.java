/*
 * Loads the help article list and the customer service phone number from two signed endpoints.
 * Both methods use fastjson to pull one field out of the data object: the list is converted into
 * HtmlBean objects, and the phone number is published as a plain string. The LiveData is returned
 * before the reply arrives and stays empty on failure.
 */
package io.dcloud.diangou.shuxiang.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zhouyou.http.exception.ApiException;

import io.dcloud.diangou.shuxiang.base.BaseViewModel;
import io.dcloud.diangou.shuxiang.bean.HtmlBean;
import io.dcloud.diangou.shuxiang.network.ApiCallback;
import io.dcloud.diangou.shuxiang.network.RequestFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HelpViewModel extends BaseViewModel {
    public HelpViewModel(@NonNull Application application) {
        super(application);
    }

    /*
    * 获取帮助文章列表
    * */
    public MutableLiveData<List<HtmlBean>> getHelpArticles() {

        final MutableLiveData<List<HtmlBean>> liveData = new MutableLiveData<>();
        Map<String, String> params = new HashMap<>();
        // Both selectors are fixed, so this method takes no arguments and always fetches the same
        // article group; parentId is sent as the string "111".
        params.put("identifier", "user-problems");
        params.put("parentId", "111");
        addDisposable(RequestFactory
                .createSignedRequestWithParams("article/list", params)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String model) {
                        super.onSuccess(model);
                        JSONObject jsonObject = JSON.parseObject(model);
                        JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("list");
                        // A reply whose data object has no list leaves the LiveData unset rather
                        // than publishing null or an empty list.
                        if (jsonArray != null) {
                            // toJavaList maps each array element onto an HtmlBean by field name.
                            List<HtmlBean> helpArticleDataList = jsonArray.toJavaList(HtmlBean.class);
                            liveData.setValue((helpArticleDataList));
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                }));
        return liveData;
    }

    /*
    * 获取服务电话
    * */
    public MutableLiveData<String> getServicePhone() {
        final MutableLiveData<String> liveData = new MutableLiveData<>();
        Map<String, String> params = new HashMap<>();
        // The type value "PTKF" is fixed; only the mobile field of data is published.
        params.put("type", "PTKF");
        addDisposable(RequestFactory
                .createSignedRequestWithParams("docking/mobile", params)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String model) {
                        super.onSuccess(model);
                        JSONObject jsonObject = JSON.parseObject(model);
                        String mobile = jsonObject.getJSONObject("data").getString("mobile");
                        liveData.setValue((mobile));
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                }));
        return liveData;
    }
}
