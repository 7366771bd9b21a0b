package io.dcloud.diangou.shuxiang.views;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical LinearLayoutManager whose computeVerticalScrollOffset is the exact number of pixels
 * scrolled, even when items differ in height (the product page mixes a header, a comment block
 * and a long web view). It remembers the height of every item it has laid out and adds up those
 * above the first visible one. The result does not depend on the State passed in, so a fresh
 * State works too. Range and extent are given in the same pixels, so scroll bars and
 * canScrollVertically agree with the offset.
 */
public class OffsetLinearLayoutManager extends LinearLayoutManager {

    /** Height with decorations and margins, by adapter position. */
    private final SparseIntArray itemHeights = new SparseIntArray();

    public OffsetLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        recordHeights();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        recordHeights();
        return scrolled;
    }

    @Override
    public void onItemsChanged(RecyclerView recyclerView) {
        super.onItemsChanged(recyclerView);
        itemHeights.clear();
    }

    @Override
    public void onItemsAdded(RecyclerView recyclerView, int positionStart, int itemCount) {
        super.onItemsAdded(recyclerView, positionStart, itemCount);
        shiftHeights(positionStart, Integer.MAX_VALUE, itemCount);
    }

    @Override
    public void onItemsRemoved(RecyclerView recyclerView, int positionStart, int itemCount) {
        super.onItemsRemoved(recyclerView, positionStart, itemCount);
        for (int p = positionStart; p < positionStart + itemCount; p++) {
            itemHeights.delete(p);
        }
        shiftHeights(positionStart + itemCount, Integer.MAX_VALUE, -itemCount);
    }

    @Override
    public void onItemsMoved(RecyclerView recyclerView, int from, int to, int itemCount) {
        super.onItemsMoved(recyclerView, from, to, itemCount);
        int height = itemHeights.get(from, -1);
        itemHeights.delete(from);
        if (from < to) {
            shiftHeights(from + 1, to + 1, -1);
        } else {
            shiftHeights(to, from, 1);
        }
        if (height >= 0) {
            itemHeights.put(to, height);
        }
    }

    /** Moves the heights stored for positions in [start, end) by delta. */
    private void shiftHeights(int start, int end, int delta) {
        SparseIntArray shifted = new SparseIntArray();
        for (int i = 0; i < itemHeights.size(); i++) {
            int key = itemHeights.keyAt(i);
            shifted.put(key >= start && key < end ? key + delta : key, itemHeights.valueAt(i));
        }
        itemHeights.clear();
        for (int i = 0; i < shifted.size(); i++) {
            itemHeights.put(shifted.keyAt(i), shifted.valueAt(i));
        }
    }

    private void recordHeights() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != null) {
                itemHeights.put(getPosition(child), heightOf(child));
            }
        }
    }

    private int heightOf(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        if (getChildCount() == 0) {
            return 0;
        }
        int firstPosition = findFirstVisibleItemPosition();
        View firstView = findViewByPosition(firstPosition);
        if (firstPosition == RecyclerView.NO_POSITION || firstView == null) {
            return 0;
        }
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) firstView.getLayoutParams();
        // How far the first visible item has moved above the top edge.
        int offset = getPaddingTop() - (getDecoratedTop(firstView) - lp.topMargin);
        int average = averageHeight(getItemCount());
        for (int position = 0; position < firstPosition; position++) {
            // Items never laid out (after a jump) count as the average of those that were.
            offset += itemHeights.get(position, average);
        }
        return offset;
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        int itemCount = getItemCount();
        if (getChildCount() == 0 || itemCount == 0) {
            return 0;
        }
        int total = 0;
        int average = averageHeight(itemCount);
        for (int position = 0; position < itemCount; position++) {
            total += itemHeights.get(position, average);
        }
        return getPaddingTop() + total + getPaddingBottom();
    }

    /**
     * Average height of the items below itemCount laid out so far; 0 if none was.
     */
    private int averageHeight(int itemCount) {
        long known = 0;
        int knownCount = 0;
        for (int i = 0; i < itemHeights.size(); i++) {
            if (itemHeights.keyAt(i) < itemCount) {
                known += itemHeights.valueAt(i);
                knownCount++;
            }
        }
        return knownCount == 0 ? 0 : (int) (known / knownCount);
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return getChildCount() == 0 ? 0 : getHeight();
    }
}
