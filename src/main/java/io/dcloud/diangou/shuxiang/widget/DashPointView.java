/*
 * Draws the banner's page indicator as a row of rounded bars, one per page. initIndicatorCount
 * sets the page count and resets the position, while onPageScrolled and onPageSelected fold the
 * pager position into 0 to pageCount - 1 and store the drag fraction. onMeasure sizes the row for
 * one dash plus the remaining dots, and onDraw splits the dash's extra length between the current
 * item and the next by that fraction. pageCount, currentPosition and currentOffset are the state
 * these methods share; with a page count of zero nothing is drawn.
 */
package io.dcloud.diangou.shuxiang.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import com.to.aboomy.banner.Indicator;

/**
 * Banner indicator of the home page: one small dot per page at the bottom centre, the current
 * page drawn as a longer white dash. While a page is dragged the dash stretches from the current
 * dot towards the next one.
 */
public class DashPointView extends View implements Indicator {

    private static final int DOT_DP = 6;
    private static final int DASH_DP = 16;
    private static final int SPACING_DP = 5;
    private static final int BOTTOM_MARGIN_DP = 10;
    private static final int COLOR_SELECTED = Color.WHITE;
    /**
     * Unselected items use a translucent white so they read dimmer than the selected dash.
     */
    private static final int COLOR_NORMAL = Color.parseColor("#88FFFFFF");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * dot, dash and spacing are converted to pixels once here; dot is both the height of every bar
     * and the width of a plain dot.
     */
    private final float dot;
    private final float dash;
    private final float spacing;

    /**
     * currentPosition stays in [0, pageCount) and currentOffset is the 0 to 1 fraction of the drag
     * towards the next page.
     */
    private int pageCount;
    private int currentPosition;
    private float currentOffset;

    public DashPointView(Context context) {
        this(context, null);
    }

    public DashPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dot = dp(DOT_DP);
        dash = dp(DASH_DP);
        spacing = dp(SPACING_DP);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public RelativeLayout.LayoutParams getParams() {
        // Wrap-content size, so onMeasure decides the width; the indicator sits bottom-centre in
        // the banner's RelativeLayout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.bottomMargin = (int) dp(BOTTOM_MARGIN_DP);
        return params;
    }

    @Override
    public void initIndicatorCount(int pagerCount) {
        // Negative counts become zero, and the position is reset so an index from a longer list is
        // not kept.
        pageCount = Math.max(pagerCount, 0);
        currentPosition = 0;
        currentOffset = 0;
        // A single page needs no indicator.
        setVisibility(pageCount > 1 ? VISIBLE : GONE);
        // Layout is requested because the measured width depends on pageCount.
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageCount == 0) {
            return;
        }
        // floorMod maps any pager position into range, e.g. position 7 with 5 pages gives 2 and
        // position -1 gives 4.
        currentPosition = Math.floorMod(position, pageCount);
        currentOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        if (pageCount == 0) {
            return;
        }
        currentPosition = Math.floorMod(position, pageCount);
        currentOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // One dash and the remaining dots, with spacing between them.
        float wanted = pageCount == 0 ? 0 : dash + dot * (pageCount - 1) + spacing * (pageCount - 1);
        // With density 2 and 4 pages: dash 32 + three dots of 12 + three gaps of 10 = 98px plus
        // padding, then limited by the parent's spec.
        int width = resolveSize((int) Math.ceil(wanted) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        // The row is one dot tall.
        int height = resolveSize((int) Math.ceil(dot) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageCount == 0) {
            return;
        }
        // next wraps to 0 after the last page, so dragging from the last page stretches towards
        // the first dot.
        int next = (currentPosition + 1) % pageCount;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - dot) / 2;
        float x = getPaddingLeft();
        // A radius of half the dot height gives fully rounded ends.
        float radius = dot / 2;
        for (int i = 0; i < pageCount; i++) {
            // The extra length moves from the current item to the next one as the page slides.
            float weight = 0;
            if (i == currentPosition) {
                // The two weights add up to 1, so the row keeps the width onMeasure gave it; at
                // density 2 and offset 0.25 the current item is 12 + 20 * 0.75 = 27px and the next
                // 12 + 20 * 0.25 = 17px.
                weight = 1 - currentOffset;
            } else if (i == next) {
                weight = currentOffset;
            }
            float width = dot + (dash - dot) * weight;
            // An item is white while it holds at least half of the extra length.
            paint.setColor(weight >= 0.5f ? COLOR_SELECTED : COLOR_NORMAL);
            rect.set(x, top, x + width, top + dot);
            canvas.drawRoundRect(rect, radius, radius, paint);
            // x advances by the drawn width so the row stays packed as widths change.
            x += width + spacing;
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
