/*
 * Shows a store's home: a header with badges, a follow count and share, plus a four-tab ViewPager
 * of product pages. onActivityCreated reads the store id and page from the arguments, builds the
 * tab titles and underline views, then calls loadData. loadData fetches the store index once,
 * starts StoreAvatarTask to load the share bitmap on a new thread, sets the badges and calls
 * bindStore. bindStore wires every click and attaches the pager adapter. Tab clicks and pager
 * swipes both go through selectTab, which keeps selectedTab and the underlines in sync. A
 * ShareEvnet whose key equals this fragment's toString() reloads the avatar and shares the store
 * through WeChatShare.
 */
package io.dcloud.diangou.shuxiang.ui.home.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.adapter.StorePagerAdapter;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.base.BaseFragment;
import io.dcloud.diangou.shuxiang.bean.CheckTabBean;
import io.dcloud.diangou.shuxiang.bean.ShareEvnet;
import io.dcloud.diangou.shuxiang.bean.StoreIndexData;
import io.dcloud.diangou.shuxiang.data.StoreHomeInfo;
import io.dcloud.diangou.shuxiang.databinding.FragmentAllStoreBinding;
import io.dcloud.diangou.shuxiang.dialog.LoadingDialogUtils;
import io.dcloud.diangou.shuxiang.dialog.SharePopup;
import io.dcloud.diangou.shuxiang.product.StoreViewModel;
import io.dcloud.diangou.shuxiang.ui.LoginActivity;
import io.dcloud.diangou.shuxiang.utils.CommonUtils;
import io.dcloud.diangou.shuxiang.utils.RxUtils;
import io.dcloud.diangou.shuxiang.utils.WeChatShare;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AllStoreFragment extends BaseFragment<StoreViewModel, FragmentAllStoreBinding>
        implements View.OnClickListener, ViewPager.OnPageChangeListener {
    private static final String STORE_ID_KEY = "store_id";
    private static final String PAGE_KEY = "page";
    /**
     * Cleared by loadData once the request is made, so the store index is requested only once per
     * fragment instance.
     */
    private boolean needsLoad=true;
    private int pageIndex=0;
    private long storeId;

    private Activity activity;
    /**
     * Written by StoreAvatarTask on its own thread; sharing is refused while it is still null.
     */
    Bitmap shareBitmap;
    private boolean viewReady;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    StoreIndexData.StoreIndex storeIndex;
    /**
     * Local copy of the follow count, seeded in bindStore and moved up or down after a successful
     * follow or unfollow, so the label updates without a reload.
     */
    private int followCount = 0;
    /**
     * Underline views in tab order 0 to 3, matching the titles and the pager page indexes.
     */
    private List<View> tabViews;
    /**
     * Updated by selectTab; the price tab reads it to decide between selecting the tab and
     * flipping the sort order.
     */
    private int selectedTab = 0;

    private WeChatShare shareHelper;
    // price sort direction: 32 shows the up icon, 31 the down icon
    private int sortOrder =  32;
    /**
     * Flips between 32 and 31 and swaps the icon to match, then posts CheckTabBean(3, true,
     * sortOrder) with the new order. For example, starting at 32, one call sets 31, shows the down
     * icon and posts 31.
     */
    private void togglePriceOrder() {
        if(sortOrder ==32){
            sortOrder =31;
            binding.tabBar.sortImg.setImageDrawable(CommonUtils.getDrawable(R.drawable.icon_sort_down));
        }else{
            sortOrder =32;
            binding.tabBar.sortImg.setImageDrawable(CommonUtils.getDrawable(R.drawable.icon_sort_up));
        }
        postEvent(new CheckTabBean(3,true, sortOrder));
    }

    @Override
    protected void loadData() {
        // viewReady means the binding, storeId and tab views are set; needsLoad stops a second
        // request.
        if (!needsLoad || !viewReady){
            return;
        }
        viewModel.loadStoreIndex(storeId).observe(getViewLifecycleOwner(), data -> {
            if (data == null || data.getData() == null) {
                return;
            }
            showContentView();
            storeIndex = data.getData();
            if (storeIndex != null && storeIndex.getStore() != null) {
                // The thread reads storeIndex, which was assigned just above, so it always starts
                // with the loaded store.
                Thread thread = new Thread(new StoreAvatarTask(this));
                thread.start();
                // The red-packet text is visible only when isBonusSending is 1, and the enterprise
                // flag only when authType is not 0.
                binding.hongbaoText.setVisibility(storeIndex.getStore().getIsBonusSending() ==
                        1 ? View.VISIBLE : View.GONE);
                if (storeIndex.getStore().getAuthType() == 0) {
                    binding.enterpriseFlagImage.setVisibility(View.GONE);
                } else {
                    binding.enterpriseFlagImage.setVisibility(View.VISIBLE);
                }
            }
            bindStore(data.getData());
        });
        // Cleared as soon as the request is made rather than in the callback, so a null response
        // is not retried by later loadData calls.
        needsLoad=false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both values come from the Bundle built by newInstance, which must be present.
        storeId = getArguments().getLong(STORE_ID_KEY);
        pageIndex = getArguments().getInt(PAGE_KEY);
        showLoadingView();

        titles.add("综合");
        titles.add("新品");
        titles.add("销量");
        titles.add("价格");

        // Tab views are added in the same order as the titles, so index i is both the tab position
        // and the pager page.
        tabViews = new ArrayList<>();
        tabViews.add(binding.tabBar.line1);
        tabViews.add(binding.tabBar.line2);
        tabViews.add(binding.tabBar.line3);
        tabViews.add(binding.tabBar.line4);
        viewReady=true;
        // Called here because viewReady has only just become true, so any earlier call returned
        // without a request.
        loadData();
        // Requires the host to be a BaseActivity; the helper is taken from that activity's
        // reference and freed in onDestroyView.
        shareHelper = WeChatShare.getInstance((Context) ((BaseActivity) getActivity()).reference.get());
        binding.backImage.setOnClickListener(v -> activity.finish());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }


    @Override
    public void onClick(View v) {
        // Both cases read storeIndex, so they need the store index to have loaded first.
        switch (v.getId()) {
            case R.id.iv_shop_search:
                StoreSearchActivity.start(activity, storeIndex.getSearchKeywords(), storeId);
                break;
            case R.id.ll_shop_name:
                StoreDetailsActivity.start(activity, storeIndex.getStore());
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released and set to null with the view, so no share can run on a helper that has been
        // released.
        if (shareHelper != null) {
            shareHelper.release();
            shareHelper = null;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the underline and selectedTab in step when the user swipes instead of tapping a
        // tab.
        selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void bindStore(StoreIndexData.StoreIndex store) {
        Glide.with(activity)
                .load(R.drawable.bg_all_store)
                .into(binding.shopBgImage);
        binding.shopNameLayout.setOnClickListener(v -> {
            StoreDetailsActivity.start(activity, storeIndex.getStore());
        });
        binding.shareImage.setOnClickListener(v -> {
            // The popup carries this fragment's toString() as its key; onObjectEvent acts only on
            // share events that return that key.
            SharePopup shareTools = new SharePopup(getActivity(), AllStoreFragment.this.toString());
            shareTools.showPopup(binding.getRoot());
        });

        binding.tabBar.ivShopSearch.setOnClickListener(v -> {
            StoreSearchActivity.start(activity, storeIndex.getSearchKeywords(), storeId);
        });

        binding.tabBar.synthesizeTabLayout.setOnClickListener(v -> {
            selectTab(0);
            //切换到Viewpager的第0个（综合）fragment
            binding.shopPager.setCurrentItem(0);
        });
        binding.tabBar.newsLayout.setOnClickListener(v -> {
            selectTab(1);
            binding.shopPager.setCurrentItem(1);//新品
        });
        binding.tabBar.salesTabLayout.setOnClickListener(v -> {
            selectTab(2);
            binding.shopPager.setCurrentItem(2);//销量
        });
        // A first tap selects the price tab, and each later tap while it is selected flips the
        // order. For example, with selectedTab 0 one tap calls selectTab(3), and a second tap
        // changes 32 to 31.
        binding.tabBar.priceLayout.setOnClickListener(v -> {
            if (selectedTab == 3) {
                togglePriceOrder();
            } else {
                selectTab(3);
            }
            binding.shopPager.setCurrentItem(3);//价格
        });

        // A flag of 1 shows the followed label and 0 shows follow; any other value leaves the text
        // as it is.
        int followState = store.getIsFollow();
        if (followState == 1) {
            //已关注
            binding.rightButtonText.setText("已关注");
        } else if (followState == 0) {
            //未关注
            binding.rightButtonText.setText("关注");
        }
        binding.rightButtonText.setOnClickListener(v -> {
            if (store.getIsFollow() == 1) {
                //已关注 点击后取消关注
                viewModel.unfollowStore(storeId).observe(getViewLifecycleOwner(), s -> {
                    if (s.equals("0")) {
                        Toast.makeText(getContext(), "已取消关注", Toast.LENGTH_LONG).show();
                        store.setIsFollow(0);
                        binding.rightButtonText.setText("关注");
                        // Only decremented while above zero, so the displayed count never goes
                        // below zero.
                        if(followCount >0){
                            followCount--;
                            binding.attentionAmountText.setText("关注" + followCount);
                        }
                    }
                });
            } else if (store.getIsFollow() == 0) {
                //未关注 点击后关注
                if (viewModel.getUser() == null) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    ToastUtils.showShort("请先登录");
                    return;
                }
                viewModel.followStore(storeId).observe(getViewLifecycleOwner(), s -> {
                    if (s.equals("0")) {
                        Toast.makeText(getContext(), "已关注", Toast.LENGTH_LONG).show();
                        store.setIsFollow(1);
                        binding.rightButtonText.setText("已关注");
                        followCount++;
                        binding.attentionAmountText.setText("关注" + followCount);

                    }
                });
            }
        });
        // Name and count show only with a store record; the count seeds later follow updates.
        if (store.getStore() != null) {
            binding.shopNameText.setText(store.getStore().getName());
            followCount = store.getStore().getFollowCount();
            binding.attentionAmountText.setText("关注 " + store.getStore().getFollowCount());
        }

        // The adapter takes the same titles and storeId; an offscreen limit of 4 keeps all four
        // pages alive while switching between them.
        StorePagerAdapter adapter = new StorePagerAdapter(getChildFragmentManager(),
                titles, storeId);
        binding.shopPager.setAdapter(adapter);
        binding.shopPager.setOffscreenPageLimit(4);
        // This fragment listens for page changes so onPageSelected can drive selectTab.
        binding.shopPager.addOnPageChangeListener(this);
    }

    /**
     * Emits one CheckTabBean per tab view on a new thread; the subscriber shows only the chosen
     * underline and stores the chosen index in selectedTab. For example, position 2 emits
     * (0,false), (1,false), (2,true), (3,false), so line3 shows and selectedTab becomes 2. For
     * position 3, the sort icon is also reset from sortOrder.
     */
    private void selectTab(int position) {
        RxUtils.applySchedulers(Schedulers.newThread(), Observable.create(emitter -> {
            int size = tabViews.size();
            for (int i = 0; i < size; i++) {
                CheckTabBean item = new CheckTabBean(i, i == position);
                emitter.onNext(item);
            }
            emitter.onComplete();
        }), (BaseActivity) getActivity()).subscribe(o -> {
            CheckTabBean bean = (CheckTabBean) o;
            if (position == 3) {
                Drawable icon;
                if (sortOrder == 32) {
                    icon = (CommonUtils.getDrawable(R.drawable.icon_sort_up));
                } else {
                    icon = (CommonUtils.getDrawable(R.drawable.icon_sort_down));
                }
                binding.tabBar.sortImg.setImageDrawable(icon);
            }

            if (bean.checked) {
                selectedTab = bean.mPos;
            }
            tabViews.get(bean.mPos).setVisibility(bean.checked ? View.VISIBLE : View.GONE);
        });
    }


    /**
     * Builds the list in order: a type 1 entry for the top products, a type 2 entry for promos
     * only when that list is non-empty, and one type 3 entry per product. With 2 promos and 3
     * products this gives 5 entries. The product list must not be null.
     */
    private ArrayList<StoreHomeInfo> buildHomeSections(StoreIndexData.StoreIndex index) {
        ArrayList<StoreHomeInfo> data = new ArrayList<>();

        data.add(new StoreHomeInfo(1,index.getTopProducts()));
        if(index.getPromoList()!=null&&index.getPromoList().size()>0){
            data.add(new StoreHomeInfo(2,index.getPromoList()));
        }

        for (int i = 0; i < index.getProductList().size(); i++) {
            data.add(new StoreHomeInfo(3,index.getProductList().get(i)));
        }
        return data;
    }

    @Override
    protected void onObjectEvent(Object event) {
        super.onObjectEvent(event);
        // A share goes ahead only when the key matches, the store is loaded, WeChat is installed
        // and the background bitmap exists; each failed check returns early.
        if(event instanceof ShareEvnet){
            if(((ShareEvnet) event).key.equals(toString())){
                if(storeIndex==null||storeIndex.getStore()==null){
                    return;
                }
                if(CommonUtils.isWeChatInstalled(getActivity())){
                    int scene = 0;
                    // Share type 223 gives scene 0 and 323 gives scene 1; any other type keeps
                    // scene 0.
                    switch (((ShareEvnet) event).shareType){
                        case 223:
                            scene = 0;
                            break;
                        case 323:
                            scene = 1;
                            break;
                    }
                    //发起请求获取图片
                    if(shareBitmap==null){
                        // The bitmap from StoreAvatarTask must have finished loading; otherwise
                        // the user gets a toast and nothing is shared.
                        ToastUtils.showShort("没有获取到分享图片");
                        return;
                    }
                    LoadingDialogUtils.updateMessage("");
                    // A final copy is made because the anonymous Glide target cannot capture the
                    // non-final scene.
                    final int s = scene;
                    // Loads the avatar again at 200 by 200, and the share uses this loaded
                    // resource as its image.
                    Glide.with(getActivity()).asBitmap().load(storeIndex.getStore().getAvatar()).into(new SimpleTarget<Bitmap>(200, 200) {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            WeChatShare.WebpageShareContent content = (WeChatShare.WebpageShareContent)shareHelper.createWebpageContent(storeIndex.getStore().getName(), "我在星禾购物发现一个不错的店铺，现金红包领到手软，快来看看吧。", "https://shop.example/h5/#/pages/store/index?id=" + storeIndex.getStore().getId(),resource);
                            shareHelper.share(content, s);
                            // The loading dialog is dismissed only while the activity is not
                            // finishing, on both success and failure.
                            if(!getActivity().isFinishing()){
                                LoadingDialogUtils.dismissLoading();
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            if(!getActivity().isFinishing()){
                                LoadingDialogUtils.dismissLoading();
                            }
                        }
                    });

                }else{
                    ToastUtils.showShort("未安装微信客户端");
                }
            }
        }
    }

    /**
     * brandId is stored under PAGE_KEY and read back in onActivityCreated as pageIndex.
     */
    public static AllStoreFragment newInstance(long id, int brandId) {
        AllStoreFragment fragment = new AllStoreFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(STORE_ID_KEY, id);
        bundle.putInt(PAGE_KEY, brandId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_store;
    }

    private void placeholder() {

    }
}
