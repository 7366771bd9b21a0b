/*
 * Shows one store's details from a StoreBean carried in the intent and lets the user follow or
 * unfollow the store. start() puts the bean into the intent as an extra; onCreate reads it back
 * and either shows the empty view or hands it to bindStore, which fills the images, texts and
 * picture list. The bean is the screen's only state. toggleFollow sends the request through
 * StoreViewModel and, when the server answers "0", updates isFollow and followCount on that same
 * bean before showFollowState redraws the button and count.
 */
package io.dcloud.diangou.shuxiang.ui.home.store;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.bean.StoreBean;
import io.dcloud.diangou.shuxiang.databinding.ActivityStoreDetailsBinding;
import io.dcloud.diangou.shuxiang.product.StoreViewModel;
import io.dcloud.diangou.shuxiang.ui.LoginActivity;
import io.dcloud.diangou.shuxiang.utils.StatusBarUtils;

import java.util.List;

/**
 * Details of a store, from the StoreBean the store screens pass (its isFollow already set to the
 * store's follow state): banner, avatar, name, enterprise label, follow count, sales, introduction,
 * business scope, brand, address, opening time and pictures, with the follow button. A follow
 * change posts "refresh_store_follow", on which the store home reloads its follow state.
 */
public class StoreDetailsActivity extends BaseActivity<StoreViewModel, ActivityStoreDetailsBinding> {
    private static final String EXTRA_STORE = "store_bean";

    /**
     * Read once from the intent and never reloaded here; toggleFollow edits its isFollow and
     * followCount so that showFollowState can redraw from it.
     */
    private StoreBean store;

    public static void start(Activity activity, StoreBean store) {
        // The store screens call this from click handlers that may run before the store loaded.
        if (store == null) {
            return;
        }
        Intent intent = new Intent(activity, StoreDetailsActivity.class);
        // onCreate reads this back with getSerializableExtra, so StoreBean must stay Serializable
        // for the cast there to work.
        intent.putExtra(EXTRA_STORE, store);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarWhite(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_details);
        setTitle("店铺详情");
        enableFitsSystemWindows();

        store = (StoreBean) getIntent().getSerializableExtra(EXTRA_STORE);
        // Without a bean the method returns before the follow listener is set, so toggleFollow and
        // bindStore never run with a null store.
        if (store == null) {
            showEmptyView("暂无数据");
            return;
        }
        showContent();
        bindStore();
        binding.tvStoreFollow.setOnClickListener(v -> toggleFollow());
    }

    private void bindStore() {
        // A null or empty banner loads the shop_bg drawable itself, so the header is never blank;
        // a URL gets shop_bg only as its placeholder while loading.
        if (!TextUtils.isEmpty(store.getBanner())) {
            Glide.with(this).load(store.getBanner()).placeholder(R.drawable.shop_bg).into(binding.ivStoreBanner);
        } else {
            Glide.with(this).load(R.drawable.shop_bg).into(binding.ivStoreBanner);
        }
        Glide.with(this).load(store.getAvatar())
                .placeholder(R.drawable.default_avatar)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(binding.ivStoreAvatar);
        binding.tvStoreName.setText(store.getName());
        // authType 0 is a personal store; any other value an enterprise.
        binding.tvStoreAuth.setVisibility(store.getAuthType() == 0 ? View.GONE : View.VISIBLE);
        // For example, productSales 12 shows as "已售12件".
        binding.tvStoreSales.setText("已售" + store.getProductSales() + "件");
        setFact(binding.tvStoreIntroduction, store.getIntroduction());
        setFact(binding.tvStoreScope, store.getBusinessScope());
        setFact(binding.tvStoreBranding, store.getBranding());
        setFact(binding.tvStoreAddress, store.getAddress());
        setFact(binding.tvStoreCreateTime, store.getCreateTime());
        showFollowState();
        addPictures(store.getImages());
    }

    private void setFact(TextView view, String value) {
        // A null or empty value shows "暂无", so every fact row has visible text.
        view.setText(TextUtils.isEmpty(value) ? "暂无" : value);
    }

    private void showFollowState() {
        // Only isFollow 1 counts as followed; any other value shows "关注". A followCount of 5 shows
        // as "关注 5".
        binding.tvStoreFollow.setText(store.getIsFollow() == 1 ? "已关注" : "关注");
        binding.tvStoreFollowCount.setText("关注 " + store.getFollowCount());
    }

    /**
     * One full-width picture per address; the section is hidden when there are none.
     */
    private void addPictures(@Nullable List<String> images) {
        // A null or empty list hides the whole section; within a list, null or empty addresses are
        // skipped.
        if (images == null || images.isEmpty()) {
            binding.llStoreImages.setVisibility(View.GONE);
            return;
        }
        for (String image : images) {
            if (TextUtils.isEmpty(image)) {
                continue;
            }
            ImageView picture = new ImageView(this);
            // With a full width and a WRAP_CONTENT height, adjustViewBounds lets each picture's
            // height follow its own aspect ratio.
            picture.setAdjustViewBounds(true);
            picture.setScaleType(ImageView.ScaleType.FIT_CENTER);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Puts a 10 dp gap, converted to pixels, above every picture, including the first.
            params.topMargin = SizeUtils.dp2px(10);
            binding.llStoreImages.addView(picture, params);
            Glide.with(this).load(image).placeholder(R.drawable.placeholder).into(picture);
        }
    }

    /**
     * Follows or unfollows the store; on success (code "0") updates the button and count and tells
     * the store home. Following needs a logged-in user.
     */
    private void toggleFollow() {
        // The branch follows the bean's current state, so a tap always asks for the opposite
        // state; unfollowing does not check for a user.
        if (store.getIsFollow() == 1) {
            viewModel.unfollowStore(store.getId()).observe(this, code -> {
                // A null code or any code other than "0" leaves the bean and the button unchanged
                // and shows no toast.
                if ("0".equals(code)) {
                    ToastUtils.showShort("已取消关注");
                    store.setIsFollow(0);
                    // The count never goes below zero: 3 becomes 2, and 0 stays 0.
                    if (store.getFollowCount() > 0) {
                        store.setFollowCount(store.getFollowCount() - 1);
                    }
                    showFollowState();
                    postEvent("refresh_store_follow");
                }
            });
        } else {
            // With no user, the screen opens login and returns without a request, so the button
            // keeps showing "关注".
            if (viewModel.getUser() == null) {
                startActivity(new Intent(this, LoginActivity.class));
                ToastUtils.showShort("请先登录");
                return;
            }
            viewModel.followStore(store.getId()).observe(this, code -> {
                if ("0".equals(code)) {
                    ToastUtils.showShort("已关注");
                    store.setIsFollow(1);
                    store.setFollowCount(store.getFollowCount() + 1);
                    showFollowState();
                    postEvent("refresh_store_follow");
                }
            });
        }
    }
}
