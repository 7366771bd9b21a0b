/*
 * Bottom dialog that shows a price, lets the user pick WeChat or Alipay, and hands the choice to
 * an OnPayListener. showDialog must be called to display it: it shows the dialog, replaces the
 * content with dialog_payment_method, styles the window, and wires the close icon, the two method
 * rows and the pay button. selectedMethod starts at WECHAT_METHOD and is the only state the row
 * taps change.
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
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.diangou.shuxiang.R;

public class PaymentMethodDialog extends AlertDialog {
    private OnPayListener listener;

    /**
     * These two values are what onPay receives as paymentMethod.
     */
    private static final int WECHAT_METHOD = 10;
    private static final int ALIPAY_METHOD = 20;
    private int selectedMethod = WECHAT_METHOD;
    private String price;

    public PaymentMethodDialog(Context context, String price) {
        super(context);
        this.price = price;
    }


    public void showDialog() {
        show();
        Window window = getWindow();
        window.setContentView(R.layout.dialog_payment_method);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Assigning flags replaces every existing window flag with FLAG_DIM_BEHIND alone.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(lp);

        TextView tvPrice = window.findViewById(R.id.tv_price);
        tvPrice.setText(price);

        window.findViewById(R.id.iv_close).setOnClickListener(view -> {
            dismiss();
        });

        ImageView iv_select_alipay = window.findViewById(R.id.iv_select_alipay);
        ImageView iv_select_wechat = window.findViewById(R.id.iv_select_wechat);
        window.findViewById(R.id.cl_alipay).setOnClickListener(view -> {
            // Tapping the row that is already chosen returns early and leaves the icons unchanged.
            if (selectedMethod == ALIPAY_METHOD) {
                return;
            }
            selectedMethod = ALIPAY_METHOD;
            iv_select_alipay.setImageResource(R.mipmap.select);
            iv_select_wechat.setImageResource(R.mipmap.unselect);
        });
        window.findViewById(R.id.cl_wechat).setOnClickListener(view -> {
            // Same early return as the Alipay row, so repeated taps keep the current icons.
            if (selectedMethod == WECHAT_METHOD) {
                return;
            }
            selectedMethod = WECHAT_METHOD;
            iv_select_alipay.setImageResource(R.mipmap.unselect);
            iv_select_wechat.setImageResource(R.mipmap.select);
        });
        window.findViewById(R.id.btn_pay).setOnClickListener(view -> {

            // With no listener the pay button does nothing and the dialog stays open. With one,
            // onPay runs before dismiss.
            if (listener != null) {
                listener.onPay(this, selectedMethod);
                dismiss();
            }
        });
    }


    public interface OnPayListener {
        void onPay(AlertDialog dialog, int paymentMethod);
    }

    /**
     * Returns this so calls can be chained, e.g. new PaymentMethodDialog(ctx,
     * price).setListener(l).showDialog(). The pay click reads the field when tapped, so the
     * listener can also be set after showDialog.
     */
    public PaymentMethodDialog setListener(OnPayListener listener) {
        this.listener = listener;
        return this;
    }
}
