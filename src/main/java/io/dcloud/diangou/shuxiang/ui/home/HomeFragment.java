/*
 * Drives the home tab: a refreshable list of mixed home sections in a six-column grid, a scan
 * button, a rotating hot-keyword banner and a one-time city lookup. onActivityCreated prepares the
 * status bar, refresh layout and scan button, asks for location permission, then calls loadData,
 * which runs loadHomeData once. loadHomeData builds the adapter from the view model's home list,
 * picks between the ad popup and the bonus-rain event, and fills the banner. Load-more appends
 * recommend pages to that adapter. Scanning runs through a permission request, the scanner screen
 * and onActivityResult, matched by request code 4141.
 */
package io.dcloud.diangou.shuxiang.ui.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.superluo.textbannerlibrary.ITextBannerItemClickListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.base.BaseFragment;
import io.dcloud.diangou.shuxiang.bean.HomeData;
import io.dcloud.diangou.shuxiang.databinding.FragmentHomeBinding;
import io.dcloud.diangou.shuxiang.dialog.HomeAdPopup;
import io.dcloud.diangou.shuxiang.adapter.HomeMultiAdapter;
import io.dcloud.diangou.shuxiang.listener.ItemClickListener;
import io.dcloud.diangou.shuxiang.product.HomeViewModel;
import io.dcloud.diangou.shuxiang.ui.MainActivity;
import io.dcloud.diangou.shuxiang.ui.home.store.StoreActivity;
import io.dcloud.diangou.shuxiang.utils.AppConstants;
import io.dcloud.diangou.shuxiang.utils.CommonUtils;
import io.dcloud.diangou.shuxiang.utils.DensityUtils;
import io.dcloud.diangou.shuxiang.utils.GridSpacingItemDecoration;
import io.dcloud.diangou.shuxiang.utils.LocationHelper;
import io.dcloud.diangou.shuxiang.utils.SpUtils;
import io.dcloud.diangou.shuxiang.utils.StringUtils2;
import io.dcloud.diangou.shuxiang.zxing.android.CaptureActivity;
import io.dcloud.diangou.shuxiang.zxing.bean.ZxingConfig;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class HomeFragment extends BaseFragment<HomeViewModel, FragmentHomeBinding> implements View.OnClickListener, ItemClickListener, LocationHelper.LocationCallback {

    private static final String TAG2 = HomeFragment.class.getSimpleName();

    /**
     * Both must be granted before the scanner opens.
     */
    private static final String[] REQUIRED_PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Set at the end of onActivityCreated so loadData only loads once the bindings and refresh
     * layout are ready.
     */
    private boolean viewCreated;
    /**
     * Limits loadData to a single home load; refresh and the login event call loadHomeData
     * directly and bypass it.
     */
    private boolean needsLoad = true;
    /**
     * Cast from the attach context, so this fragment expects to be hosted by MainActivity.
     */
    private MainActivity mainActivity;
    private HomeMultiAdapter adapter;
    /**
     * Non-null only between a granted location permission and either the first city result or
     * onDestroy.
     */
    private LocationHelper locationHelper;

    /**
     * Last city reported by the location helper; stays empty until a successful fix.
     */
    private String location = "";

    private void initScanButton() {
        binding.scanLayout.setOnClickListener(this);
    }

    /**
     * 扫描二维码前请求相机和存储权限
     **/
    private void requestScanPermission() {
        // request emits one Boolean that is true only if every listed permission is granted; on
        // refusal the scanner is not opened.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(REQUIRED_PERMISSIONS)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean value) {
                        if (value) {
                            startScanner();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.i("onError_" + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 请求定位权限后开始定位，结果由 onLocationResult 接收
     **/
    private void requestLocationPermission() {
        new RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        // The shared helper is taken with the application context, and this
                        // fragment is registered as its callback before locating starts.
                        locationHelper = LocationHelper.getInstance(mainActivity.getApplicationContext());
                        locationHelper.setCallback(this);
                        locationHelper.startLocating();
                    }
                }, e -> LogUtils.i("onError_" + e.toString()));
    }

    private void loadHomeData() {
        viewModel.loadHome()
                .observe(getViewLifecycleOwner(), list -> {
                    // Ends the pull-to-refresh spinner when this load came from onRefresh.
                    if (binding.homeRefreshLayout.isRefreshing()) {
                        binding.homeRefreshLayout.finishRefresh();
                    }
                    // A null or empty list leaves the loading view or the current content
                    // untouched.
                    if (list != null && list.size() > 0) {
                        showContentView();

                        // A new adapter is built on every successful load, so a refresh replaces
                        // all sections instead of merging them.
                        adapter = new HomeMultiAdapter(list, this, ((MainActivity) getActivity()).reference.get());

                        binding.homeRecyclerView.setHasFixedSize(true);
                        binding.homeRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 6));
                        binding.homeRecyclerView.setAdapter(adapter);

                        // Decoration is added only the first time, so repeated loads do not stack
                        // extra spacing.
                        if (binding.homeRecyclerView.getItemDecorationCount() == 0) {
                            binding.homeRecyclerView.addItemDecoration(new GridSpacingItemDecoration(
                                    DensityUtils.dp2px(6f),
                                    DensityUtils.dp2px(10f),
                                    DensityUtils.dp2px(10f)));
                        }

                        //处理弹窗
                        if (SPUtils.getInstance().getBoolean("show_adv_popup_key", true) && viewModel != null
                                && viewModel.getUser() != null
                                && list.get(0).advPopupImage != null && !StringUtils2.isEmpty(list.get(0).advPopupImage.getImage())) {
                            // The stored flag defaults to true and is set false before showing, so
                            // the popup appears at most once until the preference is reset; it
                            // also needs a user and a non-empty popup image on the first item.
                            SPUtils.getInstance().put("show_adv_popup_key", false);
                            new HomeAdPopup(getActivity(), list.get(0).advPopupImage, list.get(0).advBonusRain).showPopup(binding.homeRecyclerView);
                        } else if (list.get(0).advBonusRain != null && list.get(0).advBonusRain.getId() > 0) {
                            EventBus.getDefault().post(list.get(0).advBonusRain);
                        }

                        adapter.setOnItemChildClickListener((baseAdapter, view, position) -> {
                        });

                        adapter.setOnItemClickListener((adapter, view, position) -> {
                            // Type 4 rows open a store by its id and name, type 6 rows open goods
                            // details, and other types ignore taps.
                            int viewType = this.adapter.getItemViewType(position);

                            switch (viewType) {
                                case 4:
                                    StoreActivity.start(mainActivity, list.get(position).bonusStoresBean.getId(), list.get(position).bonusStoresBean.getName());
                                    break;
                                case 6:
                                    GoodsDetailsActivity.start(mainActivity, list.get(position).recommendProductsBean.getId());
                                    break;
                            }
                        });

                        adapter.setGridSpanSizeLookup((gridLayoutManager, viewType, position) -> {
                            // Spans out of the grid's 6: type 4 takes 2, giving three per row;
                            // type 6 takes 3, giving two per row; any other type fills the row.
                            int itemViewType = adapter.getItemViewType(position);
                            switch (itemViewType) {
                                case 4:
                                    return 2;
                                case 6:
                                    return 3;
                                default:
                                    return 6;
                            }
                        });

                        // Runs after each successful load, but the banner is filled only once.
                        initSearchKeywords();
                    }
                });
    }

    private void startScanner() {
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        ZxingConfig config = new ZxingConfig();
        config.setPlayBeep(true);//是否播放扫描声音
        config.setShake(true);//是否震动
        config.setDecodeBarCode(false);//是否扫描条形码
        config.setFullScreenScan(false);//是否全屏扫描
        intent.putExtra("zxingConfig", config);
        // 4141 is the request code onActivityResult checks for.
        startActivityForResult(intent, 4141);
    }

    /**
     * 加载热门搜索关键词
     */
    private void initSearchKeywords() {
        // A banner that already has keywords keeps them, so reloads do not reset it.
        if (binding.searchBanner.getDatas() != null && binding.searchBanner.getDatas().size() > 0) {
            return;
        }

        String keywordsJson = SpUtils.getString("search_keywords", "");
        if (StringUtils2.isEmpty(keywordsJson))
            return;

        // The stored JSON array of strings becomes the banner items; tapping one opens
        // SearchActivity with that keyword.
        List<String> keywords = CommonUtils.parseJsonArray(keywordsJson, String.class);

        binding.searchBanner.setDatas(keywords);
        binding.searchBanner.startViewAnimator();
        binding.searchBanner.setItemOnClickListener(new ITextBannerItemClickListener() {
            @Override
            public void onItemClick(String text, int position) {//点击热门搜索 搜索相关商品
                Intent intent = new Intent();
                intent.setClass(mainActivity, SearchActivity.class);
                intent.putExtra("search_keywords", text);
                startActivity(intent);

            }
        });
    }

    /**
     * 初始化刷新组件
     */
    private void initRefresh() {
//刷新头部
        MaterialHeader materialHeader = new MaterialHeader(mainActivity);
        // The refresh spinner uses the theme colour.
        materialHeader.setColorSchemeColors(new int[]{CommonUtils.getColor(R.color.colorTheme)});
        binding.homeRefreshLayout.setRefreshHeader(materialHeader);
//加载底部
        ClassicsFooter footer = new ClassicsFooter(mainActivity);
        binding.homeRefreshLayout.setRefreshFooter(footer);

        binding.homeRefreshLayout.setEnableRefresh(true);

        binding.homeRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: page 1 becomes 2 and that page is appended, while an empty reply marks
                // no more data. This needs the adapter built by a successful loadHomeData.
                int page = viewModel.getPage();
                viewModel.setPage(++page);

                viewModel.loadRecommends().observe(getViewLifecycleOwner(), list -> {
                    if (list != null && list.size() > 0) {
                        binding.homeRefreshLayout.finishLoadMore();
                        adapter.addData(list);
                    } else {
                        binding.homeRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                });
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets paging and reloads everything; loadHomeData ends the refresh when its
                // reply arrives.
                viewModel.setPage(1);
                loadHomeData();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        StatusBarUtil.setDarkMode(mainActivity);
        StatusBarUtil.setColor(mainActivity, CommonUtils.getColor(R.color.colorTheme));
        //Disabled
        binding.searchInput.setKeyListener(null);

        // The loading view stays until loadHomeData receives a non-empty list.
        showLoadingView();

        initScanButton();

        initRefresh();
        // Location runs alongside the home load; its result only fills the location field.
        requestLocationPermission();
        // Set before loadData so its viewCreated check passes.
        viewCreated = true;
        loadData();
    }

    /**
     * 处理二维码扫描结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4141 && resultCode == Activity.RESULT_OK) {
            if (null != data) {
                try {
                    String content = data.getStringExtra("codedContent");
                    // A result containing a space is cut at the first one: for "x y" only "x" is
                    // opened as a link. A result without a space is shown as a toast.
                    if (!StringUtils2.isEmpty(content) && content.contains(" ")) {
                        String link = content.substring(0, content.indexOf(" "));
                        BannerH5Activity.start(getActivity(), link);
                        if (AppConstants.DEBUG)
                            LogUtils.i("扫描结果为： " + content);
                    } else {
                        ToastUtils.showShort(content);
                    }
                } catch (Exception e) {
                    LogUtils.e("Home Error === " + e);
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when hosted by any other activity.
        mainActivity = (MainActivity) context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.scan_layout:
                this.requestScanPermission();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Stops and detaches the helper so it no longer calls back into a destroyed fragment.
        if (locationHelper != null) {
            locationHelper.stopLocating();
            locationHelper.setCallback(null);
            locationHelper = null;
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The banner animates only while the fragment is started; onStop stops it.
        binding.searchBanner.startViewAnimator();
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.searchBanner.stopViewAnimator();
    }

    @Override
    protected void loadData() {
        if (viewCreated && needsLoad) {

            loadHomeData();

            needsLoad = false;
        }
    }

    @Override
    protected void onStringEvent(String message) {
        super.onStringEvent(message);
        switch (message) {
            // A successful login reloads the home list, bypassing needsLoad, so the user-dependent
            // popup check runs again.
            case "login_succeed":
                loadHomeData();
                break;
        }
    }

    @Override
    public void onLocationResult(boolean isSuccess, LocationHelper.LocationInfo locationInfo) {
        // Only the first successful fix with a non-empty city is kept; the helper is then stopped
        // and dropped, and any later callback finds it null and is ignored.
        if (isSuccess && !StringUtils2.isEmpty(locationInfo.getCity()) && locationHelper != null) {
            location = locationInfo.getCity();
            LogUtils.i("localtion  ===== " + locationInfo.getCity());
            locationHelper.stopLocating();
            locationHelper.setCallback(null);
            locationHelper = null;
        }
    }

    @Override
    public void onViewClick(View view, int position) {

    }

    @Override
    public void onMiddleImageClick(HomeData.DataBean.AdvMiddleImageBean bean, int position) {
        // Middle images and text items both pass their type and page to the shared banner jump
        // handling.
        CommonUtils.handleBannerJump(getActivity(), bean.getType(), bean.getPage());
    }

    @Override
    public void onTextItemClick(int type, String page) {
        CommonUtils.handleBannerJump(getActivity(), type, page);
    }
}
