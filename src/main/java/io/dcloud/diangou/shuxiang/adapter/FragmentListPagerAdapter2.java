/*
 * Pages through a fixed list of fragments with state saving, and records which fragment is live at
 * each position. instantiateItem puts the created or restored fragment into a position cache.
 * destroyItem removes it before the base class tears the page down, so the cache holds only pages
 * that are currently attached.
 */
package io.dcloud.diangou.shuxiang.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class FragmentListPagerAdapter2 extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;
    private SparseArray<Fragment> fragmentCache;

    public FragmentListPagerAdapter2(@androidx.annotation.NonNull FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragmentCache = new SparseArray<>();
        this.fragments = fragments;
    }

    @Override
    public void destroyItem(@androidx.annotation.NonNull ViewGroup container, int position, @androidx.annotation.NonNull Object object) {
        fragmentCache.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // With no list supplied, the adapter still reports three pages.
        return fragments!=null?fragments.size():3;
    }

    @androidx.annotation.NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments!=null?fragments.get(position):null;
    }

    @androidx.annotation.NonNull
    @Override
    public Object instantiateItem(@androidx.annotation.NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        this.fragmentCache.put(position, fragment);
        return fragment;
    }
}
