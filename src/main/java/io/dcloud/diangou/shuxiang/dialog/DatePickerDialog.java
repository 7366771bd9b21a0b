/*
 * A bottom-sheet dialog with three snapping wheels for year, month and day. display() creates the
 * views and adapters, fills the lists and scrolls to today's date. Year positions are offsets from
 * minYear, and month and day positions are the value minus one, so the scrollTo and set methods
 * and the confirm handler convert in both directions. Picking a year or month rebuilds the day
 * list to that month's length through onPicked. The scroll and set methods use fields assigned in
 * display(), so they must be called after it.
 */
package io.dcloud.diangou.shuxiang.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.other.PickerLayoutManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class DatePickerDialog
        extends androidx.appcompat.app.AlertDialog
        implements PickerLayoutManager.OnPickerScrollListener, View.OnClickListener {

    /**
     * The year range is fixed at construction: from one hundred years before the current year
     * through the current year, 101 entries in all.
     */
    private final int minYear, maxYear;
    /**
     * Flipped by each tap on the switch icon, which swaps its drawable to match.
     */
    private boolean switchOn;

    private RecyclerView yearRecycler, monthRecycler, dayRecycler;
    private ImageView switchView;

    private DatePickerAdapter yearAdapter, monthAdapter, dayAdapter;
    private PickerLayoutManager yearManager, monthManager, dayManager;

    private OnDateSelectedListener listener;

    public DatePickerDialog(@androidx.annotation.NonNull Context context) {
        super(context);
        minYear = Calendar.getInstance().get(Calendar.YEAR) - 100;
        maxYear = Calendar.getInstance().get(Calendar.YEAR);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * show() runs first so the dialog window exists before its content is replaced with the custom
     * layout and its views are looked up.
     */
    public void display() {
        show();
        Window window = getWindow();
        window.setContentView(R.layout.dialog_date);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Assigning flags replaces all window flags with the dim-behind flag alone.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(layoutParams);

        switchView = window.findViewById(R.id.iv_switch);
        switchView.setOnClickListener(this);
        window.findViewById(R.id.right_btn).setOnClickListener(this);
        yearRecycler = window.findViewById(R.id.rv_date_year);
        monthRecycler = window.findViewById(R.id.rv_date_month);
        dayRecycler = window.findViewById(R.id.rv_date_day);
        yearAdapter = new DatePickerAdapter(R.layout.picker_item);
        monthAdapter = new DatePickerAdapter(R.layout.picker_item);
        dayAdapter = new DatePickerAdapter(R.layout.picker_item);

        ArrayList<String> years = new ArrayList<>(10);
        for (int i = minYear; i <= maxYear; i++) {
            years.add(i + " 年");
        }

        ArrayList<String> months = new ArrayList<>(12);
        for (int month = 1; month <= 12; month++) {
            months.add(month + " 月");
        }

        // The initial day count comes from the current month, for example 30 entries in a 30-day
        // month, which matches the day the wheel scrolls to below.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        ArrayList<String> days = new ArrayList<>(daysInMonth);
        for (int day = 1; day <= daysInMonth; day++) {
            days.add(day + " 日");
        }

        yearAdapter.setList(years);
        monthAdapter.setList(months);
        dayAdapter.setList(days);

        yearManager = new PickerLayoutManager.PickerLayoutManagerBuilder(getContext()).build();
        monthManager = new PickerLayoutManager.PickerLayoutManagerBuilder(getContext()).build();
        dayManager = new PickerLayoutManager.PickerLayoutManagerBuilder(getContext()).build();

        yearRecycler.setLayoutManager(yearManager);
        monthRecycler.setLayoutManager(monthManager);
        dayRecycler.setLayoutManager(dayManager);
        yearRecycler.setAdapter(yearAdapter);
        monthRecycler.setAdapter(monthAdapter);
        dayRecycler.setAdapter(dayAdapter);
        // Calendar months are 0-based, hence the +1 to match the 1-based input of scrollToMonth.
        scrollToYear(calendar.get(Calendar.YEAR));
        scrollToMonth(calendar.get(Calendar.MONTH) + 1);
        scrollToDay(calendar.get(Calendar.DATE));
        // Only the year and month wheels report picks, since only they change how many days exist.
        yearManager.setOnPickerListener(this);
        monthManager.setOnPickerListener(this);
    }

    /**
     * Parses the string as a 1-based month, so "03" scrolls to March; non-numeric text throws
     * NumberFormatException.
     */
    public DatePickerDialog setMonth(String month) {
        return scrollToMonth(Integer.parseInt(month));
    }

    public interface OnDateSelectedListener {
        void onCancel(androidx.appcompat.app.AlertDialog dialog);
        void onDateSelected(androidx.appcompat.app.AlertDialog dialog, int year, int month, int day);
    }

    public DatePickerDialog scrollToYear(int year) {
        // Out-of-range years are clamped to the ends rather than rejected: with 101 entries, a
        // year below minYear goes to position 0 and a year after maxYear to position 100.
        int pos = year - minYear;
        if (pos < 0) {
            pos = 0;
        } else if (pos > yearAdapter.getItemCount() - 1) {
            pos = yearAdapter.getItemCount() - 1;
        }
        yearRecycler.scrollToPosition(pos);
        return this;
    }

    public DatePickerDialog scrollToDay(int day) {
        // For example, scrollToDay(31) while the list holds 30 days clamps to position 29, the
        // last day.
        int pos = day - 1;
        if (pos < 0) {
            pos = 0;
        } else if (pos > dayAdapter.getItemCount() - 1) {
            pos = dayAdapter.getItemCount() - 1;
        }
        dayRecycler.scrollToPosition(pos);
        return this;
    }

    public DatePickerDialog scrollToMonth(int month) {
        // Month 1 maps to position 0; months 0 and 13 clamp to positions 0 and 11.
        int pos = month - 1;
        if (pos < 0) {
            pos = 0;
        } else if (pos > monthAdapter.getItemCount() - 1) {
            pos = monthAdapter.getItemCount() - 1;
        }
        monthRecycler.scrollToPosition(pos);
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_switch: {
                toggleSwitch();
                break;
            }
            case R.id.right_btn: {
                // The dialog is passed along and not dismissed here, which leaves closing to the
                // listener.
                if(listener != null){
                    listener.onDateSelected(
                            this,
                            minYear + yearManager.getPickedPosition(),
                            monthManager.getPickedPosition() + 1,
                            dayManager.getPickedPosition() + 1);
                }
                break;
            }
        }
    }

    private void toggleSwitch() {
        switchOn = !switchOn;
        switchView.setImageResource(switchOn ? R.drawable.switch_on : R.drawable.switch_off);
    }

    public DatePickerDialog setYear(String year) {
        return scrollToYear(Integer.parseInt(year));
    }

    public DatePickerDialog setDay(String day) {
        return scrollToDay(Integer.parseInt(day));
    }

    private static final class DatePickerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private DatePickerAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_picker_name, item);
        }
    }

    @Override
    public void onPicked(RecyclerView recyclerView, int position) {
        // Builds a date on the first of the chosen month so that setting it cannot roll over into
        // the next month, as day 31 would in a 30-day month.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        if (recyclerView == yearRecycler) {
            // Calendar months are 0-based, so the month wheel's position is used directly as the
            // month field.
            calendar.set(minYear + position, monthManager.getPickedPosition(), 1);
        } else if(recyclerView == monthRecycler) {
            calendar.set(minYear + yearManager.getPickedPosition(), position, 1);
        }
        // For example, picking February in a non-leap year yields 28, so a 31-entry list is
        // rebuilt; an equal count leaves the list untouched.
        int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if(dayAdapter.getItemCount() != daysInMonth){
            ArrayList<String> days = new ArrayList<>(daysInMonth);
            for (int day = 1; day <= daysInMonth; day++) {
                days.add(day + " 日");
            }
            dayAdapter.setList(days);
        }
    }
}
