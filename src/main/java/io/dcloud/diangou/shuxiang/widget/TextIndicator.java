/*
 * Shows a banner's position as "n/total" in a rounded, translucent pill. The banner library takes
 * the view from getView and places it with getParams. It then reports the page count through
 * initIndicatorCount and each selection through onPageSelected, and both of these rewrite the text
 * through showPage. Scroll progress is ignored.
 */
package io.dcloud.diangou.shuxiang.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.to.aboomy.banner.Indicator;

/**
 * Banner indicator of the product gallery: "current/total" in a dark pill at the bottom right.
 */
public class TextIndicator extends AppCompatTextView implements Indicator {

    private static final int MARGIN_DP = 12;
    private static final int COLOR_BACKGROUND = Color.parseColor("#66000000");

    /**
     * Set only by initIndicatorCount and never negative; showPage divides by it.
     */
    private int pageCount;

    public TextIndicator(Context context) {
        this(context, null);
    }

    public TextIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        setGravity(Gravity.CENTER);
        // The float-to-int cast truncates, so 10dp at density 1.5 gives 15 px and 3dp gives 4 px.
        int horizontal = (int) dp(10);
        int vertical = (int) dp(3);
        setPadding(horizontal, vertical, horizontal, vertical);
        GradientDrawable background = new GradientDrawable();
        background.setColor(COLOR_BACKGROUND);
        // A 20dp radius is more than half the height of one line of 12sp text plus 6dp of padding,
        // so the ends come out fully round.
        background.setCornerRadius(dp(20));
        setBackground(background);
    }

    @Override
    public View getView() {
        // The indicator is its own view, added to the banner as is.
        return this;
    }

    @Override
    public RelativeLayout.LayoutParams getParams() {
        // Sized to its text and pinned to the banner's bottom-right corner, 12dp in from both
        // edges.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        int margin = (int) dp(MARGIN_DP);
        params.bottomMargin = margin;
        params.rightMargin = margin;
        return params;
    }

    @Override
    public void initIndicatorCount(int pagerCount) {
        // Negative counts count as zero, and then the view is GONE.
        pageCount = Math.max(pagerCount, 0);
        setVisibility(pageCount > 0 ? VISIBLE : GONE);
        // Each new count starts the text at the first page.
        showPage(0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        showPage(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void showPage(int position) {
        // This guard keeps floorMod from dividing by zero.
        if (pageCount == 0) {
            setText("");
            return;
        }
        // floorMod wraps positions outside 0..count-1: position 7 of 5 gives 2, shown as "3/5",
        // and -1 gives 4, shown as "5/5".
        setText((Math.floorMod(position, pageCount) + 1) + "/" + pageCount);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
