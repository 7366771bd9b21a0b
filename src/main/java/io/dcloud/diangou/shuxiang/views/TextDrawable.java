package io.dcloud.diangou.shuxiang.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A label with an icon (android:drawableTop and the like), used for the targets of the share
 * sheet. Icons larger than 48dp are scaled down, keeping their aspect ratio, so large artwork
 * does not blow up the row; text and icon are centred.
 */
public class TextDrawable extends AppCompatTextView {

    private static final int MAX_ICON_DP = 48;

    public TextDrawable(Context context) {
        this(context, null);
    }

    public TextDrawable(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TextDrawable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        fitDrawables();
    }

    private void fitDrawables() {
        Drawable[] relative = getCompoundDrawablesRelative();
        Drawable[] absolute = getCompoundDrawables();
        Drawable start = relative[0] != null ? relative[0] : absolute[0];
        Drawable end = relative[2] != null ? relative[2] : absolute[2];
        int max = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, MAX_ICON_DP,
                getResources().getDisplayMetrics());
        setCompoundDrawablesRelative(fit(start, max), fit(absolute[1], max), fit(end, max), fit(absolute[3], max));
    }

    private static Drawable fit(Drawable drawable, int max) {
        if (drawable == null) {
            return null;
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        if (width <= 0 || height <= 0) {
            // Shapes and colours have no size of their own.
            width = max;
            height = max;
        } else if (width > max || height > max) {
            float scale = Math.min(max / (float) width, max / (float) height);
            width = Math.round(width * scale);
            height = Math.round(height * scale);
        }
        drawable.setBounds(0, 0, width, height);
        return drawable;
    }
}
