/*
 * Static RecyclerView helpers that detect when a list is within a few items of its end, and that
 * scroll so a given adapter position lands at the top. Each method returns early for a null
 * RecyclerView. The scrolling methods read the positions of on-screen children to choose between
 * jumping to a position and scrolling by a child's pixel offset.
 */
package io.dcloud.diangou.shuxiang.utils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.LogUtils;

public class RecyclerViewUtils {
    public static boolean isNearBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        // The cast requires a LinearLayoutManager or a subclass such as GridLayoutManager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int scrollState = recyclerView.getScrollState();
        LogUtils.i("lastVisibleItemPosition === " + lastVisibleItemPosition + " totalItemCount === " + totalItemCount);
        // True when the last visible item is in the final four positions: with totalItemCount 20
        // the threshold is 16, so a last visible position of 16 to 19 gives true and 15 gives
        // false. The visibleItemCount check makes an empty or not yet laid-out list return false.
        return visibleItemCount > 0 && lastVisibleItemPosition >= (totalItemCount - 1 - 3);
    }

    /**
     * 自动滚动使指定的子条目处于RecyclerView的第一行
     */
    public static void smoothScrollToPosition(RecyclerView recyclerView, final int position) {
        // 目标项不在可见区域时直接平滑滚动到目标位置
        if (recyclerView == null) {
            return;
        }
        // Adapter layout positions of the first and last attached child views, which bound the
        // range that can be aligned by a pixel offset.
        int firstItemPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastItemPosition = recyclerView.getChildLayoutPosition(
                recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        if (position < firstItemPosition) {
            // 在第一个可见项之前，平滑滚动到目标位置
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItemPosition) {
            // 使用smoothScrollBy滚动目标项到第一行位置
            int movePosition = position - firstItemPosition;
            // The child index is the target's distance from the first child, so with first 5 and
            // target 8 it is child 3. Scrolling by that child's top moves it to the top edge, and
            // the bounds check skips the scroll when the index is not an attached child.
            if (movePosition >= 0 && movePosition < recyclerView.getChildCount()) {
                int top = recyclerView.getChildAt(movePosition).getTop();
                recyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 在最后一个可见项之后，平滑滚动到目标位置
            recyclerView.smoothScrollToPosition(position);
        }
    }

    /**
     * 滚动使指定的子条目处于RecyclerView的第一行
     */
    public static void scrollToPositionSmart(LinearLayoutManager mLayoutManager, RecyclerView recyclerView, final int position) {
        if (recyclerView == null) {
            return;
        }

        // Positions come from the caller's layout manager, which must be the one attached to this
        // RecyclerView for the child indexing below to match.
        int firstItemPosition = mLayoutManager.findFirstVisibleItemPosition();
        int lastItemPosition = mLayoutManager.findLastVisibleItemPosition();
        // Targets at or above the first visible item, or past the last, go through
        // scrollToPosition, which only brings the item into view; only targets strictly inside the
        // visible range are aligned to the top exactly.
        if (position <= firstItemPosition) {
            recyclerView.scrollToPosition(position);
        } else if (position <= lastItemPosition) {
            // Same indexing as in smoothScrollToPosition: child position minus first visible gives
            // the attached child, and scrolling by its top puts it at the top edge.
            recyclerView.scrollBy(0, recyclerView.getChildAt(position - firstItemPosition).getTop());
        } else {
            recyclerView.scrollToPosition(position);
        }
    }


    /**
     * 始终滚动到RecyclerView指定position的顶部
     */
    public static void scrollToPositionTop(RecyclerView recyclerView, int position) {
        if (recyclerView == null) {
            return;
        }

        if (position != -1) {
            recyclerView.scrollToPosition(position);
            // An offset of 0 aligns the item's top with the top edge of the list.
            // GridLayoutManager extends LinearLayoutManager, so grids also match this
            // first branch.
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
            }

            // StaggeredGridLayoutManager does not extend LinearLayoutManager, so it needs its own
            // check to apply the zero offset.
            if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
            }

            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                ((GridLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
            }
        }
    }

}
