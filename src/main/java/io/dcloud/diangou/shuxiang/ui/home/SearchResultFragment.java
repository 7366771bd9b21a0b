/*
 * Shows search results for a keyword passed in the arguments under key_word, inside a refresh
 * layout with classic header and footer. onActivityCreated sets a light status bar with a white
 * colour, then builds the view and calls loadData, which acts once when the view exists and the
 * fragment is visible. The refresh listeners only move the view model's page: refresh sets it to
 * 1, and load-more adds one.
 */
package io.dcloud.diangou.shuxiang.ui.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaeger.library.StatusBarUtil;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.base.BaseFragment;
import io.dcloud.diangou.shuxiang.databinding.FragmentSearchResultBinding;
import io.dcloud.diangou.shuxiang.product.SearchViewModel2;
import io.dcloud.diangou.shuxiang.utils.CommonUtils;

public class SearchResultFragment extends BaseFragment<SearchViewModel2, FragmentSearchResultBinding> {
    private static final String KEY_WORD = "key_word";

    private String keyWord;
    /**
     * Cleared by the first loadData call that passes its checks, so later calls do nothing.
     */
    private boolean firstLoad = true;
    private Activity activity;
    private boolean isViewCreated;

    private void initView() {
        // getArguments must be non-null here; a missing or empty keyword leaves keyWord null.
        String key = getArguments().getString(KEY_WORD);
        if (!TextUtils.isEmpty(key))
            keyWord = key;

        binding.srlSearchResult.setRefreshHeader(new ClassicsHeader(getContext()));
        binding.srlSearchResult.setRefreshFooter(new ClassicsFooter(getContext()));

        binding.srlSearchResult.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                int page = viewModel.getPage();
                // Example: page 3 becomes page 4.
                viewModel.setPage(++page);


            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewModel.setPage(1);


            }
        });


    }

    @Override
    protected void loadData() {
        if (firstLoad && isViewCreated && userVisible) {
            TextUtils.isEmpty(keyWord);
            firstLoad = false;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The status bar is styled before super.onActivityCreated, using the activity captured in
        // onAttach.
        StatusBarUtil.setLightMode(activity);
        StatusBarUtil.setColor(activity, CommonUtils.getColor(R.color.whiteColor));
        super.onActivityCreated(savedInstanceState);

        showContentView();

        initView();

        // Set before loadData so its view check passes.
        isViewCreated = true;
        loadData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_result;
    }


}
