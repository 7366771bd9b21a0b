/*
 * Shows a bottom sheet that can display a delivery-period line and two optional sections chosen by
 * flags. The caller builds it with create and then calls showDeliveryInfo, which shows the dialog,
 * swaps in its layout and sets each view's visibility from the arguments. The close icon is the
 * only control wired here, and it dismisses the dialog.
 */
package io.dcloud.diangou.shuxiang.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.utils.StringUtils2;

public class DeliveryPeriodDialog extends androidx.appcompat.app.AlertDialog {
    public DeliveryPeriodDialog(@androidx.annotation.NonNull Context context) {
        super(context);
    }

    public static  DeliveryPeriodDialog create(Context context){
        return  new DeliveryPeriodDialog(context);
    }



    /**
     * A flag of exactly 1 shows its section and any other value hides it: for example, bottomFlag
     * 1 and topFlag 0 show only the bottom layout.
     */
    public void showDeliveryInfo(int bottomFlag,int topFlag, String deliveryPeriod) {
        // show() must come first: the window content is replaced after the dialog installs its own
        // layout on first show, so the views looked up below exist.
        show();
        Window window = getWindow();
        window.setContentView(R.layout.dialog_no_reason_return);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The assignment replaces every existing window flag with FLAG_DIM_BEHIND alone, rather
        // than adding it to them.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(lp);
        LinearLayout topLayout = window.findViewById(R.id.top_layout);
        LinearLayout bottomLayout = window.findViewById(R.id.bottom_layout);
        TextView tvDeliveryPeriod = window.findViewById(R.id.tv_delivery_period);
        // A null or empty period removes the text view from the layout with GONE, so it takes no
        // space.
        if (StringUtils2.isEmpty(deliveryPeriod)) {
            tvDeliveryPeriod.setVisibility(View.GONE);
        } else {
            tvDeliveryPeriod.setVisibility(View.VISIBLE);
            tvDeliveryPeriod.setText(deliveryPeriod);
        }
        topLayout.setVisibility(topFlag == 1?View.VISIBLE:View.GONE);
        bottomLayout.setVisibility(bottomFlag== 1?View.VISIBLE:View.GONE);
        window.findViewById(R.id.iv_close).setOnClickListener((v) -> {
            dismiss();
        });

    }
}
