// Stand-in for the TimeAxisView library (com.caveman.timeaxis), which no registry serves here: only the members this app calls.
package com.caveman.timeaxis.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one timeline row and caches the child views looked up in it.
 */
public class TimeAxisViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public TimeAxisViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /** The child view with this id, or null. */
    public View getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    /** Sets the text of the TextView with this id. */
    public TimeAxisViewHolder setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }
}
