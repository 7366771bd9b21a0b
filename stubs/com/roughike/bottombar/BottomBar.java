// Stand-in for the BottomBar library (com.roughike.bottombar), which no registry serves here: only the members this app calls.
package com.roughike.bottombar;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import org.xmlpull.v1.XmlPullParser;

/**
 * A row of equal-width tabs (icon above title) at the bottom of a screen; one tab is selected at a
 * time. The tabs come from an XML resource, given in the layout as app:bb_tabXmlResource or by
 * setItems, of the form
 * <pre>
 * &lt;tabs&gt;
 *     &lt;tab id="@+id/tab_home" icon="@drawable/..." title="首页"
 *          activeColor="#ff0000" inActiveColor="@color/..."/&gt;
 * &lt;/tabs&gt;
 * </pre>
 * where the colours are optional. The first tab starts selected.
 */
public class BottomBar extends LinearLayout {

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";
    private static final int DEFAULT_INACTIVE_COLOR = 0xFF999999;

    private OnTabSelectListener onTabSelectListener;
    private int currentTabId = View.NO_ID;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        int xmlRes = attrs != null ? attrs.getAttributeResourceValue(APP_NS, "bb_tabXmlResource", 0) : 0;
        if (xmlRes != 0) {
            setItems(xmlRes);
        }
    }

    /**
     * Replaces the tabs with those of this XML resource and selects the first one.
     *
     * @throws IllegalArgumentException when the resource cannot be read
     */
    public void setItems(int xmlRes) {
        removeAllViews();
        currentTabId = View.NO_ID;
        int defaultActive = themeColor(android.R.attr.colorAccent, 0xFFE64340);
        XmlResourceParser parser = getResources().getXml(xmlRes);
        try {
            int event;
            while ((event = parser.next()) != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG && "tab".equals(parser.getName())) {
                    int id = parser.getAttributeResourceValue(null, "id", View.NO_ID);
                    int icon = parser.getAttributeResourceValue(null, "icon", 0);
                    int titleRes = parser.getAttributeResourceValue(null, "title", 0);
                    CharSequence title = titleRes != 0 ? getResources().getText(titleRes)
                            : parser.getAttributeValue(null, "title");
                    int active = color(parser, "activeColor", defaultActive);
                    int inactive = color(parser, "inActiveColor", DEFAULT_INACTIVE_COLOR);
                    addView(createTab(id, icon, title, active, inactive),
                            new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot read the BottomBar tab XML " + xmlRes, e);
        } finally {
            parser.close();
        }
        if (getChildCount() > 0) {
            select(getChildAt(0).getId(), false);
        }
    }

    /**
     * Sets the listener and tells it the tab selected now, if any (so the first screen can be
     * shown from the same place as later switches).
     */
    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.onTabSelectListener = listener;
        if (listener != null && currentTabId != View.NO_ID) {
            listener.onTabSelected(currentTabId);
        }
    }

    /** Selects the tab with this id (and tells the listener if it changed). */
    public void selectTabWithId(int tabId) {
        select(tabId, true);
    }

    private void select(int tabId, boolean notify) {
        View tab = findTab(tabId);
        if (tab == null || tabId == currentTabId) {
            return;
        }
        currentTabId = tabId;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            applyState(child, child == tab);
        }
        if (notify && onTabSelectListener != null) {
            onTabSelectListener.onTabSelected(tabId);
        }
    }

    private View findTab(int tabId) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getId() == tabId) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private View createTab(int id, int icon, CharSequence title, int active, int inactive) {
        float density = getResources().getDisplayMetrics().density;
        LinearLayout tab = new LinearLayout(getContext());
        tab.setId(id);
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        int pad = (int) (6 * density);
        tab.setPadding(0, pad, 0, pad);
        tab.setTag(new int[]{active, inactive});
        ImageView iconView = new ImageView(getContext());
        if (icon != 0) {
            iconView.setImageResource(icon);
        }
        int size = (int) (24 * density);
        tab.addView(iconView, new LayoutParams(size, size));
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        titleView.setSingleLine(true);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = (int) (2 * density);
        tab.addView(titleView, lp);
        tab.setOnClickListener(v -> selectTabWithId(v.getId()));
        applyState(tab, false);
        return tab;
    }

    private static void applyState(View tab, boolean selected) {
        int[] colors = (int[]) tab.getTag();
        int color = selected ? colors[0] : colors[1];
        tab.setSelected(selected);
        LinearLayout group = (LinearLayout) tab;
        ((ImageView) group.getChildAt(0)).setColorFilter(color, PorterDuff.Mode.SRC_IN);
        ((TextView) group.getChildAt(1)).setTextColor(color);
    }

    private int color(XmlResourceParser parser, String name, int fallback) {
        int res = parser.getAttributeResourceValue(null, name, 0);
        if (res != 0) {
            return ContextCompat.getColor(getContext(), res);
        }
        String value = parser.getAttributeValue(null, name);
        if (value != null) {
            try {
                return Color.parseColor(value);
            } catch (IllegalArgumentException ignored) {
                // Falls back below.
            }
        }
        return fallback;
    }

    private int themeColor(int attr, int fallback) {
        TypedArray a = getContext().obtainStyledAttributes(new int[]{attr});
        try {
            return a.getColor(0, fallback);
        } finally {
            a.recycle();
        }
    }
}
