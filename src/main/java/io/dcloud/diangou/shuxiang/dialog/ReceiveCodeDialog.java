/*
 * Shows a code to the user in a centred dialog and asks them to type a code back. The button
 * checks that the input is not empty, passes the typed text to OnCodeReceivedListener and closes.
 * An empty entry shows a toast and keeps the dialog open. Only the close icon or a successful
 * submit closes it, since outside taps are disabled.
 */
package io.dcloud.diangou.shuxiang.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import io.dcloud.diangou.shuxiang.R;

public class ReceiveCodeDialog extends androidx.appcompat.app.AlertDialog {

    private TextView receiveCodeText;
    private EditText codeInput;
    private Button receiveButton;
    private String code;
    private OnCodeReceivedListener listener;

    public ReceiveCodeDialog(@androidx.annotation.NonNull Context context, String code) {
        super(context);
        this.code = code;
    }

    public ReceiveCodeDialog setListener(OnCodeReceivedListener listener) {
        this.listener = listener;
        return this;
    }

    public void showDialog() {
        show();
        Window window = getWindow();
        window.setContentView(R.layout.dialog_receive_code);
        window.setGravity(Gravity.CENTER);
        // The window is centred but reuses the slide-up animation used by the bottom sheets.
        window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(lp);


        setCanceledOnTouchOutside(false);
        window.findViewById(R.id.iv_close).setOnClickListener((v) -> {
            dismiss();
        });

        receiveCodeText = window.findViewById(R.id.tv_receive_code);
        codeInput = window.findViewById(R.id.et_receive_code);
        receiveButton = window.findViewById(R.id.btn_receive);

        // The code from the constructor is only displayed. It is not compared with what the user
        // types.
        receiveCodeText.setText(code);
        receiveButton.setOnClickListener((v) -> {
            String inputText = codeInput.getText().toString();
            // isEmpty tests length only, so input made of spaces counts as filled and goes to the
            // listener as typed.
            if (inputText.isEmpty()) {
                Toast.makeText(getContext(), "请输入领取码！", Toast.LENGTH_LONG).show();
            } else {
                // With no listener set, a filled-in submit neither reports nor dismisses.
                if (listener != null) {
                    listener.onCodeReceived(inputText);
                    dismiss();
                }
            }
        });
    }

    public interface OnCodeReceivedListener {
        void onCodeReceived(String code);
    }
}
