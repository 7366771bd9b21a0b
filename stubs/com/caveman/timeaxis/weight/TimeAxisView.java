// Stand-in for the TimeAxisView library (com.caveman.timeaxis), which no registry serves here: only the members this app calls.
package com.caveman.timeaxis.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * The left part of one timeline row: a big text (e.g. the date) over a small text (e.g. the time),
 * right-aligned, and to their right a vertical line through a point level with the big text. The
 * first row draws no line above the point, the last row none below it.
 */
public class TimeAxisView extends View {

    /** A filled point. */
    public static final int CIRCLE_SOLID = 0;
    /** A ring. */
    public static final int CIRCLE_HOLLOW = 1;

    private static final int DEFAULT_TEXT_COLOR = 0xFF999999;
    private static final int DEFAULT_POINT_COLOR = 0xFFCCCCCC;
    private static final int LINE_COLOR = 0xFFE5E5E5;

    private final Paint bigPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint smallPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    private String bigText = "";
    private String smallText = "";
    private int circleShape = CIRCLE_SOLID;
    private boolean first;
    private boolean last;

    public TimeAxisView(Context context) {
        this(context, null);
    }

    public TimeAxisView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        float scaled = getResources().getDisplayMetrics().scaledDensity;
        bigPaint.setTextSize(14 * scaled);
        smallPaint.setTextSize(11 * scaled);
        bigPaint.setTextAlign(Paint.Align.RIGHT);
        smallPaint.setTextAlign(Paint.Align.RIGHT);
        bigPaint.setColor(DEFAULT_TEXT_COLOR);
        smallPaint.setColor(DEFAULT_TEXT_COLOR);
        pointPaint.setColor(DEFAULT_POINT_COLOR);
        pointPaint.setStrokeWidth(2 * density);
        linePaint.setColor(LINE_COLOR);
        linePaint.setStrokeWidth(Math.max(1f, density));
    }

    /** Colour of both texts, as a colour resource (R.color.x). */
    public void setTextColor(int colorRes) {
        int color = ContextCompat.getColor(getContext(), colorRes);
        bigPaint.setColor(color);
        smallPaint.setColor(color);
        invalidate();
    }

    /** Colour of the point, as a colour resource (R.color.x). */
    public void setPointColor(int colorRes) {
        pointPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    /** CIRCLE_SOLID (0) or CIRCLE_HOLLOW (1). */
    public void setCircleShape(int circleShape) {
        this.circleShape = circleShape;
        invalidate();
    }

    public void setBigText(String text) {
        bigText = text != null ? text : "";
        requestLayout();
        invalidate();
    }

    public void setSmallText(String text) {
        smallText = text != null ? text : "";
        requestLayout();
        invalidate();
    }

    /** Whether this is the first row: no line above the point. */
    public void setFirst(boolean first) {
        this.first = first;
        invalidate();
    }

    /** Whether this is the last row: no line below the point. */
    public void setLast(boolean last) {
        this.last = last;
        invalidate();
    }

    private float gap() {
        return 10 * density;
    }

    private float pointRadius() {
        return 5 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = Math.max(bigPaint.measureText(bigText), smallPaint.measureText(smallText));
        int width = (int) (getPaddingLeft() + textWidth + gap() + pointRadius() * 2 + gap() + getPaddingRight());
        Paint.FontMetrics big = bigPaint.getFontMetrics();
        Paint.FontMetrics small = smallPaint.getFontMetrics();
        int height = (int) (getPaddingTop() + (big.descent - big.ascent) + (small.descent - small.ascent)
                + gap() + getPaddingBottom());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = pointRadius();
        float centerX = getWidth() - getPaddingRight() - gap() - radius;
        float textRight = centerX - radius - gap();

        Paint.FontMetrics big = bigPaint.getFontMetrics();
        float bigBaseline = getPaddingTop() - big.ascent;
        canvas.drawText(bigText, textRight, bigBaseline, bigPaint);
        Paint.FontMetrics small = smallPaint.getFontMetrics();
        canvas.drawText(smallText, textRight, bigBaseline + big.descent - small.ascent, smallPaint);

        float centerY = bigBaseline + (big.ascent + big.descent) / 2f;
        if (!first) {
            canvas.drawLine(centerX, 0, centerX, centerY - radius, linePaint);
        }
        if (!last) {
            canvas.drawLine(centerX, centerY + radius, centerX, getHeight(), linePaint);
        }
        pointPaint.setStyle(circleShape == CIRCLE_HOLLOW ? Paint.Style.STROKE : Paint.Style.FILL);
        canvas.drawCircle(centerX, centerY, circleShape == CIRCLE_HOLLOW ? radius - pointPaint.getStrokeWidth() / 2 : radius, pointPaint);
    }
}
