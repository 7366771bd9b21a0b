/*
 * Keeps the user's recent search terms and runs product searches. The history is stored in SpUtils
 * as a JSON array under "search_history" and mirrored in the searchHistory cache and the public
 * history LiveData. addSearchHistory loads the cache from storage on first use, updates it and
 * writes it back, while refreshHistory rereads storage. getSearchKeywords reads the suggestions
 * HomeViewModel saves, and both search methods parse their replies into SearchResultData.
 */
package io.dcloud.diangou.shuxiang.product;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhouyou.http.exception.ApiException;

import io.dcloud.diangou.shuxiang.base.PagingViewModel;
import io.dcloud.diangou.shuxiang.bean.SearchResultData;
import io.dcloud.diangou.shuxiang.network.ApiCallback;
import io.dcloud.diangou.shuxiang.network.RequestFactory;
import io.dcloud.diangou.shuxiang.utils.SpUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchViewModel2 extends PagingViewModel {

    private static final String SEARCH_HISTORY_KEY = "search_history";

    /**
     * Observers receive the terms newest first, or null right after clearSearchHistory.
     */
    public final MutableLiveData<List<String>> history = new MutableLiveData<>();
    private List<String> searchHistory;

    public SearchViewModel2(@NonNull Application application) {
        super(application);

    }

    private List<String> loadSearchHistory() {
        String searchHistoryJson = SpUtils.getString(SEARCH_HISTORY_KEY, "");
        // An empty stored value, which clearSearchHistory writes, yields a new empty list without
        // parsing.
        if (!TextUtils.isEmpty(searchHistoryJson)) {
            if (gson == null) {
                gson = new Gson();
            }
            Type type = new TypeToken<List<String>>() {
            }.getType();
            return gson.fromJson(searchHistoryJson, type);
        } else {
            return new ArrayList<>();
        }
    }

    public void clearSearchHistory() {
        // The cache is emptied in place rather than nulled, so the next addSearchHistory starts
        // from an empty list without rereading storage.
        SpUtils.putString(SEARCH_HISTORY_KEY, "");
        if (searchHistory != null) {
            searchHistory.clear();
        }
        history.setValue(null);
    }

    public void refreshHistory() {
        // Publishes a list freshly parsed from storage, a different object from the searchHistory
        // cache.
        history.setValue(loadSearchHistory());
    }

    public MutableLiveData<ArrayList<String>> getSearchKeywords() {
        // The value is set before returning, so an observer added afterwards gets it at once. An
        // absent entry gives an empty list.
        MutableLiveData<ArrayList<String>> liveData = new MutableLiveData<>();

        String json = SpUtils.getString("search_keywords", "");
        if (!TextUtils.isEmpty(json)) {
            if (gson == null) {
                gson = new Gson();
            }
            Type type = new TypeToken<List<String>>() {
            }.getType();
            liveData.setValue(gson.fromJson(json, type));
        } else {
            liveData.setValue(new ArrayList<String>());
        }
        return liveData;

    }

    //根据搜索框中的关键词搜索（点击搜索按钮）
    public MutableLiveData<SearchResultData> searchProducts(String keyword, int orderBy) {
        MutableLiveData<SearchResultData> liveData = new MutableLiveData<>();
        Map<String, String> params = new HashMap<>();
        // The page number is read from the inherited page field at call time.
        params.put("current", String.valueOf(page));
        params.put("orderBy", String.valueOf(orderBy));
        params.put("keyword", keyword); //搜索关键词
        addDisposable(RequestFactory.createSignedRequestWithParams("page/search", params)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String json) {
                        super.onSuccess(json);
                        SearchResultData searchResultData = gson.fromJson(json, SearchResultData.class);
                        liveData.setValue(searchResultData);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                }));
        return liveData;
    }

    /**
     * Moves a term to the front and keeps at most 12 entries. For example, [a, b, c] plus b gives
     * [b, a, c], and a thirteenth distinct term pushes out the oldest. Empty or null terms are
     * ignored.
     */
    public void addSearchHistory(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        if (searchHistory == null) {
            searchHistory = loadSearchHistory();
        }
        if (searchHistory != null) {
            if (searchHistory.size() > 0) {
                // Removing the earlier copy first means a history built only through this method
                // never holds the same term twice.
                searchHistory.remove(keyword);
            }
            searchHistory.add(0, keyword);
            if (searchHistory.size() > 12) {
                searchHistory.remove(searchHistory.size() - 1);
            }
        }
        if (gson == null) {
            gson = new Gson();
        }
        SpUtils.putString(SEARCH_HISTORY_KEY, gson.toJson(searchHistory));
        history.setValue(searchHistory);
    }

    //根据关键词搜索商店内的商品 (store/products)
    public MutableLiveData<SearchResultData> searchStoreProducts(long storeId, String keyword, int orderBy) {
        MutableLiveData<SearchResultData> liveData = new MutableLiveData<>();
        Map<String, String> params = new HashMap<>();
        // No "current" parameter is sent, so this store search ignores the page field.
        params.put("id", String.valueOf(storeId));
        params.put("orderBy", String.valueOf(orderBy));
        params.put("keyword", keyword); //搜索关键词
        addDisposable(RequestFactory.createSignedRequestWithParams("store/products", params)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String json) {
                        super.onSuccess(json);
                        SearchResultData searchResultData = gson.fromJson(json, SearchResultData.class);
                        liveData.setValue(searchResultData);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                }));
        return liveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Drops the Gson instance and the history cache together with the ViewModel.
        gson = null;
        if (searchHistory != null) {
            searchHistory.clear();
            searchHistory = null;
        }
    }
}
