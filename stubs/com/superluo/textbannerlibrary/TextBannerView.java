// Stand-in for the TextBannerView library (com.superluo.textbannerlibrary), which no registry serves here: only the members this app calls.
package com.superluo.textbannerlibrary;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * One line of text that rolls up to the next entry of a list every few seconds, e.g. rotating
 * search hints. Rolling runs between startViewAnimator() and stopViewAnimator() and only with
 * more than one entry.
 */
public class TextBannerView extends RelativeLayout {

    private static final int INTERVAL = 3000;
    private static final long ANIMATION_DURATION = 500;
    private static final int TEXT_COLOR = 0xFF999999;
    private static final float TEXT_SIZE_SP = 14f;

    private final ViewFlipper viewFlipper;
    private List<String> datas;
    private ITextBannerItemClickListener itemClickListener;
    private int position;
    private boolean started;

    private final Runnable rollNext = new Runnable() {
        @Override
        public void run() {
            if (datas == null || datas.size() < 2) {
                return;
            }
            position = (position + 1) % datas.size();
            TextView next = (TextView) viewFlipper.getChildAt((viewFlipper.getDisplayedChild() + 1) % 2);
            bind(next, position);
            viewFlipper.showNext();
            postDelayed(this, INTERVAL);
        }
    };

    public TextBannerView(Context context) {
        this(context, null);
    }

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewFlipper = new ViewFlipper(context);
        viewFlipper.setInAnimation(slide(1f, 0f));
        viewFlipper.setOutAnimation(slide(0f, -1f));
        // Two text views take turns: the hidden one gets the next entry before it rolls in.
        viewFlipper.addView(newTextView(context));
        viewFlipper.addView(newTextView(context));
        addView(viewFlipper, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows the first entry of the list; a running roll continues with the new list.
     */
    public void setDatas(List<String> datas) {
        this.datas = datas;
        position = 0;
        TextView current = (TextView) viewFlipper.getCurrentView();
        bind(current, 0);
        if (started) {
            startViewAnimator();
        }
    }

    public List<String> getDatas() {
        return datas;
    }

    /** The entry on screen now, or "" when there is none. */
    public String getBannerTitle() {
        if (datas == null || datas.isEmpty()) {
            return "";
        }
        return datas.get(position % datas.size());
    }

    public void setItemOnClickListener(ITextBannerItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /** Starts (or restarts) rolling; with fewer than two entries the text stays still. */
    public void startViewAnimator() {
        started = true;
        removeCallbacks(rollNext);
        if (datas != null && datas.size() > 1) {
            postDelayed(rollNext, INTERVAL);
        }
    }

    /** Stops rolling; the current entry stays on screen. */
    public void stopViewAnimator() {
        started = false;
        removeCallbacks(rollNext);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(rollNext);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started) {
            startViewAnimator();
        }
    }

    private void bind(TextView view, int index) {
        if (datas == null || datas.isEmpty()) {
            view.setText("");
            view.setTag(null);
            return;
        }
        view.setText(datas.get(index));
        view.setTag(index);
    }

    private TextView newTextView(Context context) {
        TextView view = new TextView(context);
        view.setTextColor(TEXT_COLOR);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
        view.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setOnClickListener(this::onTextClick);
        return view;
    }

    private void onTextClick(View v) {
        Object tag = v.getTag();
        if (itemClickListener != null && tag instanceof Integer) {
            int index = (Integer) tag;
            itemClickListener.onItemClick(datas.get(index), index);
        } else {
            // Without a listener the tap goes to the banner's own click listener, if any.
            performClick();
        }
    }

    private static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIMATION_DURATION);
        return animation;
    }
}
