/*
 * Offers a fixed list of refund reasons in a bottom sheet and reports the one the user taps. The
 * constructor fills six reasons, showDialog binds them to a single-column RecyclerView, and a tap
 * passes the reason string to OnReasonSelectedListener before dismissing. It extends the framework
 * AlertDialog, not the AppCompat one.
 */
package io.dcloud.diangou.shuxiang.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.adapter.TextAdapter;

import java.util.ArrayList;

public class RefundReasonDialog2 extends AlertDialog {
    /**
     * The list order is the display order. The last entry is the catch-all choice.
     */
    private ArrayList<String> reasons = new ArrayList<>();
    private OnReasonSelectedListener listener;
    private RecyclerView reasonList;
    private TextAdapter reasonAdapter;

    public RefundReasonDialog2(Context context) {
        super(context);
        // The reasons are filled once per instance, so showing the same dialog again does not
        // duplicate them.
        reasons.add("多拍/拍错/不想要");
        reasons.add("快递一直未送到");
        reasons.add("未按约定时间发货");
        reasons.add("配送时间太长");
        reasons.add("空包裹/少货");
        reasons.add("其他");
    }

    public void showDialog() {
        show();
        Window window = getWindow();
        window.setContentView(R.layout.dialog_refund_reason);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(lp);

        
        reasonAdapter = new TextAdapter(R.layout.item_select_text);
        reasonList = window.findViewById(R.id.rv_refund_reason);
        reasonList.setLayoutManager(new LinearLayoutManager(getContext()));
        reasonList.setAdapter(reasonAdapter);
        // The adapter receives the same list object, so each row maps directly to one reason.
        reasonAdapter.setList(reasons);
        reasonAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Without a listener, a tap neither reports nor closes the dialog.
            if (listener != null) {
                // The item is the reason string as listed above, and it is passed on unchanged.
                String item = (String) adapter.getItem(position);
                listener.onReasonSelected(item);
                dismiss();
            }
        });
    }

    public RefundReasonDialog2 setListener(OnReasonSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnReasonSelectedListener {
        void onReasonSelected(String reason);
    }
}
