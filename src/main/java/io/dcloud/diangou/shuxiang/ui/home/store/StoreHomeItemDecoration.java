/*
 * Adds horizontal spacing to grid items that take 3 spans, putting it on the right or the left
 * depending on the item's own list index. It expects a GridLayoutManager and a StoreHomeAdapter
 * whose data carries that index.
 */
package io.dcloud.diangou.shuxiang.ui.home.store;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.diangou.shuxiang.adapter.StoreHomeAdapter;

/**
 * 分隔线
 */
public class StoreHomeItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * item之间的分隔线，我这里使用的是统一间隔的分隔线
     */
    private int spacing;

    public StoreHomeItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    /**
     * Uses the adapter position as an index into the adapter data. The adapter must be a
     * StoreHomeAdapter, or the cast throws.
     */
    private int listIndexOf(RecyclerView parent, View view) {
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        // The index comes from the item's data, not from its adapter position.
        return ((StoreHomeAdapter) parent.getAdapter()).getData().get(childAdapterPosition).getListIndex();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        int position = parent.getChildAdapterPosition(view);
        // Items without an adapter position, such as ones being removed, get no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }

        // 这里仅设置左右两端的spacing
        if (layoutManager != null) {
            // Items with any other span size get no offsets.
            if (layoutManager.getSpanSizeLookup().getSpanSize(position) == 3) {
                int listIndex = listIndexOf(parent, view);

                // List index 0 or 3 gets right spacing; 1, 2 or 4 get left spacing.
                if (isColumnStart(3, listIndex)) { // isFirstColumn
                    outRect.right = spacing;
                } else {
                    outRect.left = spacing;
                }
            }
        }
    }

    /**
     * 是否是一列中的第一位
     *
     * @param columnCount 列数
     * @param position    坐标
     * @return true 是一列中的第一位，反之。
     */
    private boolean isColumnStart(int columnCount, int position) {
        // E.g. 6 % 3 is 0, so true; 7 % 3 is 1, so false.
        return position % columnCount == 0;
    }
}
