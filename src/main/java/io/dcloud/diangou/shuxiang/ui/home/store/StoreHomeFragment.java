/*
 * Shows a store's home screen: a header with name, follow button and count, bonus and verification
 * badges, search and share buttons, and a tab pager of three StoreChildFragment tabs.
 * onActivityCreated reads the store id and page, sets the tab titles, marks the fragment ready,
 * gets the share helper and calls loadData, which fetches the store index and passes it to
 * bindStoreIndex to wire the header and build the pager. Follow state lives in storeIndex and
 * followCount and is changed by follow clicks and by the refresh_store_follow string event. For
 * sharing, SharePopup is given this fragment's toString as a key, and onObjectEvent acts on a
 * ShareEvnet with that key by loading the store avatar and sending a webpage share through
 * shareHelper, which onDestroyView releases.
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

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.base.BaseFragment;
import io.dcloud.diangou.shuxiang.adapter.FragmentTitlePagerAdapter;
import io.dcloud.diangou.shuxiang.bean.ShareEvnet;
import io.dcloud.diangou.shuxiang.bean.StoreIndexData;
import io.dcloud.diangou.shuxiang.data.StoreHomeInfo;
import io.dcloud.diangou.shuxiang.databinding.FragmentStoreHomeBinding;
import io.dcloud.diangou.shuxiang.dialog.SharePopup;
import io.dcloud.diangou.shuxiang.dialog.LoadingDialogUtils;
import io.dcloud.diangou.shuxiang.product.StoreViewModel;
import io.dcloud.diangou.shuxiang.ui.LoginActivity;
import io.dcloud.diangou.shuxiang.utils.CommonUtils;
import io.dcloud.diangou.shuxiang.utils.WeChatShare;

import java.util.ArrayList;

public class StoreHomeFragment
        extends BaseFragment<StoreViewModel, FragmentStoreHomeBinding>
        implements View.OnClickListener {
    /**
     * This key differs from the child fragment's parent page key; it only links newInstance to
     * onActivityCreated here.
     */
    private static final String parentPageKey = "page";
    private static final String storeIdKey = "store_id";
    private long storeId;
    /**
     * Passed to each child as parentPage; a child shows its recommend header only when this is not
     * 1.
     */
    private int page = 0;
    /**
     * loadData does nothing until onActivityCreated sets this.
     */
    private boolean ready;
    private Activity activity;
    private StoreIndexData.StoreIndex storeIndex;
    /**
     * Cleared and refilled with three new children on each bindStoreIndex call.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    /**
     * Refetches the store index to update the stored index, button label and follow count; an
     * isFollow value other than 0 or 1 leaves the label as it was.
     */
    private void refreshFollowState() {
        viewModel.loadStoreIndex(storeId).observe(
                getViewLifecycleOwner(),
                storeIndexData -> {
                    if (storeIndexData != null && storeIndexData.getData() != null) {
                        StoreIndexData.StoreIndex data = storeIndexData.getData();
                        storeIndex = storeIndexData.getData();
                        if (data.getIsFollow() == 1) {
                            binding.rightButton.setText("已关注");
                        } else if (data.getIsFollow() == 0) {
                            binding.rightButton.setText("关注");
                        }
                        followCount = data.getStore().getFollowCount();
                        binding.attentionAmountText.setText("关注" + followCount);
                    }
                }
        );
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        storeId = getArguments().getLong(storeIdKey);
        // Bundle.getInt returns 0 when the key is absent, so a missing page reads as 0.
        page = getArguments().getInt(parentPageKey);

        showLoadingView();

        // Cleared first so a repeated call does not duplicate titles; the order matches tags 0, 1,
        // 2 created in bindStoreIndex.
        titles.clear();
        titles.add("推荐");
        titles.add("新品");
        titles.add("视频");

        ready = true;

        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });

        // The host must be a BaseActivity, or the cast throws.
        shareHelper = WeChatShare.getInstance((Context) ((BaseActivity) getActivity()).reference.get());

        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released and set to null, so a second onDestroyView does not release it again.
        if (shareHelper != null) {
            shareHelper.release();
            shareHelper = null;
        }
    }

    @Override
    protected void loadData() {
        if (!ready) return;

        viewModel.loadStoreIndex(storeId).observe(
                getViewLifecycleOwner(),
                storeIndexData -> {
                    // A non-zero code shows the server message and closes the host screen; a null
                    // response does nothing.
                    if (storeIndexData != null && storeIndexData.getCode() != 0) {
                        ToastUtils.showShort(storeIndexData.getMsg());
                        getActivity().finish();
                        return;
                    }
                    if (storeIndexData != null && storeIndexData.getData() != null) {

                        showContentView();
                        StoreIndexData.StoreIndex data = storeIndexData.getData();
                        storeIndex = data;
                        if (storeIndex != null) {
                            if (storeIndex.getStore() != null) {
                                // The bonus label shows only when isBonusSending is 1, and the
                                // enterprise flag is hidden only when authType is 0.
                                binding.hongbaoText.setVisibility(
                                        storeIndex.getStore().getIsBonusSending() == 1
                                                ? View.VISIBLE : View.GONE
                                );

                                if(storeIndex.getStore().getAuthType() == 0) {
                                    binding.enterpriseFlagImage.setVisibility(View.GONE);
                                } else {
                                    binding.enterpriseFlagImage.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        bindStoreIndex(storeIndexData.getData());
                    }
                }
        );
    }

    private WeChatShare shareHelper;
    private int followCount = 0;

    /**
     * Binds the header and its click handlers, then sets three child fragments and attaches the
     * pager. Every call replaces the three entries in the fragments list.
     */
    private void bindStoreIndex(StoreIndexData.StoreIndex data) {
        // Nothing is bound, and no pager is built, unless both the index and its store are
        // non-null.
        if (data != null && data.getStore() != null) {
            Glide.with(activity).load(R.drawable.shop_bg).into(binding.shopBgImage);

            // 点击店铺名称
            binding.shopNameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Copies the index-level follow flag into the store object before handing it
                    // to the details screen.
                    storeIndex.getStore().setIsFollow(storeIndex.getIsFollow());
                    StoreDetailsActivity.start(activity ,storeIndex.getStore());
                }
            });

            binding.shareImage.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            new SharePopup(
                                    getActivity(),
                                    StoreHomeFragment.this.toString()
                            ).showPopup(
                                    binding.getRoot()
                            );
                        }
                    }
            );

            // 点击搜索
            binding.shopSearchImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StoreSearchActivity.start(
                            activity,
                            storeIndex.getSearchKeywords(),
                            storeIndex.getStore().getId()
                    );
                }
            });


            // The label is set only for 0 or 1; any other value keeps the current text.
            int isFollow = data.getIsFollow();
            if (isFollow == 1) {
                binding.rightButton.setText("已关注");
            } else if (isFollow == 0) {
                binding.rightButton.setText("关注");
            }

            binding.rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The current store index's flag is flipped on success, so the next click
                    // takes the opposite branch.
                    if (storeIndex.getIsFollow() == 1) {
                        viewModel.unfollowStore(storeId).observe(
                                getViewLifecycleOwner(),
                                s -> {
                                    // The response string "0" counts as success; any other value
                                    // changes nothing on screen.
                                    if (s.equals("0")) {
                                        Toast.makeText(getContext(), "已取消关注", Toast.LENGTH_LONG).show();
                                        storeIndex.setIsFollow(0);

                                        binding.rightButton.setText("关注");

                                        // The shown count never goes below zero, e.g. 1 becomes 0,
                                        // and a further unfollow at 0 leaves the text alone.
                                        if (followCount > 0) {
                                            binding.attentionAmountText.setText("关注" + --followCount);
                                        }
                                    }
                                }
                        );
                    } else if (storeIndex.getIsFollow() == 0) {
                        // Following needs a logged-in user; unfollowing does not check.
                        if (viewModel.getUser() == null) {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            ToastUtils.showShort("请先登录");
                            return;
                        }
                        viewModel.followStore(storeId).observe(getViewLifecycleOwner(),
                                s -> {
                                    if (s.equals("0")) {
                                        Toast.makeText(getContext(), "已关注", Toast.LENGTH_LONG).show();
                                        storeIndex.setIsFollow(1);

                                        binding.rightButton.setText("已关注");
                                        // Pre-increment so the label shows the new count, e.g. 5
                                        // becomes 6.
                                        binding.attentionAmountText.setText("关注" + ++followCount);
                                    }
                                }
                        );
                    }
                }
            });


            if (!ObjectUtils.isEmpty(data.getStore()) && !ObjectUtils.isEmpty(data.getStore().getName()))
                binding.shopNameText.setText(data.getStore().getName());

            if (data.getStore() != null) {
                // Each bind resets the count from the server, replacing any local change made by
                // follow clicks.
                followCount = data.getStore().getFollowCount();
            }
            binding.attentionAmountText.setText("关注 " + data.getStore().getFollowCount());

            // Three fresh children with tags 0, 1 and 2 match the three titles in order.
            fragments.clear();
            fragments.add(StoreChildFragment.newInstance(data, storeId, 0, page));
            fragments.add(StoreChildFragment.newInstance(data, storeId, 1, page));
            fragments.add(StoreChildFragment.newInstance(data, storeId, 2, page));

            FragmentTitlePagerAdapter adapter = new FragmentTitlePagerAdapter(getChildFragmentManager(), fragments, titles);
            binding.shopViewPager.setAdapter(adapter);
            // With three tabs, a limit of 3 keeps every tab's page alive when switching tabs.
            binding.shopViewPager.setOffscreenPageLimit(3);
            binding.tabShop.setupWithViewPager(binding.shopViewPager);
        }
    }

    /**
     * Builds typed rows: one type 1 row with the top products, one type 2 row with the whole promo
     * list if non-empty, then one type 3 row per product, e.g. 2 promos and 4 products give 6
     * rows; a null product list throws.
     */
    private ArrayList<StoreHomeInfo> buildHomeItems(StoreIndexData.StoreIndex indexData) {
        ArrayList<StoreHomeInfo> datas = new ArrayList<>();

        datas.add(new StoreHomeInfo(1, indexData.getTopProducts()));

        if (indexData.getPromoList() != null && indexData.getPromoList().size() > 0) {
            datas.add(new StoreHomeInfo(2, indexData.getPromoList()));
        }

        for (int i = 0; i < indexData.getProductList().size(); i++) {
            datas.add(new StoreHomeInfo(3, indexData.getProductList().get(i)));
        }

        return datas;
    }

    @Override
    protected void onObjectEvent(Object event) {
        super.onObjectEvent(event);

        if (event instanceof ShareEvnet) {
            ShareEvnet shareEvent = (ShareEvnet) event;
            // Only events whose key equals this fragment's toString, the key given to SharePopup,
            // are handled.
            if (shareEvent.key.equals(toString())) {
                if (storeIndex == null) return;
                if (storeIndex.getStore() == null) return;

                // distribute share
                if (CommonUtils.isWeChatInstalled(getActivity())) {
                    int shareType = 0;
                    // 223 maps to 0 and 323 to 1; any other value keeps 0.
                    switch (shareEvent.shareType) {
                        case 223:
                            shareType = 0;
                            break;
                        case 323:
                            shareType = 1;
                            break;
                    }

                    try {
                        LoadingDialogUtils.updateMessage("");

                        // A final copy so the anonymous target below can read it.
                        final int finalShareType = shareType;
                        Glide.with(getActivity())
                                .asBitmap()
                                .load(storeIndex.getStore().getAvatar())
                                .into(new SimpleTarget<Bitmap>(200, 200) {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        WeChatShare.WebpageShareContent webpageShareContent = (WeChatShare.WebpageShareContent) shareHelper
                                                .createWebpageContent(
                                                        storeIndex.getStore().getName(),
                                                        "我在优品购物发现一个不错的店铺，现金红包领到手软，快来看看吧。",
                                                        "https://store.example/h5/#/pages/store/index?id="
                                                                + storeIndex.getStore().getId(),
                                                        resource
                                                );
                                        shareHelper.share(webpageShareContent, finalShareType);
                                        // The loading dialog is dismissed only while the host
                                        // activity is not finishing.
                                        if (!getActivity().isFinishing()) {
                                            LoadingDialogUtils.dismissLoading();
                                        }
                                    }

                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                        super.onLoadFailed(errorDrawable);
                                        // On a failed avatar load no share is sent; only the
                                        // loading dialog is dismissed.
                                        if (getActivity() != null && !getActivity().isFinishing()) {
                                            LoadingDialogUtils.dismissLoading();
                                        }
                                    }
                                });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.showShort("未安装微信客户端");
                }
            }
        }
    }

    @Override
    protected void onStringEvent(String message) {
        super.onStringEvent(message);

        // Another screen's follow change arrives as this string and triggers a refetch of the
        // follow state.
        if (message.equals("refresh_store_follow")) {
            refreshFollowState();
        }
    }

    private void emptyHook() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_home;
    }

    public static StoreHomeFragment newInstance(long storeId, int page) {
        StoreHomeFragment fragment = new StoreHomeFragment();

        Bundle bundle = new Bundle();
        bundle.putLong(storeIdKey, storeId);
        bundle.putInt(parentPageKey, page);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onClick(View view) {
        // Handles clicks by view id: search opens store search with the index's keywords, and the
        // name opens store details.
        switch (view.getId()) {
            case R.id.iv_shop_search:
                // 店铺搜索
                StoreSearchActivity.start(
                        activity,
                        storeIndex.getSearchKeywords(),
                        storeIndex.getStore().getId()
                );
                break;

            case R.id.ll_shop_name:
                // 点击店铺名称
                StoreDetailsActivity.start(activity ,storeIndex.getStore());
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
