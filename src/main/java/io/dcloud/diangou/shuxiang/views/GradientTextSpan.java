/*
 * Measures the spanned text with the line's paint and then draws it itself through a
 * LinearGradient shader, so the span supplies its own width and line metrics.
 */
package io.dcloud.diangou.shuxiang.views;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

/**
 * Paints the spanned text with a horizontal gradient from startColor at its left edge to endColor
 * at its right edge. The spanned text stays on one line.
 */
public class GradientTextSpan extends ReplacementSpan {

    private final int startColor;
    private final int endColor;

    public GradientTextSpan(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Copying the paint's metrics keeps the line height unchanged by the span; fm is null when
        // only the width is requested.
        if (fm != null) {
            Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
            fm.ascent = metrics.ascent;
            fm.descent = metrics.descent;
            fm.top = metrics.top;
            fm.bottom = metrics.bottom;
            fm.leading = metrics.leading;
        }
        // Rounded up so the drawn text is not clipped, e.g. 40.2 px gives 41.
        return (int) Math.ceil(paint.measureText(text, start, end));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        float width = paint.measureText(text, start, end);
        Shader previous = paint.getShader();
        // The gradient spans exactly the text width starting at x, with both y values 0, so it is
        // purely horizontal.
        paint.setShader(new LinearGradient(x, 0, x + width, 0, startColor, endColor, Shader.TileMode.CLAMP));
        canvas.drawText(text, start, end, x, y, paint);
        // The paint is shared with the rest of the line, so its shader is put back.
        paint.setShader(previous);
    }
}
