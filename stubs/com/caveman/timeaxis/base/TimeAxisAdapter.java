// Stand-in for the TimeAxisView library (com.caveman.timeaxis), which no registry serves here: only the members this app calls.
package com.caveman.timeaxis.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter for a timeline: every row is inflated from one layout (which usually
 * holds a TimeAxisView) and filled by convert.
 */
public abstract class TimeAxisAdapter<T> extends RecyclerView.Adapter<TimeAxisViewHolder> {

    /** The rows' data, in timeline order. */
    protected List<T> mDatas;
    protected Context mContext;
    protected int mLayoutId;

    public TimeAxisAdapter(List<T> datas, Context context, int layoutId) {
        this.mDatas = datas != null ? datas : new ArrayList<>();
        this.mContext = context;
        this.mLayoutId = layoutId;
    }

    /** Fills the row at this position (read the item from mDatas). */
    protected abstract void convert(TimeAxisViewHolder holder, int position);

    @NonNull
    @Override
    public TimeAxisViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TimeAxisViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TimeAxisViewHolder holder, int position) {
        convert(holder, position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
