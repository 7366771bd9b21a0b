/*
 * Collects a six-digit payment password from a custom on-screen keypad inside a bottom sheet. A
 * 3-column RecyclerView grid of twelve cells reports taps by position. The dialog maps each
 * position to a digit, a blank or a delete, and keeps the typed digits in enteredKeys. After every
 * tap it updates PayPasswordView with the digit count, and when the sixth digit lands it hands the
 * joined string to the OnPasswordCompleteListener. setListener should be called before the sixth
 * digit is typed, or that completion is not reported.
 */
package io.dcloud.diangou.shuxiang.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.widget.PayPasswordView;

import java.util.LinkedList;

public class PayPasswordDialog extends androidx.appcompat.app.AlertDialog {
    /**
     * Index equals grid position: positions 9 and 11 hold empty strings and are the blank and
     * delete cells, as decided in getItemViewType. The 3-column grid therefore reads 1-2-3, 4-5-6,
     * 7-8-9, blank-0-delete.
     */
    private static final String[] KEYS = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", ""};
    private RecyclerView keyList;
    private PasswordKeyAdapter keyAdapter;
    private OnPasswordCompleteListener listener;
    /**
     * Digits in typing order, capped at six by the key handler. removeLast implements delete.
     */
    private final LinkedList<String> enteredKeys = new LinkedList<>();
    private PayPasswordView passwordView;

    public PayPasswordDialog(@androidx.annotation.NonNull Context context) {
        super(context);
    }

    public PayPasswordDialog setListener(OnPasswordCompleteListener listener) {
        this.listener = listener;
        return this;
    }

    public void showPayDialog() {
        show();
        Window window = getWindow();
        window.setContentView(R.layout.dialog_pay_password);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(lp);

        // Only taps outside are blocked. The close icon is the intended exit.
        setCanceledOnTouchOutside(false);
        window.findViewById(R.id.iv_close).setOnClickListener((v) -> {
            dismiss();
        });
        passwordView = window.findViewById(R.id.pw_pay_view);
        keyList = window.findViewById(R.id.rv_pay_list);

        keyAdapter = new PasswordKeyAdapter(getContext(), KEYS);
        keyList.setAdapter(keyAdapter);
        keyList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        keyAdapter.setOnKeyClickListener(position -> {
            // The type comes from the position alone. For example, a tap at position 10 is
            // TYPE_KEY and appends KEYS[10], "0", and a tap at 11 deletes.
            switch (keyAdapter.getItemViewType(position)) {
                case PasswordKeyAdapter.TYPE_DELETE:  //删除
                    // Delete on an empty entry does nothing, so the count never goes below zero.
                    if (enteredKeys.size() != 0)
                        enteredKeys.removeLast();
                    break;
                case PasswordKeyAdapter.TYPE_EMPTY:
                    break;
                default: // 数字输入
                    // Digits after the sixth are ignored and do not call the listener again.
                    if (enteredKeys.size() >= 6) {
                        break;
                    }
                    enteredKeys.add(KEYS[position]);
                    // a full 6-digit password is reported to the listener
                    if (enteredKeys.size() == 6 && listener != null) {
                        StringBuilder psw = new StringBuilder();
                        for (String str : enteredKeys) {
                            psw.append(str);
                        }
                        listener.onPasswordComplete(PayPasswordDialog.this, passwordView, psw.toString());
                    }
            }
            // Runs after every branch, including blank cells and ignored seventh digits, so the
            // view always matches the stored count.
            passwordView.setPassWordLength(enteredKeys.size());
        });
    }

    /**
     * Empties the stored digits so the next six presses form a new password. passwordView is not
     * updated here; its count is next set on a key press.
     */
    public void clearPassword() {
        enteredKeys.clear();
    }


    private static final class PasswordKeyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_KEY = 0;
        private static final int TYPE_DELETE = 1;
        private static final int TYPE_EMPTY = 2;

        private String[] keys;
        private LayoutInflater inflater;

        public PasswordKeyAdapter(Context context, String[] keys) {
            this.inflater = LayoutInflater.from(context);

            this.keys = keys;
        }

        @Override
        public int getItemCount() {
            return keys.length;
        }

        @Override
        public void onBindViewHolder(@androidx.annotation.NonNull RecyclerView.ViewHolder holder, int position) {
            // The listener is set at bind time and captures this bind's position, which stays
            // right because the list never changes.
            holder.itemView.setOnClickListener(v -> {
                if (keyListener != null)
                    keyListener.onKeyClick(position);
            });
            // Only digit cells have a label. The delete and blank cells use fixed layouts with
            // nothing to bind.
            if (getItemViewType(position) == TYPE_KEY) {
                ((TextView) holder.itemView.findViewById(R.id.tv_pay_key)).setText(keys[position]);
            }

        }

        @androidx.annotation.NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
            switch (viewType) {
                case TYPE_DELETE:
                    return new ActionViewHolder(inflater.inflate(R.layout.pay_password_delete_item, parent, false));
                case TYPE_EMPTY:
                    return new ActionViewHolder(inflater.inflate(R.layout.pay_password_empty_view, parent, false));
                default:
                    return new KeyViewHolder(inflater.inflate(R.layout.pay_password_normal_item, parent, false));
            }
        }

        private OnKeyClickListener keyListener;

        public void setOnKeyClickListener(OnKeyClickListener listener) {
            keyListener = listener;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // These positions must stay in step with the empty entries in KEYS. Moving one without
            // the other would show an empty digit key or a delete cell over a digit.
            switch (position) {
                case 9:
                    return TYPE_EMPTY;
                case 11:
                    return TYPE_DELETE;
                default:
                    return TYPE_KEY;
            }
        }


        public interface OnKeyClickListener {
            void onKeyClick(int position);
        }

        class ActionViewHolder extends RecyclerView.ViewHolder {
            public ActionViewHolder(@androidx.annotation.NonNull View itemView) {
                super(itemView);
            }
        }

        class KeyViewHolder extends RecyclerView.ViewHolder {
            private TextView keyText;

            public KeyViewHolder(@androidx.annotation.NonNull View itemView) {
                super(itemView);
                keyText = itemView.findViewById(R.id.tv_pay_key);
            }
        }
    }

    /**
     * Receives the dialog and the view so the callback can close the dialog or reset the display,
     * along with the six-character password.
     */
    public interface OnPasswordCompleteListener {
        void onPasswordComplete(PayPasswordDialog dialog,PayPasswordView passwordView,String password);
    }
}
