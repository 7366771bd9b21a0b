/*
 * Bottom dialog that lists refund reasons and reports the one tapped. The constructor fills a
 * fixed list of two reasons. showDialog shows the dialog, replaces the content with
 * dialog_refund_reason, styles the window and fills a RecyclerView through TextAdapter. A tap
 * passes the reason text and its position to OnReasonSelectListener and then dismisses.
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
import io.dcloud.diangou.shuxiang.adapter.TextAdapter;

import java.util.ArrayList;

public class RefundReasonDialog extends AlertDialog {
    private RecyclerView recyclerView;
    private TextAdapter adapter;
    /**
     * Positions 0 and 1 follow the order in which the constructor adds the reasons.
     */
    private ArrayList<String> reasons = new ArrayList<>();

    public RefundReasonDialog(Context context) {
        super(context);
        reasons.add("未收到货");
        reasons.add("已收到货");

    }


    public void showDialog() {
        show();
        Window window = getWindow();
        window.setContentView(R.layout.dialog_refund_reason);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Assigning flags replaces every existing window flag with FLAG_DIM_BEHIND alone.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(lp);

        adapter = new TextAdapter(R.layout.item_goods_state);
        recyclerView = window.findViewById(R.id.rv_refund_reason);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        adapter.setList(reasons);

        // The lambda's adapter parameter shadows the field and is the adapter that fired the
        // click. Without a listener, taps do nothing and the dialog stays open.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (listener != null) {
                // getItem returns Object; the cast holds because the list contains only strings.
                String reason = (String) adapter.getItem(position);
                listener.onReasonSelected(reason, position);
                dismiss();
            }
        });

    }


    public interface OnReasonSelectListener {
        void onReasonSelected(String label, int position);

    }

    private OnReasonSelectListener listener;

    /**
     * Returns this for chaining. The click reads the field when tapped, so the listener may be set
     * after showDialog.
     */
    public RefundReasonDialog setListener(OnReasonSelectListener listener) {
        this.listener = listener;
        return this;
    }
}
