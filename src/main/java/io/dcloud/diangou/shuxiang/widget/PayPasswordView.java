/*
 * Draws a row of six cells in one rounded frame and puts a dot in each of the first N cells, where
 * N is set from outside by setPassWordLength. onMeasure asks for six 46dp cells plus padding, and
 * for a height no taller than one cell. onDraw rebuilds the frame rectangle from the current size
 * on every pass and splits it evenly, so the cells follow whatever size the parent grants. The dot
 * count is the only state, and a change to it triggers a redraw.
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

/**
 * The six-cell frame above the pay password keypad. It holds no digits: the dialog tells it how
 * many were entered with {@link #setPassWordLength(int)}, and that many cells show a dot.
 */
public class PayPasswordView extends View {

    private static final int CELL_COUNT = 6;
    private static final int CELL_SIZE_DP = 46;
    private static final int CORNER_DP = 4;
    private static final int DOT_DP = 5;
    private static final int COLOR_FRAME = Color.parseColor("#FFDDDDDD");
    private static final int COLOR_DOT = Color.parseColor("#FF333333");

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF frame = new RectF();
    /**
     * Count of dots drawn, starting at 0; setPassWordLength keeps it within 0..CELL_COUNT.
     */
    private int passwordLength;

    public PayPasswordView(Context context) {
        this(context, null);
    }

    public PayPasswordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayPasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        framePaint.setStyle(Paint.Style.STROKE);
        // The 1dp stroke width is also read back in onDraw to inset the frame.
        framePaint.setStrokeWidth(dp(1));
        framePaint.setColor(COLOR_FRAME);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(COLOR_DOT);
    }

    /**
     * Number of digits entered, clamped to 0..6.
     */
    public void setPassWordLength(int length) {
        // For example, 9 becomes 6 and -2 becomes 0.
        int clamped = Math.max(0, Math.min(CELL_COUNT, length));
        // An unchanged count skips invalidate, so no redraw happens.
        if (clamped != passwordLength) {
            passwordLength = clamped;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float cell = dp(CELL_SIZE_DP);
        // At density 2 the wanted width is 6 * 92 = 552 px plus padding; resolveSize lets an
        // AT_MOST parent shrink it and an EXACTLY parent replace it.
        int width = resolveSize((int) (cell * CELL_COUNT) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        // Square cells that share the width.
        float cellForWidth = (width - getPaddingLeft() - getPaddingRight()) / (float) CELL_COUNT;
        // With a 480 px width and no padding, each cell gets 80 px, so the height asks for min(92,
        // 80) = 80 and the cells stay square when the row is narrowed.
        int height = resolveSize((int) Math.min(cell, cellForWidth) + getPaddingTop() + getPaddingBottom(),
                heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the rectangle edge, so half its width is pulled in on every
        // side to keep it from being clipped at the view bounds.
        float inset = framePaint.getStrokeWidth() / 2;
        frame.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        // Padding larger than the view leaves an empty or negative rectangle; nothing is drawn
        // then.
        if (frame.width() <= 0 || frame.height() <= 0) {
            return;
        }
        float corner = dp(CORNER_DP);
        canvas.drawRoundRect(frame, corner, corner, framePaint);
        float cellWidth = frame.width() / CELL_COUNT;
        // Five inner dividers for six cells; the outer edges come from the rounded rectangle.
        for (int i = 1; i < CELL_COUNT; i++) {
            float x = frame.left + cellWidth * i;
            canvas.drawLine(x, frame.top, x, frame.bottom, framePaint);
        }
        // The radius is 5dp, capped at a quarter of the smaller of cell width and height; at
        // density 3 with 40 px cells that is min(15, 10) = 10 px.
        float radius = Math.min(dp(DOT_DP), Math.min(cellWidth, frame.height()) / 4);
        for (int i = 0; i < passwordLength; i++) {
            // Dot i is centred at (i + 0.5) cell widths from the frame's left edge.
            canvas.drawCircle(frame.left + cellWidth * (i + 0.5f), frame.centerY(), radius, dotPaint);
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
