// Stand-in for the XPopup library, which no registry serves here: only the members this app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * A popup whose content sits in the middle of the screen. The content is inflated from
 * getImplLayoutId(), or built in code by createImplView() when that id is 0.
 */
public class CenterPopupView extends BasePopupView {

    /** A layout that replaces the subclass's default one; 0 means "use getImplLayoutId's own". */
    protected int bindLayoutId;

    /** Holds the inflated content, centred, with rounded white corners. */
    protected FrameLayout centerPopupContainer;

    private boolean contentAdded;

    public CenterPopupView(@NonNull Context context) {
        super(context);
        centerPopupContainer = new FrameLayout(context);
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFFFFFFF);
        bg.setCornerRadius(12 * density);
        centerPopupContainer.setBackground(bg);
        centerPopupContainer.setClipToOutline(true);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        int margin = (int) (36 * density);
        lp.leftMargin = margin;
        lp.rightMargin = margin;
        addView(centerPopupContainer, lp);
    }

    /** The layout of the content; 0 lets createImplView() build it in code. */
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    /** Builds the content in code when getImplLayoutId() is 0; null leaves the popup empty. */
    protected View createImplView() {
        return null;
    }

    /**
     * Inflates the content into the centred container. Only the first call does anything.
     */
    @Override
    protected void addInnerContent() {
        if (contentAdded) {
            return;
        }
        contentAdded = true;
        int layoutId = getImplLayoutId();
        View content = layoutId != 0
                ? LayoutInflater.from(getContext()).inflate(layoutId, centerPopupContainer, false)
                : createImplView();
        if (content != null) {
            centerPopupContainer.addView(content);
        }
    }

    @Override
    protected View getPopupContentView() {
        return centerPopupContainer;
    }
}
