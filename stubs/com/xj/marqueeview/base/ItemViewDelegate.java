// Stand-in for the MarqueeView library (com.xj.marqueeview), which no registry serves here: only the members this app calls.
package com.xj.marqueeview.base;

/**
 * Builds the items of one view type for MultiItemTypeAdapter.
 */
public interface ItemViewDelegate<T> {

    /** The layout inflated for items of this type. */
    int getItemViewLayoutId();

    /** Whether this delegate shows the item at this position. */
    boolean isForViewType(T item, int position);

    /** Fills the inflated view with the item. */
    void convert(ViewHolder holder, T t, int position);
}
