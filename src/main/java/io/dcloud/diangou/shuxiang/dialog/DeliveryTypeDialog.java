/*
 * A bottom-sheet dialog listing delivery options. create() stores the list, and display() shows
 * the window, installs the layout and binds the list to an adapter. Tapping an item hands the
 * chosen option to the listener and closes the dialog, while the close icon dismisses it without a
 * selection.
 */
package io.dcloud.diangou.shuxiang.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.adapter.DeliveryTypeAdapter;
import io.dcloud.diangou.shuxiang.bean.DeliveryType;

import java.util.List;

public class DeliveryTypeDialog extends AlertDialog {

    private DeliveryTypeAdapter adapter;

    private OnDeliveryTypeSelectListener listener;

    private List<DeliveryType> deliveryTypes;

    /**
     * The constructor is private so instances come from create(); the list is held as given and
     * only handed to the adapter in display().
     */
    private DeliveryTypeDialog(Context context, List<DeliveryType> deliveryTypes) {
        super(context);
        this.deliveryTypes = deliveryTypes;
    }

    public static DeliveryTypeDialog create(Context context, List<DeliveryType> deliveryTypes){
        return new DeliveryTypeDialog(context, deliveryTypes);
    }

    public void display() {
        // show() comes before setContentView so the window exists before its content is replaced
        // with the custom layout.
        show();
        Window window = getWindow();
        window.setContentView(R.layout.dialog_delivery_type);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(layoutParams);

         // 点击关闭
        window.findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
        });
        RecyclerView deliveryTypeRV = window.findViewById(R.id.rv_delivery_type);
        deliveryTypeRV.setAdapter(adapter = new DeliveryTypeAdapter(R.layout.item_delivery_type));
        deliveryTypeRV.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setList(deliveryTypes);
        // With no listener set, a tap neither reports nor dismisses, so the dialog stays open; the
        // lambda's adapter parameter is the clicked adapter, whose item at that position is cast
        // to DeliveryType.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if(listener != null){
                listener.onSelected((DeliveryType) adapter.getItem(position));
                dismiss();
            }
        });
    }

    /**
     * Returns this so the call can be chained after create(); it must be set before a tap for the
     * choice to be reported.
     */
    public DeliveryTypeDialog setOnDeliveryTypeSelectListener(OnDeliveryTypeSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnDeliveryTypeSelectListener {
        void onSelected(DeliveryType deliveryType);
    }

}
