/*
 * Supplies one GoodsRecommendFragment page per category, built from the category id, and returns
 * the category name as the tab title. The page count and the titles both come from the same list
 * passed in at construction.
 */
package io.dcloud.diangou.shuxiang.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import io.dcloud.diangou.shuxiang.bean.CategoryBean;
import io.dcloud.diangou.shuxiang.ui.home.GoodsRecommendFragment;

import java.util.ArrayList;

public class CategoryPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<CategoryBean> categories;

    public CategoryPagerAdapter(@NonNull FragmentManager fm, ArrayList<CategoryBean> categories) {
        super(fm);
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A fresh fragment is created for each requested position; the fragment state pager
        // adapter decides when pages are kept or rebuilt.
        return GoodsRecommendFragment.newInstance(categories.get(position).getId());
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The title lookup returns an empty string, rather than throwing, when the list is null or
        // the position is past its end.
        if (categories != null && position < categories.size()) {
            return categories.get(position).getName();
        }
        return "";
    }

}
