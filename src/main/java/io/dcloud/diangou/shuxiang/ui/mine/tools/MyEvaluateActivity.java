/*
 * Shows the user's reviews in two tabs, all reviews and reviews with pictures, each a
 * MyEvaluateFragment created with its tab constant. It extends AppCompatActivity directly, so it
 * binds the layout and sets up the toolbar and back navigation itself. setupTabs fills the title
 * and fragment lists, which must happen before the pager adapter is built from them.
 */
package io.dcloud.diangou.shuxiang.ui.mine.tools;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.databinding.ActivityMyEvaluateBinding;
import io.dcloud.diangou.shuxiang.adapter.FragmentTitlePagerAdapter;
import io.dcloud.diangou.shuxiang.utils.CommonUtils;

import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;

public class MyEvaluateActivity extends AppCompatActivity {

    /**
     * Tab arguments for MyEvaluateFragment.newInstance; each equals the position its fragment and
     * title take in the lists below.
     */
    private static final int TAB_ALL = 0;
    private static final int TAB_WITH_PICTURES = 1;
    private ActivityMyEvaluateBinding binding;
    private ArrayList<Fragment> tabFragments = new ArrayList<>(2);
    private ArrayList<String> tabTitles = new ArrayList<>(2);

    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {

        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, CommonUtils.getColor(R.color.whiteColor));

        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_evaluate);

        binding.toolbarLayout.toolbar.setTitle("我的评价");
        binding.toolbarLayout.toolbar.setNavigationIcon(R.drawable.left_arrow);
        binding.toolbarLayout.toolbar.setBackgroundColor(CommonUtils.getColor(R.color.whiteColor));
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(v -> {

            finish();
        });

        setupTabs();

        FragmentTitlePagerAdapter adapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(), tabFragments, tabTitles);
        binding.vpEvaluate.setAdapter(adapter);
        // The tabs take their labels from the adapter's page titles, so the pager needs its
        // adapter set first.
        binding.tabMyEvaluate.setupWithViewPager(binding.vpEvaluate);
    }


    private void setupTabs() {

        tabTitles.clear();

        tabTitles.add("全部评价");
        tabTitles.add("有图评价");

        tabFragments.add(MyEvaluateFragment.newInstance(TAB_ALL));
        tabFragments.add(MyEvaluateFragment.newInstance(TAB_WITH_PICTURES));
    }
}
