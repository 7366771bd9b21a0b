/*
 * Shows a store's goods page: a toolbar with a back arrow, a store header and a follow button,
 * with products loaded per store. newInstance puts the store id into the arguments, and onAttach
 * keeps the host activity. onActivityCreated reads the id, shows the loading view, fills three tab
 * titles and sets ready. Each onResume then calls loadData, which requests category 0 products for
 * that store and switches to the content view when data arrives. bindStore fills the header from a
 * StoreIndex and wires its search, details and follow/unfollow clicks, changing the local follow
 * flag only after a successful response.
 */
package io.dcloud.diangou.shuxiang.ui.home.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.base.BaseFragment;
import io.dcloud.diangou.shuxiang.bean.StoreIndexData;
import io.dcloud.diangou.shuxiang.databinding.FragmentAllGoodsBinding;
import io.dcloud.diangou.shuxiang.product.StoreViewModel;
import io.dcloud.diangou.shuxiang.ui.LoginActivity;

import java.util.ArrayList;

public class AllGoodsFragment extends BaseFragment<StoreViewModel, FragmentAllGoodsBinding> {

    private static final String STORE_ID_KEY = "store_id";
    /**
     * Read from the arguments in onActivityCreated; used by the product, search and follow
     * requests.
     */
    private long storeId;
    private Activity activity;
    /**
     * Set only at the end of onActivityCreated, so loadData sends no request before storeId has
     * been read.
     */
    private boolean ready;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    /**
     * Kept so the header click handlers read the store bound most recently.
     */
    private StoreIndexData.StoreIndex storeIndex;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Requires the arguments Bundle set by newInstance; getArguments() would be null for an
        // instance created any other way.
        storeId = getArguments().getLong(STORE_ID_KEY);
        showLoadingView();
        binding.toolbar.setNavigationIcon(R.drawable.white_arrow_left);
        binding.toolbar.setNavigationOnClickListener(v -> activity.finish());

        titles.add("推荐");
        titles.add("新品");
        titles.add("视频");
        ready = true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the product request is sent again each time the fragment comes
        // back to the foreground.
        loadData();
    }

    /**
     * Fills the header and wires its clicks from a StoreIndex; the follow button's label and
     * handler both work on this same store object.
     */
    private void bindStore(StoreIndexData.StoreIndex store) {
        storeIndex = store;
        Glide.with(activity)
                .load(R.drawable.store_all_goods_bg)
                .into(binding.shopBgImage);
        binding.toolbar.setNavigationOnClickListener(v -> activity.finish());
        binding.shopNameLayout.setOnClickListener(v -> {
            StoreDetailsActivity.start(activity, storeIndex.getStore());
        });

        binding.shopSearchImage.setOnClickListener(v -> {
            StoreSearchActivity.start(activity, storeIndex.getSearchKeywords(), storeId);
        });

        // A flag of 1 shows the followed label and 0 shows follow; any other value leaves the
        // button text unchanged.
        int followState = store.getIsFollow();
        if (followState == 1) {
            //已关注
            binding.toolbarRightButton.setText("已关注");
        } else if (followState == 0) {
            //未关注
            binding.toolbarRightButton.setText("关注");
        }
        binding.toolbarRightButton.setOnClickListener(v -> {
            // Reads the flag at click time, not the captured followState, so each click toggles from
            // the latest state.
            if (store.getIsFollow() == 1) {
                //已关注 点击后取消关注
                viewModel.unfollowStore(storeId).observe(getViewLifecycleOwner(), s -> {
                    // Only a result of "0" updates the flag and the label; any other result leaves
                    // both as they were, so the next click sends the same request again.
                    if (s.equals("0")) {
                        Toast.makeText(getContext(), "已取消关注", Toast.LENGTH_LONG).show();
                        store.setIsFollow(0);
                        binding.toolbarRightButton.setText("关注");
                    }
                });
            } else if (store.getIsFollow() == 0) {
                //未关注 点击后关注
                if(viewModel.getUser()==null){
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    ToastUtils.showShort("请先登录");
                    return;
                }
                viewModel.followStore(storeId).observe(getViewLifecycleOwner(), s -> {
                    if (s.equals("0")) {
                        Toast.makeText(getContext(), "已关注", Toast.LENGTH_LONG).show();
                        store.setIsFollow(1);
                        binding.toolbarRightButton.setText("已关注");
                    }
                });
            }
        });

        binding.shopNameText.setText(store.getStore().getName());
        // Set once from the loaded store; following or unfollowing here does not change this
        // count.
        binding.attentionAmountText.setText("关注" + store.getStore().getFollowCount());
    }

    @Override
    protected void loadData() {
        if (!ready){
            return;
        }
        // Category 0 products for the store; a null result returns early and leaves the loading
        // view showing.
        viewModel.loadStoreCategoryProducts(storeId, 0).observe(getViewLifecycleOwner(), data -> {
            if (data == null) {
                return;
            }
            showContentView();
            data.size();
        });
    }

    /**
     * The only shown way to supply STORE_ID_KEY, which onActivityCreated reads.
     */
    public static AllGoodsFragment newInstance(long id) {

        AllGoodsFragment fragment = new AllGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(STORE_ID_KEY, id);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_goods;
    }
}
