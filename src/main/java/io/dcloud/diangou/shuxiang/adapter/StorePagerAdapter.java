/*
 * Supplies one store product page per title, creating each fragment from the shop id and its
 * position. Titles can be renamed in place, and getItemPosition returns POSITION_NONE so that a
 * data-set change rebuilds the pages.
 */
package io.dcloud.diangou.shuxiang.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import io.dcloud.diangou.shuxiang.ui.home.store.StoreProductFragment;

import java.util.List;

public class StorePagerAdapter<T> extends FragmentStatePagerAdapter {

    private List<T> titles;

    private long shopId = 0;

    public StorePagerAdapter(FragmentManager fm, List<T> titles, long shopId) {
        super(fm);
        this.titles = titles;
        this.shopId = shopId;
    }

    /**
     * Out-of-range positions are ignored; the new title is stored through a cast to T.
     */
    public void updateTitle(int position, String title){
        if (position >=0 && position < titles.size()){
            titles.set(position, (T) title);
        }
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public androidx.fragment.app.Fragment getItem(int position) {
        return StoreProductFragment.newInstance(shopId, position);
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are cast to String when read, so the stored titles must be strings.
        return (String)titles.get(position);
    }

    /**
     * POSITION_NONE marks every existing fragment as stale, so after notifyDataSetChanged all
     * pages are recreated with current titles.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
