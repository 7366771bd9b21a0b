// Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which no registry serves here: only the members this app calls.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A bottom sheet with up to three linked wheels: turning the first refills the second, turning the
 * second refills the third. Made by OptionsPickerBuilder.build(); items show their toString().
 */
public class OptionsPickerView<T> {

    private final OptionsPickerBuilder.PickerOptions options;
    private final LinearLayout contentView;
    private final WheelView[] wheels = new WheelView[3];
    private List<T> options1Items = Collections.emptyList();
    private List<? extends List<T>> options2Items;
    private List<? extends List<? extends List<T>>> options3Items;
    private Dialog dialog;

    public OptionsPickerView(OptionsPickerBuilder.PickerOptions options) {
        this.options = options;
        Context context = options.context;
        contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setBackgroundColor(options.bgColor);

        LinearLayout wheelRow = new LinearLayout(context);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < wheels.length; i++) {
            WheelView wheel = new WheelView(context);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    options.contentTextSize, context.getResources().getDisplayMetrics()));
            wheel.setCenterColor(options.textColorCenter);
            wheel.setDividerColor(options.dividerColor);
            wheel.setVisibleCount(options.itemVisibleCount);
            wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            wheels[i] = wheel;
        }
        wheels[0].setOnItemSelectedListener((wheel, index) -> refillFrom(1));
        wheels[1].setOnItemSelectedListener((wheel, index) -> refillFrom(2));

        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(options.layoutRes, contentView, false);
            contentView.addView(custom);
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
        }
        contentView.addView(wheelRow, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Two linked wheels. */
    public void setPicker(List<T> options1Items, List<? extends List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    /** Three linked wheels: options2Items.get(i) belongs to options1Items.get(i), and so on. */
    public void setPicker(List<T> options1Items, List<? extends List<T>> options2Items,
                          List<? extends List<? extends List<T>>> options3Items) {
        this.options1Items = options1Items != null ? options1Items : Collections.emptyList();
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        wheels[1].setVisibility(options2Items != null ? View.VISIBLE : View.GONE);
        wheels[2].setVisibility(options3Items != null ? View.VISIBLE : View.GONE);
        wheels[0].setItems(texts(this.options1Items));
        refillFrom(1);
    }

    /** Slides the picker up from the bottom of the screen. */
    public void show() {
        // This stub always shows the picker in a Dialog, whereas the library by default adds it to
        // the activity's decor view and uses a dialog only when built with isDialog(true).
        if (dialog == null) {
            dialog = new Dialog(options.context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(contentView);
            dialog.setCanceledOnTouchOutside(options.cancelable);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                window.setWindowAnimations(android.R.style.Animation_InputMethod);
            }
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Hands the wheels' current positions to the OnOptionsSelectListener. */
    public void returnData() {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheels[0].getSelected(),
                    wheels[1].getSelected(), wheels[2].getSelected(), contentView);
        }
    }

    private void refillFrom(int level) {
        int first = wheels[0].getSelected();
        if (level <= 1) {
            // Setting new items here puts the second wheel back on its first item; the library
            // instead keeps the second wheel's position, capped at the new list's last index.
            wheels[1].setItems(options2Items != null && first < options2Items.size()
                    ? texts(options2Items.get(first)) : null);
        }
        int second = wheels[1].getSelected();
        List<? extends List<T>> thirdLevel = options3Items != null && first < options3Items.size()
                ? options3Items.get(first) : null;
        wheels[2].setItems(thirdLevel != null && second < thirdLevel.size() ? texts(thirdLevel.get(second)) : null);
    }

    private static List<String> texts(List<?> items) {
        List<String> result = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                result.add(item == null ? "" : item.toString());
            }
        }
        return result;
    }
}
