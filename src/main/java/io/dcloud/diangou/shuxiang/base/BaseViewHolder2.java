/*
 * A RecyclerView view holder that caches the row's child views by id in a SparseArray, so a view
 * that has been found once is served from the cache afterwards. The typed getters cast what
 * getView returns. The set helpers return the holder so calls can be chained.
 */
package io.dcloud.diangou.shuxiang.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder2 extends RecyclerView.ViewHolder {

    private Context context;

    private SparseArray<View> views;

    public BaseViewHolder2(Context context, View itemView) {
        super(itemView);

        this.context = context;
        this.views = new SparseArray<View>();
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T findView(int viewId) {
        View v = views.get(viewId);
        if (v == null) {
            v = itemView.findViewById(viewId);
            views.put(viewId, v);
        }

        return (T) v;
    }

    /**
     * Each typed getter throws ClassCastException if the view with that id is not of the named
     * type.
     */
    public Button getButton(int viewId) {
        return (Button) getView(viewId);
    }

    public EditText getEditText(int viewId) {
        return (EditText) getView(viewId);
    }

    public ImageButton getImageButton(int viewId) {
        return (ImageButton) getView(viewId);
    }

    public ImageView getImageView(int viewId) {
        return (ImageView) getView(viewId);
    }

    public LinearLayout getLinearLayout(int viewId) {
        return (LinearLayout) getView(viewId);
    }

    public ProgressBar getProgressBar(int viewId) {
        return (ProgressBar) getView(viewId);
    }

    public TextView getTextView(int viewId) {
        return (TextView) getView(viewId);
    }

    public View getView(int viewId) {
        return findView(viewId);
    }
    /**
     * The id must exist in the row; otherwise findView returns null and setText throws a
     * NullPointerException.
     */
    public BaseViewHolder2 setText(int viewId, String value) {
        TextView textView = findView(viewId);
        textView.setText(value);
        return this;
    }

    public BaseViewHolder2 setBackgroundColor(int viewId, int colorId) {
        View view = findView(viewId);
        // The value goes to setBackgroundColor, which takes a packed color int, not a resource id.
        view.setBackgroundColor(colorId);
        return this;
    }

    public BaseViewHolder2 setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = findView(viewId);
        view.setOnClickListener(listener);
        return this;
    }
}
