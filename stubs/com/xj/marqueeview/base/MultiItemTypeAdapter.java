// Stand-in for the MarqueeView library (com.xj.marqueeview), which no registry serves here: only the members this app calls.
package com.xj.marqueeview.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies MarqueeView's items; each item is built by the first added delegate that accepts it.
 */
public class MultiItemTypeAdapter<T> {

    /** Receives taps on marquee items. */
    public interface OnItemClickListener<T> {
        void onItemClick(int position, T item);
    }

    protected Context mContext;
    protected List<T> mDatas;
    private final List<ItemViewDelegate<T>> delegates = new ArrayList<>();
    private OnItemClickListener<T> onItemClickListener;

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        this.mContext = context;
        this.mDatas = datas != null ? datas : new ArrayList<>();
    }

    public MultiItemTypeAdapter<T> addItemViewDelegate(ItemViewDelegate<T> delegate) {
        delegates.add(delegate);
        return this;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }

    public int getItemCount() {
        return mDatas.size();
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    /**
     * Makes the view of one item with its delegate and wires the tap to the click listener.
     *
     * @throws IllegalStateException when no delegate accepts the item
     */
    public View getView(ViewGroup parent, int position) {
        T item = mDatas.get(position);
        for (ItemViewDelegate<T> delegate : delegates) {
            if (delegate.isForViewType(item, position)) {
                ViewHolder holder = ViewHolder.createViewHolder(mContext, parent, delegate.getItemViewLayoutId());
                delegate.convert(holder, item, position);
                holder.getConvertView().setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, item);
                    }
                });
                return holder.getConvertView();
            }
        }
        throw new IllegalStateException("No ItemViewDelegate accepts the item at position " + position);
    }
}
