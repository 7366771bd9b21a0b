// Stand-in for the Banner library (com.to.aboomy.banner), which no registry serves here: only the members this app calls.
package com.to.aboomy.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A looping, auto-playing image banner. Pages come from setPages(list), each made by the
 * HolderCreator; an optional Indicator is laid over them. Auto-play pauses while the banner is
 * touched, detached or hidden, and runs only with more than one page.
 */
public class Banner extends RelativeLayout {

    /** Delay between automatic page turns. */
    private static final long AUTO_TURNING_TIME = 3000;
    /** How many copies of the list the adapter pretends to have, so the user can swipe both ways. */
    private static final int LOOP_COPIES = 1000;

    private final ViewPager viewPager;
    private final List<Object> items = new ArrayList<>();
    private HolderCreator holderCreator;
    private Indicator indicator;
    private boolean touching;

    private final Runnable autoTurn = new Runnable() {
        @Override
        public void run() {
            if (items.size() > 1 && !touching) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            }
            postDelayed(this, AUTO_TURNING_TIME);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (indicator != null && !items.isEmpty()) {
                    indicator.onPageScrolled(position % items.size(), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (indicator != null && !items.isEmpty()) {
                    indicator.onPageSelected(position % items.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (indicator != null) {
                    indicator.onPageScrollStateChanged(state);
                }
            }
        });
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Lays the indicator over the pages, replacing any earlier one.
     */
    public Banner setIndicator(Indicator indicator) {
        if (this.indicator != null && this.indicator.getView() != null) {
            removeView(this.indicator.getView());
        }
        this.indicator = indicator;
        if (indicator != null && indicator.getView() != null) {
            View view = indicator.getView();
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            LayoutParams params = indicator.getParams();
            if (params == null) {
                params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params.addRule(ALIGN_PARENT_BOTTOM);
                params.addRule(CENTER_HORIZONTAL);
            }
            addView(view, params);
            indicator.initIndicatorCount(items.size());
        }
        return this;
    }

    /** Sets the factory of page views; call before setPages. */
    public Banner setHolderCreator(HolderCreator holderCreator) {
        this.holderCreator = holderCreator;
        return this;
    }

    /**
     * Shows these items, one page each, starting at the first; null or empty clears the banner.
     */
    public void setPages(List<?> pages) {
        items.clear();
        if (pages != null) {
            items.addAll(pages);
        }
        viewPager.setAdapter(new LoopAdapter());
        int start = items.size() > 1 ? items.size() * (LOOP_COPIES / 2) : 0;
        viewPager.setCurrentItem(start, false);
        if (indicator != null) {
            indicator.initIndicatorCount(items.size());
        }
        restartAutoTurning();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
            removeCallbacks(autoTurn);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
            restartAutoTurning();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAutoTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoTurn);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) {
            restartAutoTurning();
        } else {
            removeCallbacks(autoTurn);
        }
    }

    private void restartAutoTurning() {
        removeCallbacks(autoTurn);
        if (items.size() > 1 && isAttachedToWindow()) {
            postDelayed(autoTurn, AUTO_TURNING_TIME);
        }
    }

    /** Maps the many looped positions onto the real items. */
    private class LoopAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return items.size() > 1 ? items.size() * LOOP_COPIES : items.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            int index = position % items.size();
            View view = holderCreator != null
                    ? holderCreator.createView(container.getContext(), index, items.get(index))
                    : new View(container.getContext());
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
