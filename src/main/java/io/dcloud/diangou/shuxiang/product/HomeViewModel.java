/*
 * Loads the shop's home screen and its recommendation pages, turning each JSON reply into a flat
 * list of HomeListInfo rows whose currType selects the layout for each row. loadHome and
 * loadRecommends send signed requests, hand the reply to parseHome or parseRecommends, and post
 * the built list to a new LiveData. openBonusRain posts the whole parsed reply instead. Both
 * parsers share the inherited gson field, creating it when absent, and onCleared drops it. As a
 * side effect, parseHome stores the suggested search keywords under "search_keywords".
 */
package io.dcloud.diangou.shuxiang.product;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.zhouyou.http.exception.ApiException;

import io.dcloud.diangou.shuxiang.base.PagingViewModel;
import io.dcloud.diangou.shuxiang.bean.HomeData;
import io.dcloud.diangou.shuxiang.bean.HomeListInfo;
import io.dcloud.diangou.shuxiang.bean.KeywordBean;
import io.dcloud.diangou.shuxiang.data.ReceiveData;
import io.dcloud.diangou.shuxiang.network.ApiCallback;
import io.dcloud.diangou.shuxiang.network.ApiUrls;
import io.dcloud.diangou.shuxiang.network.RequestFactory;
import io.dcloud.diangou.shuxiang.utils.SpUtils;
import io.dcloud.diangou.shuxiang.utils.StringUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeViewModel extends PagingViewModel {
    public HomeViewModel(@NonNull Application application) {
        super(application);
    }

    private final static String TAG = "HomeViewmodel";


    /**
     * 解析推荐产品
     */
    private List<HomeListInfo> parseRecommends(String string) {

        // Each product in data.productsBeans becomes its own row of type 6 carrying the product
        // and its position; three products give three rows with list indexes 0, 1 and 2. Unlike
        // parseHome, no type 5 title row is added. Gson is created lazily here because onCleared
        // nulls it.
        if (gson == null) {
            gson = new Gson();
        }

        // Assumes the reply has a data object; a missing or empty product list yields an empty
        // list, not null.
        HomeData homeData = gson.fromJson(string, HomeData.class);


        ArrayList<HomeListInfo> homeListInfos = new ArrayList<>();
        if (homeData.getData().getProductsBeans() != null && homeData.getData().getProductsBeans().size() > 0) {
            if (homeData.getData().getProductsBeans() != null && homeData.getData().getProductsBeans().size() > 0) {
                //要展示 的好物推荐商品列表
                for (int i = 0; i < homeData.getData().getProductsBeans().size(); i++) {
                    //注意：这里重新构造了一个类型，该类型的对象用来在好物推荐页面显示商品的列表
                    HomeListInfo homeListInfoproduct = new HomeListInfo();
                    homeListInfoproduct.recommendProductsBean = homeData.getData().getProductsBeans().get(i);
                    // listIndex restarts at 0 on every call, so it counts positions within this
                    // page only.
                    homeListInfoproduct.setListIndex(i);
                    homeListInfoproduct.currType = 6;
                    homeListInfos.add(homeListInfoproduct);
                }
            }
        }

        return homeListInfos;
    }


    /**
     * Fetches one page of recommended products. The inherited page field is read when the request
     * is built, so changing it later does not affect a request already sent.
     */
    public MutableLiveData<List<HomeListInfo>> loadRecommends() {
        final MutableLiveData<List<HomeListInfo>> liveData = new MutableLiveData<>();
        //HTTP请求参数的传递
        Map<String, String> params = new HashMap();
        params.put("current", String.valueOf(page));
        //类别Id传0
        params.put("categoryId", String.valueOf(0));

        addDisposable(RequestFactory.createSignedRequestWithParams("product/recommends", params)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        List<HomeListInfo> homeListInfos = parseRecommends(s);
                        // postValue may be called from any thread; LiveData hands the list to
                        // observers on the main thread.
                        liveData.postValue(homeListInfos);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                }));
        return liveData;
    }

    /**
     * Fetches the home page without parameters. The list is posted only on success, and it is
     * empty when the reply carries none of the sections.
     */
    public MutableLiveData<List<HomeListInfo>> loadHome() {

        final MutableLiveData<List<HomeListInfo>> liveData = new MutableLiveData<>();

        addDisposable(RequestFactory.createSignedRequest("page/home")
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        List<HomeListInfo> homeListInfos = parseHome(s);
                        liveData.postValue(homeListInfos);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                }));
        return liveData;
    }

    /**
     * 开红包雨: the whole answer is delivered, so a refusal's msg can be shown.
     */
    public MutableLiveData<ReceiveData> openBonusRain() {
        final MutableLiveData<ReceiveData> liveData = new MutableLiveData<>();

        addDisposable(RequestFactory.createSignedRequest(ApiUrls.BONUS_RAINY_OPEN)
                .execute(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        liveData.postValue(gson.fromJson(s, ReceiveData.class));
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                }));
        return liveData;
    }

    /**
     * Writes the keywords as a JSON array under "search_keywords", the key
     * SearchViewModel2.getSearchKeywords reads back. An empty list is stored as "[]", which
     * replaces older suggestions.
     */
    private void saveSearchKeywords(ArrayList<String> keywords) {
        SpUtils.putString("search_keywords", gson.toJson(keywords));
    }

    private List<HomeListInfo> parseHome(String indexHomeString) {
        if (gson == null) {
            gson = new Gson();
        }
        // Rows are appended in a fixed order: bonus notices (1), carousel (2), middle images (3),
        // one row per store (4), the title (5), then one row per product (6). A section is skipped
        // when its list is null or empty.
        HomeData homeData = gson.fromJson(indexHomeString, HomeData.class);


        // 解析搜索关键词搜索框
        ArrayList<KeywordBean> keywordSuggests = homeData.getData().getKeywordSuggests();
        ArrayList<String> keywords = new ArrayList<>();
        // Runs on every home parse, so the saved suggestions follow the latest reply even when it
        // has none.
        if (keywordSuggests != null && keywordSuggests.size() > 0) {
            for (int i = 0; i < keywordSuggests.size(); i++) {
                String keyword = keywordSuggests.get(i).getKeyword();
                keywords.add(keyword);
            }
        }
        // 点击搜索框后显示的数据是keywords
        saveSearchKeywords(keywords);


        //首页列表数据
        ArrayList<HomeListInfo> homeListInfos = new ArrayList<>();


        //数据展示消息
        if (homeData.getData().getBonusInformsBeans() != null && homeData.getData().getBonusInformsBeans().size() > 0) {
            // The whole notice list goes into a single row, unlike stores and products, which get
            // one row each.
            HomeListInfo homeListInfo = new HomeListInfo();
            homeListInfo.bonusInformsBean = homeData.getData().getBonusInformsBeans();
            homeListInfo.currType = 1;
            homeListInfos.add(homeListInfo);
        }




        //解析轮播图片
        if (homeData.getData().getAdvCarouselImagesBean() != null && homeData.getData().getAdvCarouselImagesBean().size() > 0) {
            HomeListInfo homeListInfocarousele = new HomeListInfo();
            homeListInfocarousele.carouselImagesBean = homeData.getData().getAdvCarouselImagesBean();
            homeListInfocarousele.currType = 2;
            homeListInfos.add(homeListInfocarousele);
        }


        //解析数据中心图片
        if (homeData.getData().getAdvMiddleImages() != null && homeData.getData().getAdvMiddleImages().size() > 0) {
            // The new-user deadline and the navigation buttons ride on this row, so both are
            // dropped when there are no middle images.
            HomeListInfo homeListInfomiddleimage = new HomeListInfo();
            homeListInfomiddleimage.middleImagesBean = homeData.getData().getAdvMiddleImages();
            homeListInfomiddleimage.currType = 3;
            // An empty deadline leaves the row's field at its default.
            if (!StringUtils2.isEmpty(homeData.getData().getNewUserOverTime())) {
                homeListInfomiddleimage.newUserOverTime = homeData.getData().getNewUserOverTime();
            }

            if (homeData.getData().getAdvNavBtns() != null && homeData.getData().getAdvNavBtns().size() > 0) {
                homeListInfomiddleimage.advNavBtns = homeData.getData().getAdvNavBtns();
            }
            homeListInfos.add(homeListInfomiddleimage);
        }

        //解析商店推送列表
        if (homeData.getData().getStoresBeans() != null && homeData.getData().getStoresBeans().size() > 0) {
            for (int i = 0; i < homeData.getData().getStoresBeans().size(); i++) {
                // listIndex counts stores from 0, separately from the product indexes below.
                HomeListInfo homeListInfostore = new HomeListInfo();

                homeListInfostore.bonusStoresBean = homeData.getData().getStoresBeans().get(i);
                homeListInfostore.setListIndex(i);
                homeListInfostore.currType = 4;
                homeListInfos.add(homeListInfostore);

            }

        }

        //好物推荐的添加
        if (homeData.getData().getProductsBeans() != null && homeData.getData().getProductsBeans().size() > 0) {
            //推荐栏目标题
            HomeListInfo homeListInfoTitle = new HomeListInfo();
            // The title row precedes the products and appears only when at least one product
            // exists.
            homeListInfoTitle.title = "好物推荐";
            homeListInfoTitle.currType = 5; //注意要设定其对应的类型
            homeListInfos.add(homeListInfoTitle);


            //要展示 的好物推荐商品列表
            for (int i = 0; i < homeData.getData().getProductsBeans().size(); i++) {
                //注意：这里重新构造了一个类型，该类型的对象用来在好物推荐页面显示商品的列表
                HomeListInfo homeListInfoproduct = new HomeListInfo();
                homeListInfoproduct.recommendProductsBean = homeData.getData().getProductsBeans().get(i);
                homeListInfoproduct.setListIndex(i);
                homeListInfoproduct.currType = 6;
                homeListInfos.add(homeListInfoproduct);
            }

        }


        //广告弹窗
        if (homeData.getData().getAdvPopupImage() != null && homeListInfos.size() > 0) {
            homeListInfos.get(0).advPopupImage = homeData.getData().getAdvPopupImage();
            homeListInfos.get(0).advBonusRain = homeData.getData().getAdvBonusRain();//红包雨
        }

        return homeListInfos;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Releases the shared Gson instance together with the ViewModel.
        if (gson != null) {
            gson = null;
        }
    }


}
