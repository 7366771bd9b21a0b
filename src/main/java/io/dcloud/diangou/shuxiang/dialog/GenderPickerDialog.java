/*
 * A bottom-sheet dialog with one snapping wheel of two entries, 女 at position 0 and 男 at position
 * 1. display() builds the views and scrolls to 女. The confirm button reports the wheel's picked
 * position to the listener, and the switch icon toggles an on/off image. scrollToGender uses
 * fields assigned in display(), so it must be called after it.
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

/**
 * 性别选择器
 */
public class GenderPickerDialog
        extends androidx.appcompat.app.AlertDialog
        implements PickerLayoutManager.OnPickerScrollListener, View.OnClickListener {

    private OnGenderSelectedListener listener;

    private RecyclerView genderRecycler;

    private ImageView switchView;
    private GenderPickerAdapter adapter;

    /**
     * Flipped by each tap on the switch icon, which swaps its drawable to match.
     */
    private boolean switchOn;
    private PickerLayoutManager manager;

    public GenderPickerDialog(@androidx.annotation.NonNull Context context) {
        super(context);
    }

    private void toggleSwitch() {
        switchOn = !switchOn;
        switchView.setImageResource(switchOn ? R.drawable.switch_on : R.drawable.switch_off);
    }

    public void display() {
        // show() runs first so the window exists before its content is replaced with the custom
        // layout and its views are looked up.
        show();
        Window window = getWindow();
        window.setContentView(R.layout.dialog_gender);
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

        genderRecycler = window.findViewById(R.id.rv_gender);

        adapter = new GenderPickerAdapter(R.layout.picker_item);

        ArrayList<String> items = new ArrayList<>(2);
        items.add("女");
        items.add("男");
        adapter.setList(items);
        manager = new PickerLayoutManager.PickerLayoutManagerBuilder(getContext()).build();

        genderRecycler.setLayoutManager(manager);
        genderRecycler.setAdapter(adapter);
        // Gender 1 maps to position 0, so the wheel opens on 女.
        scrollToGender(1);
        manager.setOnPickerListener(this);
    }

    public interface OnGenderSelectedListener {
        void onGenderSelected(androidx.appcompat.app.AlertDialog dialog, int position);
    }

    public GenderPickerDialog setOnGenderSelectedListener(OnGenderSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The argument is 1-based and clamped into the list: 1 gives 女, 2 gives 男, 0 gives 女 and 5
     * gives 男. The listener instead receives a 0-based position, so 0 means 女 and 1 means 男.
     */
    public GenderPickerDialog scrollToGender(int gender) {
        int i = gender - 1;
        if (i < 0) {
            i = 0;
        } else if (i > adapter.getItemCount() - 1) {
            i = adapter.getItemCount() - 1;
        }
        genderRecycler.scrollToPosition(i);
        return this;
    }

    @Override
    public void onPicked(RecyclerView recyclerView, int position) {
        // Each pick replaces the adapter's data with the same two entries; the picked position is
        // not read here.
        ArrayList<String> items = new ArrayList<>();
        items.add("女");
        items.add("男");
        adapter.setList(items);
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
                if (listener != null) {
                    listener.onGenderSelected(
                            this,
                            manager.getPickedPosition());
                }
                break;
            }
        }
    }

    private static final class GenderPickerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private GenderPickerAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_picker_name, item);
        }
    }
}
