/*
 * Fetches article content from the article endpoints and publishes only the data.content string of
 * each reply. Each method returns its LiveData immediately and fills it once the signed request
 * succeeds; on failure nothing is published. getArticleContent can select an article by numeric
 * id, by identifier or by both. getArticleContentById always sends the id, and getSellerGuide
 * sends no parameters.
 */
package io.dcloud.diangou.shuxiang.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zhouyou.http.exception.ApiException;

import io.dcloud.diangou.shuxiang.base.BaseViewModel;
import io.dcloud.diangou.shuxiang.network.ApiCallback;
import io.dcloud.diangou.shuxiang.network.RequestFactory;
import io.dcloud.diangou.shuxiang.utils.StringUtils2;

import java.util.HashMap;
import java.util.Map;

public class ArticleViewModel2 extends BaseViewModel {

    public ArticleViewModel2(@NonNull Application application) {
        super(application);
    }

    /*
     * 获取文章
     * */
    public MutableLiveData<String> getArticleContent(long articleId, String identifier) {
        final MutableLiveData<String> liveData = new MutableLiveData<>();

        Map<String, String> params = new HashMap<>();
        // Ids of zero or below are treated as absent and left out. For example,
        // getArticleContent(0, "about") sends only the identifier; when both checks fail, the map
        // stays empty and the request carries no selector.
        if (articleId > 0)  {
            params.put("articleId", String.valueOf(articleId));
        }

        if (!StringUtils2.isEmpty(identifier)) {
            // String.valueOf on a non-null String returns the same text, so the identifier is sent
            // unchanged.
            params.put("identifier", String.valueOf(identifier));
        }

        addDisposable(RequestFactory
                .createSignedRequestWithParams("article/content", params)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String model) {
                        super.onSuccess(model);
                        JSONObject jsonObject = JSON.parseObject(model);
                        // Reads content from the nested data object; the top-level msg field that
                        // other view models publish is not used here.
                        String content = jsonObject.getJSONObject("data").getString("content");
                        liveData.setValue(content);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                }));
        return liveData;
    }

    /**
    * @Description 读取卖家指南，即入驻商家指南
    */
    public MutableLiveData<String> getSellerGuide() {
        final MutableLiveData<String> liveData = new MutableLiveData<>();

        // createSignedRequest is used instead of the params variant because no parameter is sent
        // for the seller guide.
        addDisposable(RequestFactory
                .createSignedRequest("article/seller/guide")
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String model) {
                        super.onSuccess(model);
                        JSONObject jsonObject = JSON.parseObject(model);
                        String content = jsonObject.getJSONObject("data").getString("content");
                        liveData.setValue(content);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                }));
        return liveData;
    }

    /**
    * @Description 根据文章id获取文章
    */
    public MutableLiveData<String> getArticleContentById(long articleId) {
        final MutableLiveData<String> liveData = new MutableLiveData<>();

        Map<String, String> params = new HashMap<>();
        // The id is sent even when it is zero or negative, unlike getArticleContent, which drops
        // such ids.
        params.put("articleId", String.valueOf(articleId));

        addDisposable(RequestFactory
                .createSignedRequestWithParams("article/content", params)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String model) {
                        super.onSuccess(model);
                        JSONObject jsonObject = JSON.parseObject(model);
                        // Same extraction as getArticleContent: only data.content is published.
                        String word = jsonObject.getJSONObject("data").getString("content");
                        liveData.setValue(word);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                }));
        return liveData;
    }
}
