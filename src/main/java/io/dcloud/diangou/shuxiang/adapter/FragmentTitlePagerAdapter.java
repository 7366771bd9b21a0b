/*
 * Pager adapter that serves fragments and titles from two caller-supplied lists matched by
 * position. It also records which fragment is currently instantiated at each position.
 */
package io.dcloud.diangou.shuxiang.adapter;

import android.text.Html;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class FragmentTitlePagerAdapter extends FragmentStatePagerAdapter {
    private List<String> titles;
    private List<Fragment> fragments;
    /**
     * Filled in instantiateItem and cleared in destroyItem, so it holds only the pages the pager
     * currently keeps alive, keyed by position.
     */
    private SparseArray<Fragment> fragmentCache = new SparseArray<>();

    public FragmentTitlePagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        fragmentCache.remove(position);
        super.destroyItem(container, position, object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment)super.instantiateItem(container, position);
        fragmentCache.put(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return  fragments != null ? fragments.size() : 5;//未传入fragment列表时返回5
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments!= null ? fragments.get(position) : null;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are parsed as HTML, so markup in a title is shown as styled text. A null list or
        // a position past its end gives an empty title: with two titles and five pages, pages 2 to
        // 4 have no title.
        return titles != null && position < titles.size()
                ? Html.fromHtml(titles.get(position)) : "";
    }
}
