/*
 * Bottom dialog offering to pick a picture or take a photo. showDialog shows it, replaces the
 * content with dialog_select_image, styles the window, and registers this object as click listener
 * on both options and the close icon. onClick routes by view id to OnImageSelectListener and then
 * dismisses.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import io.dcloud.diangou.shuxiang.R;

public class SelectImageDialog extends AlertDialog implements View.OnClickListener {

    private OnImageSelectListener listener;


    public SelectImageDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Static factory that does the same as the constructor.
     */
    public static SelectImageDialog newInstance(Context context){
        return new SelectImageDialog(context);
    }

    public void showDialog() {
        show();
        Window window = getWindow();
        window.setContentView(R.layout.dialog_select_image);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Assigning flags replaces every existing window flag with FLAG_DIM_BEHIND alone.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(lp);

        window.findViewById(R.id.select_picture).setOnClickListener(this);
        window.findViewById(R.id.take_photo).setOnClickListener(this);
        window.findViewById(R.id.iv_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The close icon always dismisses. The two options dismiss only when a listener is set;
        // otherwise the tap does nothing.
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.select_picture) {
            if (listener != null) {
                listener.onSelectPicture();
                dismiss();
            }

        } else if (id == R.id.take_photo) {
            if (listener != null) {
                listener.onTakePhoto();
                dismiss();
            }
        }
    }


    public interface OnImageSelectListener {
        void onSelectPicture();

        void onTakePhoto();
    }

    /**
     * Returns this for chaining, e.g.
     * SelectImageDialog.newInstance(ctx).setListener(l).showDialog().
     */
    public SelectImageDialog setListener(OnImageSelectListener listener) {
        this.listener = listener;
        return this;
    }
}
