/*
 * Sets item offsets for a RecyclerView that uses a GridLayoutManager and a HomeMultiAdapter.
 * Full-width items get the configured left and right offsets unless their view type is 1, 2, 3 or
 * 5. Items spanning 2 columns sit three to a row and items spanning 3 columns sit two to a row.
 * Their column comes from the listIndex stored on each item's HomeListInfo, and that column
 * decides which side gets the outer offset and which gets the inner gap.
 */
package io.dcloud.diangou.shuxiang.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import io.dcloud.diangou.shuxiang.adapter.HomeMultiAdapter;
import io.dcloud.diangou.shuxiang.bean.HomeListInfo;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Derived as spanCount / 2 and used as a raw pixel value; for example, spanCount 6 gives 3.
     */
    private int halfSpacing;
    private int edgeSpacing;
    private int leftOffset;
    private int rightOffset;

    public GridSpacingItemDecoration(int spanCount, int leftOffset, int rightOffset) {
        this.edgeSpacing = DensityUtils.dp2px(15.0F);
        this.halfSpacing = spanCount / 2;
        this.leftOffset = leftOffset;
        this.rightOffset = rightOffset;
    }

    /**
     * Casts the adapter to HomeMultiAdapter, so this decoration needs that adapter type; the
     * item's listIndex, not its adapter position, decides its column.
     */
    private int getItemListIndex(RecyclerView parent, View view) {
        int position = parent.getChildLayoutPosition(view);
        HomeMultiAdapter mAdapter = (HomeMultiAdapter) parent.getAdapter();
        HomeListInfo adapterBean = mAdapter.getData().get(position);
        return adapterBean.getListIndex();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The base call resets outRect to zero, so any side not set below stays 0.
        super.getItemOffsets(outRect, view, parent, state);
        // The cast requires a GridLayoutManager; the null check after it only covers a
        // RecyclerView with no layout manager.
        GridLayoutManager lm = (GridLayoutManager) parent.getLayoutManager();
        int position = parent.getChildAdapterPosition(view);
        if (lm != null) {
            int spanSize = lm.getSpanSizeLookup().getSpanSize(position);
            if (spanSize == lm.getSpanCount()) {
                // Full-width items get side offsets, except view types 1, 2, 3 and 5.
                if (lm.getItemViewType(view) != 1
                        && lm.getItemViewType(view) != 2
                        && lm.getItemViewType(view) != 3
                        && lm.getItemViewType(view) != 5) {
                    outRect.left = leftOffset;
                    outRect.right = rightOffset;
                }
            } else if (spanSize == 2) {
                int listIndex = getItemListIndex(parent, view);
                // Trace: listIndex 0 gets leftOffset and halfSpacing on the right; listIndex 2 is
                // the end of a row and gets halfSpacing on the left; listIndex 1 gets halfSpacing
                // * 2 on the left.
                if (isDivisible(3, listIndex)) {
                    outRect.left = leftOffset;
                    outRect.right = halfSpacing;
                } else {
                    if (isEndOfRow(parent, listIndex, 3)) {
                        outRect.left = halfSpacing;
                    } else {
                        outRect.left = halfSpacing * 2;
                    }
                }
            } else if (spanSize == 3) {
                // spanSize 3 places two items per row. Even listIndex goes on the left and odd on
                // the right, with mirrored offsets and the DensityUtils.dp2px(5.0F) gap between them.
                int listIndex = getItemListIndex(parent, view);
                // For example, listIndex 4 is even and takes the left column, while listIndex 5
                // takes the right column.
                if (isDivisible(2, listIndex)) {
                    outRect.left = leftOffset;
                    outRect.right = DensityUtils.dp2px(5.0F);
                } else {
                    outRect.left = DensityUtils.dp2px(5.0F);
                    outRect.right = rightOffset;
                }
            }
        }
    }

    private boolean isDivisible(int divisor, int dividend) {
        return dividend % divisor == 0;
    }

    /**
     * True when listIndex + 1 is a multiple of spanCount, for a grid or a vertical staggered grid;
     * for example, listIndex 5 with spanCount 3 gives 6 % 3 == 0. Any other layout manager gives
     * false.
     */
    private boolean isEndOfRow(RecyclerView parent, int listIndex, int spanCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((listIndex + 1) % spanCount == 0);
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            int orientation = staggeredGridLayoutManager.getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                return ((listIndex + 1) % spanCount == 0);
            }
        }
        return false;
    }
}
