// Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which no registry serves here: only the members this app calls.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * One vertical wheel of texts: drag or fling to turn it, it settles on the nearest item, which is
 * drawn between two divider lines in the centre colour.
 */
class WheelView extends View {

    /** Told when the wheel settles on an item. */
    interface OnItemSelectedListener {
        void onItemSelected(WheelView wheel, int index);
    }

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFling;
    private final int maxFling;

    private final List<String> items = new ArrayList<>();
    private int visibleCount = 5;
    private float lineSpacingMultiplier = 1.6f;
    private int selected;
    /** Scroll position in pixels: selected item * itemHeight at rest. */
    private float offset;
    private VelocityTracker velocityTracker;
    private float lastY;
    private float downY;
    private boolean dragging;
    private OnItemSelectedListener listener;

    WheelView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        scroller = new OverScroller(context);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        minFling = config.getScaledMinimumFlingVelocity();
        maxFling = config.getScaledMaximumFlingVelocity();
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
        centerPaint.setColor(0xFF2A2A2A);
        outPaint.setColor(0xFFA8A8A8);
        dividerPaint.setColor(0xFFD5D5D5);
        dividerPaint.setStrokeWidth(Math.max(1f, density));
    }

    void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    void setItems(List<String> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        scroller.forceFinished(true);
        setSelected(0);
    }

    void setSelected(int index) {
        selected = items.isEmpty() ? 0 : Math.max(0, Math.min(index, items.size() - 1));
        offset = selected * itemHeight();
        invalidate();
    }

    int getSelected() {
        return selected;
    }

    void setTextSize(float px) {
        centerPaint.setTextSize(px);
        outPaint.setTextSize(px * 0.9f);
        requestLayout();
        invalidate();
    }

    void setCenterColor(int color) {
        centerPaint.setColor(color);
        invalidate();
    }

    void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    void setVisibleCount(int count) {
        // An odd count keeps one item in the middle.
        visibleCount = Math.max(1, count % 2 == 0 ? count + 1 : count);
        requestLayout();
    }

    void setLineSpacingMultiplier(float multiplier) {
        // Only the lower bound of 1 is applied here; the library also caps the multiplier at 4.
        lineSpacingMultiplier = Math.max(1f, multiplier);
        offset = selected * itemHeight();
        requestLayout();
    }

    private float itemHeight() {
        Paint.FontMetrics fm = centerPaint.getFontMetrics();
        return (fm.descent - fm.ascent) * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * visibleCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    /**
     * Rows are drawn flat here, whereas the library's wheel draws them curved, as on a turning
     * drum.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float cx = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, dividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, dividerPaint);
        if (items.isEmpty()) {
            return;
        }
        int first = (int) Math.floor((offset - centerY) / itemHeight) - 1;
        int last = (int) Math.ceil((offset + centerY) / itemHeight) + 1;
        for (int i = Math.max(0, first); i <= Math.min(items.size() - 1, last); i++) {
            float y = centerY + i * itemHeight - offset;
            boolean center = Math.abs(y - centerY) < itemHeight / 2f;
            Paint paint = center ? centerPaint : outPaint;
            Paint.FontMetrics fm = paint.getFontMetrics();
            float baseline = y - (fm.ascent + fm.descent) / 2f;
            String text = ellipsize(items.get(i), paint, getWidth() - getPaddingLeft() - getPaddingRight());
            canvas.drawText(text, cx, baseline, paint);
        }
    }

    private static String ellipsize(String text, Paint paint, float width) {
        if (text == null) {
            return "";
        }
        if (width <= 0 || paint.measureText(text) <= width) {
            return text;
        }
        int end = paint.breakText(text, true, width - paint.measureText("…"), null);
        return text.substring(0, Math.max(0, end)) + "…";
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = downY = event.getY();
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                if (!dragging && Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    offset = clamp(offset + lastY - y);
                    invalidate();
                }
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1000, maxFling);
                float velocity = velocityTracker.getYVelocity();
                if (dragging && Math.abs(velocity) > minFling) {
                    scroller.fling(0, (int) offset, 0, (int) -velocity, 0, 0, 0, (int) maxOffset());
                    postInvalidateOnAnimation();
                } else if (!dragging) {
                    // A tap above or below the centre turns the wheel to the tapped item.
                    float delta = event.getY() - getHeight() / 2f;
                    int steps = Math.round(delta / itemHeight());
                    settleTo(Math.round(offset / itemHeight()) + steps);
                } else {
                    settleTo(Math.round(offset / itemHeight()));
                }
                recycleTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                settleTo(Math.round(offset / itemHeight()));
                recycleTracker();
                return true;
            default:
                return true;
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = clamp(scroller.getCurrY());
            if (scroller.isFinished()) {
                settleTo(Math.round(offset / itemHeight()));
            } else {
                postInvalidateOnAnimation();
            }
            invalidate();
        }
    }

    private void settleTo(int index) {
        int target = items.isEmpty() ? 0 : Math.max(0, Math.min(index, items.size() - 1));
        int targetOffset = (int) (target * itemHeight());
        if (Math.abs(targetOffset - offset) > 1) {
            scroller.startScroll(0, (int) offset, 0, (int) (targetOffset - offset), 200);
            postInvalidateOnAnimation();
        } else {
            offset = targetOffset;
            invalidate();
        }
        if (target != selected || scroller.isFinished()) {
            boolean changed = target != selected;
            selected = target;
            if (changed && listener != null) {
                listener.onItemSelected(this, selected);
            }
        }
    }

    private float maxOffset() {
        return Math.max(0, (items.size() - 1) * itemHeight());
    }

    private float clamp(float value) {
        return Math.max(0, Math.min(value, maxOffset()));
    }

    private void recycleTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
