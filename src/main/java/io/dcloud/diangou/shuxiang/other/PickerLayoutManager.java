package io.dcloud.diangou.shuxiang.other;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical wheel picker for a RecyclerView. The item in the middle of the list is the picked
 * one: scrolling always comes to rest with an item centred (LinearSnapHelper), and items shrink
 * and fade with their distance from the centre. The list is inset by half its height so that the
 * first and the last item can reach the centre; scrollToPosition(n) therefore centres item n.
 * Without a fixed height the list is five items tall.
 */
public class PickerLayoutManager extends LinearLayoutManager {

    /** Rows shown when the RecyclerView's height is not fixed; odd, so one row is in the middle. */
    private static final int VISIBLE_ITEMS = 5;
    /** Scale of an item at the top or bottom edge; the centred item has scale 1. */
    private static final float EDGE_SCALE = 0.8f;
    /** Alpha of an item at the top or bottom edge; the centred item has alpha 1. */
    private static final float EDGE_ALPHA = 0.3f;

    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private RecyclerView recyclerView;
    private OnPickerScrollListener listener;
    /** Height of one item, measured from the first item; 0 until known. */
    private int itemHeight;
    /** Last centred position, for callers asking while no item is laid out. */
    private int pickedPosition;
    /**
     * Position last passed to onPicked since the user last touched the list. Scrolling often
     * stops twice (once after the fling, once after the snap), both times on the same item.
     */
    private int reportedPosition = RecyclerView.NO_POSITION;

    private PickerLayoutManager(Context context) {
        super(context, RecyclerView.VERTICAL, false);
    }

    /**
     * The adapter position of the centred item.
     */
    public int getPickedPosition() {
        int centred = findCentredPosition();
        if (centred != RecyclerView.NO_POSITION) {
            pickedPosition = centred;
        }
        return pickedPosition;
    }

    public void setOnPickerListener(OnPickerScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        snapHelper.attachToRecyclerView(view);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        snapHelper.attachToRecyclerView(null);
        recyclerView = null;
        super.onDetachedFromWindow(view, recycler);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        if (heightMode == View.MeasureSpec.EXACTLY || state.getItemCount() == 0) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        View item = measureFirstItem(recycler, widthSpec);
        int wantedWidth = item.getMeasuredWidth() + super.getPaddingLeft() + super.getPaddingRight();
        int wantedHeight = itemHeight * VISIBLE_ITEMS + super.getPaddingTop() + super.getPaddingBottom();
        recycler.recycleView(item);
        setMeasuredDimension(chooseSize(widthSpec, wantedWidth, getMinimumWidth()),
                chooseSize(heightSpec, wantedHeight, getMinimumHeight()));
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        if (itemHeight == 0 && !state.isPreLayout()) {
            View child = getChildAt(0);
            if (child != null) {
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                itemHeight = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            } else {
                recycler.recycleView(measureFirstItem(recycler,
                        View.MeasureSpec.makeMeasureSpec(getWidth(), getWidthMode())));
            }
        }
        super.onLayoutChildren(recycler, state);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        transformChildren();
        int centred = findCentredPosition();
        if (centred != RecyclerView.NO_POSITION) {
            pickedPosition = centred;
        }
    }

    @Override
    public void onItemsChanged(RecyclerView recyclerView) {
        super.onItemsChanged(recyclerView);
        // A new list may have items of another height.
        itemHeight = 0;
    }

    /**
     * Measures item 0 against the given width and keeps its height; the caller recycles it.
     */
    private View measureFirstItem(RecyclerView.Recycler recycler, int widthSpec) {
        View item = recycler.getViewForPosition(0);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) item.getLayoutParams();
        Rect insets = new Rect();
        calculateItemDecorationsForChild(item, insets);
        int horizontal = super.getPaddingLeft() + super.getPaddingRight()
                + lp.leftMargin + lp.rightMargin + insets.left + insets.right;
        int childWidthSpec = getChildMeasureSpec(View.MeasureSpec.getSize(widthSpec),
                View.MeasureSpec.getMode(widthSpec), horizontal, lp.width, false);
        int childHeightSpec = getChildMeasureSpec(0, View.MeasureSpec.UNSPECIFIED,
                insets.top + insets.bottom + lp.topMargin + lp.bottomMargin, lp.height, true);
        item.measure(childWidthSpec, childHeightSpec);
        itemHeight = item.getMeasuredHeight() + insets.top + insets.bottom + lp.topMargin + lp.bottomMargin;
        return item;
    }

    /**
     * Space above the first and below the last item so that both can be centred.
     */
    private int centringInset() {
        int space = getHeight() - super.getPaddingTop() - super.getPaddingBottom();
        return itemHeight > 0 && space > itemHeight ? (space - itemHeight) / 2 : 0;
    }

    @Override
    public int getPaddingTop() {
        return super.getPaddingTop() + centringInset();
    }

    @Override
    public int getPaddingBottom() {
        return super.getPaddingBottom() + centringInset();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        transformChildren();
        int centred = findCentredPosition();
        if (centred != RecyclerView.NO_POSITION && centred != pickedPosition) {
            pickedPosition = centred;
            if (listener != null && recyclerView != null) {
                listener.onPickerScrolled(recyclerView, centred);
            }
        }
        return scrolled;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_DRAGGING) {
            reportedPosition = RecyclerView.NO_POSITION;
        } else if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // The snap helper moves the item closest to the centre there, so it is the pick.
            int picked = getPickedPosition();
            if (picked != reportedPosition && listener != null && recyclerView != null) {
                reportedPosition = picked;
                listener.onPicked(recyclerView, picked);
            }
        }
    }

    private float centreY() {
        return getHeight() / 2f;
    }

    private float childCentreY(View child) {
        return (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f;
    }

    private int findCentredPosition() {
        View closest = null;
        float closestDistance = Float.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float distance = Math.abs(childCentreY(child) - centreY());
            if (distance < closestDistance) {
                closestDistance = distance;
                closest = child;
            }
        }
        return closest == null ? RecyclerView.NO_POSITION : getPosition(closest);
    }

    /**
     * Shrinks and fades each item by its distance from the centre.
     */
    private void transformChildren() {
        float half = centreY();
        if (half <= 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float fraction = Math.min(1f, Math.abs(childCentreY(child) - half) / half);
            float scale = 1f - (1f - EDGE_SCALE) * fraction;
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setAlpha(1f - (1f - EDGE_ALPHA) * fraction);
        }
    }

    /**
     * Picker events; implement only what is needed.
     */
    public interface OnPickerScrollListener {

        /**
         * Scrolling has stopped with this position centred.
         */
        default void onPicked(RecyclerView recyclerView, int position) {
        }

        /**
         * While scrolling, another position has reached the centre.
         */
        default void onPickerScrolled(RecyclerView recyclerView, int position) {
        }
    }

    public static final class PickerLayoutManagerBuilder {

        private final Context context;

        public PickerLayoutManagerBuilder(Context context) {
            this.context = context;
        }

        public PickerLayoutManager build() {
            return new PickerLayoutManager(context);
        }
    }
}
