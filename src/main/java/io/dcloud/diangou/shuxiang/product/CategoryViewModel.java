/*
 * Loads product categories as LiveData lists. Both public methods call the same signed
 * category/categories endpoint: the top-level call sends no parameters and the child call sends a
 * parentId. Each unwraps data.list from the decoded CategoryData. Decoding goes through private
 * helpers that share one lazily created Gson held in gson2.
 */
package io.dcloud.diangou.shuxiang.product;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.zhouyou.http.exception.ApiException;

import io.dcloud.diangou.shuxiang.base.BaseViewModel;
import io.dcloud.diangou.shuxiang.bean.CategoryGoodsData;
import io.dcloud.diangou.shuxiang.data.CategoryData;
import io.dcloud.diangou.shuxiang.network.ApiCallback;
import io.dcloud.diangou.shuxiang.network.RequestFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分类ViewModel
 */
public class CategoryViewModel extends BaseViewModel {
    
    /**
     * Stays null until a response is parsed. It is created by whichever parse helper runs first,
     * then reused by both helpers.
     */
    private Gson gson2;
    
    public CategoryViewModel(@NonNull Application application) {
        super(application);
    }
    
    /**
     * Decodes a goods payload with the shared gson2, creating it first if this is the first parse.
     */
    private CategoryGoodsData.GoodsData parseGoodsData(String json) {
        if (gson2 == null) {
            gson2 = new Gson();
        }
        return gson2.fromJson(json, CategoryGoodsData.GoodsData.class);
    }
    
    /**
     * Decodes the category envelope used by both load methods, creating gson2 on the first call.
     */
    private CategoryData parseCategoryData(String json) {
        if (gson2 == null) {
            gson2 = new Gson();
        }
        return gson2.fromJson(json, CategoryData.class);
    }
    
    /**
     * 加载顶级分类
     */
    public MutableLiveData<List<CategoryData.CategoryBean.TopCategory>> loadTopCategories() {
        MutableLiveData<List<CategoryData.CategoryBean.TopCategory>> liveData = new MutableLiveData<>();
        
        addDisposable(RequestFactory.createSignedRequest("category/categories")
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String message) {
                        super.onSuccess(message);
                        CategoryData data = parseCategoryData(message);
                        // Observers get only the inner list from data.getData().getList(). A
                        // failed request leaves this LiveData without a value.
                        liveData.setValue(data.getData().getList());
                    }
                    
                    @Override
                    public void onError(ApiException exception) {
                        super.onError(exception);
                    }
                }));
        
        return liveData;
    }
    
    /**
     * 加载子分类
     */
    public MutableLiveData<List<CategoryData.CategoryBean.TopCategory>> loadSubCategories(int categoryId) {
        MutableLiveData<List<CategoryData.CategoryBean.TopCategory>> liveData = new MutableLiveData<>();
        
        Map<String, String> params = new HashMap<>();
        // The category id is sent as parentId (for example, 12 becomes "12"). This is the only
        // difference from loadTopCategories.
        params.put("parentId", String.valueOf(categoryId));
        
        addDisposable(RequestFactory.createSignedRequestWithParams("category/categories", params)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String message) {
                        super.onSuccess(message);
                        CategoryData data = parseCategoryData(message);
                        liveData.setValue(data.getData().getList());
                    }
                    
                    @Override
                    public void onError(ApiException exception) {
                        super.onError(exception);
                    }
                }));
        
        return liveData;
    }
}
