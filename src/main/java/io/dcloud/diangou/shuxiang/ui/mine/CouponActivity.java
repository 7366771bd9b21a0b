/*
 * Shows the coupon screen: a toolbar with a back arrow, and a tab layout bound to a view pager
 * with two fragment pages titled unused and expired. initData must run before initView, because
 * the pager adapter is built from the titles and fragments lists, which are paired by index.
 */
package io.dcloud.diangou.shuxiang.ui.mine;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.jaeger.library.StatusBarUtil;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.adapter.FragmentTitlePagerAdapter;
import io.dcloud.diangou.shuxiang.databinding.ActivityCouponBinding;
import io.dcloud.diangou.shuxiang.utils.CommonUtils;

import java.util.ArrayList;

public class CouponActivity extends AppCompatActivity {
    private ActivityCouponBinding binding;
    /**
     * Tab titles. The title at index i labels fragments.get(i).
     */
    private ArrayList<String> titles =new  ArrayList<>(2);
    private ArrayList<Fragment> fragments = new ArrayList<>(2);

    private void initData() {
        titles.clear();
        titles.add("未使用");
        titles.add("已失效");
        fragments.add(new CouponUnusedFragment());
        fragments.add(new CouponUsedFragment());
    }

    private void initView() {
        Toolbar toolbar = binding.toolbarLayout.toolbar;
        toolbar.setNavigationIcon(R.drawable.left_arrow);
        toolbar.setBackgroundColor(CommonUtils.getColor(R.color.whiteColor));
        // The back arrow only finishes the activity.
        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });
        toolbar.setTitle("优惠劵");

        FragmentTitlePagerAdapter adapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, titles);
        binding.viewPager.setAdapter(adapter);

        // The tabs take their labels from the adapter's page titles.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The status bar is styled before super.onCreate.
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, CommonUtils.getColor(R.color.whiteColor));
        super.onCreate(savedInstanceState);

        // Data binding inflates the layout and sets it as the content view. The binding must exist
        // before initView reads its toolbar, pager and tabs.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_coupon);

        initData();
        initView();
    }
}
