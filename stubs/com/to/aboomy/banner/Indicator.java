// Stand-in for the Banner library (com.to.aboomy.banner), which no registry serves here: only the members this app calls.
package com.to.aboomy.banner;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * A page indicator that Banner lays over its pages and keeps in step with the current page.
 * Implementations are usually Views that return themselves from getView().
 */
public interface Indicator {

    /** The view Banner adds above its pages. */
    View getView();

    /**
     * Where Banner places getView() inside itself (a RelativeLayout); null means centred at the
     * bottom with wrap_content size.
     */
    RelativeLayout.LayoutParams getParams();

    /**
     * Called by Banner.setPages with the number of real pages (0 when empty). The current page is
     * then 0.
     */
    void initIndicatorCount(int pagerCount);

    /** Called when a real page (0 .. count-1) becomes the current one. */
    void onPageSelected(int position);
}
