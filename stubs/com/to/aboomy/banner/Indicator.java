// Stand-in for the Banner library's Indicator (no registry serves it)
package com.to.aboomy.banner;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * A page indicator that a Banner adds on top of its pages and keeps informed of paging.
 */
public interface Indicator {

    /**
     * The view the banner adds to itself.
     */
    View getView();

    /**
     * Where the view sits inside the banner.
     */
    RelativeLayout.LayoutParams getParams();

    /**
     * Called when the pages are set, with the number of real pages.
     */
    void initIndicatorCount(int pagerCount);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
