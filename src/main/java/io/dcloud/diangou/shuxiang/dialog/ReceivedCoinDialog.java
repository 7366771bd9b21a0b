/*
 * Shows a centred notice with a caller-supplied coin text and a single button that closes it.
 * Outside taps do not close it, while the back key can, since only cancel-on-outside-touch is
 * turned off.
 */
package io.dcloud.diangou.shuxiang.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import io.dcloud.diangou.shuxiang.R;

public class ReceivedCoinDialog extends AlertDialog {
    private String coinText;


    public ReceivedCoinDialog(Context context, String coinText) {
        super(context);
        this.coinText = coinText;

    }




    public void showDialog() {
        show();
        Window window = getWindow();
        window.setContentView(R.layout.dialog_received_coin);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(lp);

        setCanceledOnTouchOutside(false);
        TextView coinTextTV = window.findViewById(R.id.tv_received_coin);
        // The text is shown as given, so the caller formats the amount and wording.
        coinTextTV.setText(coinText);
        // The button only dismisses. There is no listener, so callers that need to react must use
        // the Dialog's own dismiss listener.
        window.findViewById(R.id.btn_take_it).setOnClickListener((v) -> {
            dismiss();
        });
    }
}
