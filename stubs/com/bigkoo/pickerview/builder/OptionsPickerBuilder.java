// Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which no registry serves here: only the members this app calls.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/**
 * Collects the look of an options picker, then build() makes it.
 */
public class OptionsPickerBuilder {

    /** The options a picker is built with. */
    public static class PickerOptions {
        public final Context context;
        public final OnOptionsSelectListener optionsSelectListener;
        public int layoutRes;
        public CustomListener customListener;
        /** Rows shown at once (odd numbers keep one row centred). */
        public int itemVisibleCount = 7;
        /** Row height as a multiple of the text height. */
        public float lineSpacingMultiplier = 1.6f;
        public int dividerColor = 0xFFD5D5D5;
        public int textColorCenter = 0xFF2A2A2A;
        /** Text size in sp. */
        public int contentTextSize = 18;
        public int bgColor = 0xFFFFFFFF;
        /** Whether a tap above the sheet closes it. */
        public boolean cancelable = true;

        PickerOptions(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.optionsSelectListener = listener;
        }
    }

    private final PickerOptions options;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        options = new PickerOptions(context, listener);
    }

    /**
     * Puts a layout of the caller's above the wheels (e.g. a title bar with a confirm button); the
     * listener gets the inflated view to wire it up.
     */
    public OptionsPickerBuilder setLayoutRes(int res, CustomListener listener) {
        options.layoutRes = res;
        options.customListener = listener;
        return this;
    }

    public OptionsPickerBuilder setItemVisibleCount(int count) {
        options.itemVisibleCount = count;
        return this;
    }

    public OptionsPickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        options.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int dividerColor) {
        options.dividerColor = dividerColor;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int textColorCenter) {
        options.textColorCenter = textColorCenter;
        return this;
    }

    /** Wheel text size in sp. */
    public OptionsPickerBuilder setContentTextSize(int textSizeContent) {
        options.contentTextSize = textSizeContent;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(options);
    }
}
