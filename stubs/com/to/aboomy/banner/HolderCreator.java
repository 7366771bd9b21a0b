// Stand-in for the Banner library (com.to.aboomy.banner), which no registry serves here: only the members this app calls.
package com.to.aboomy.banner;

import android.content.Context;
import android.view.View;

/**
 * Makes the view of one banner page.
 */
public interface HolderCreator {

    /**
     * @param context  the banner's context
     * @param index    the page's position in the list given to Banner.setPages (not the looped position)
     * @param o        the item at that position
     * @return a new view for the page; Banner sizes it to fill the page
     */
    View createView(Context context, int index, Object o);
}
