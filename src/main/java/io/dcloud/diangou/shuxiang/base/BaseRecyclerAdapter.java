/*
 * A generic RecyclerView adapter base that keeps a list of items and a context. It inflates each
 * row from the layout id a subclass returns for the view type, then passes each bound row and its
 * item to the subclass's onBindItem. Click and long-click listeners are attached only while a
 * holder is being created, so they must be set before the RecyclerView builds its rows. Clicks are
 * throttled through one last-click time shared by every row, unless disableClickThrottle is
 * called. insertItem and removeItem change the list and then send the matching notify call.
 */
package io.dcloud.diangou.shuxiang.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.diangou.shuxiang.app.App;
import io.dcloud.diangou.shuxiang.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder2> {

    private static final String logTag = CommonUtils.getClassName(BaseRecyclerAdapter.class);

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public interface OnItemLongClickListener {

        void onItemLongClick(View v, int position);
    }

    protected final Context context;

    protected LayoutInflater inflater;

    protected final List<T> items;

    private OnItemClickListener itemClickListener;

    private OnItemLongClickListener itemLongClickListener;

    /**
     * The throttle state is shared by every row, so a click on one row blocks clicks on any row
     * for clickIntervalMs. For example, a click at t=1000 passes; a click at t=1200 on another row
     * is dropped because 200 is not greater than 300; a click at t=1301 passes.
     */
    private boolean throttleClicks = true;

    private long lastClickTime = 0L;

    private int clickIntervalMs = 300;

    public BaseRecyclerAdapter(List<T> items, Context context) {
        // A null list is replaced by a new empty ArrayList, so getItemCount and clear never see
        // null. A non-null list is kept by reference, so outside changes to it appear here without
        // any notify call.
        this.items = (items == null) ? new ArrayList<T>() : items;
        if (context == null) {
            // A null context falls back to the application context, which is also used for the
            // inflater below.
            this.context = App.getInstance().getApplicationContext();
        } else {
            this.context = context;
        }
        this.inflater = LayoutInflater.from(this.context);
    }

    /**
     * This constructor always uses the application context.
     */
    public BaseRecyclerAdapter(List<T> items) {
        this.items = (items == null) ? new ArrayList<T>() : items;
        this.context = App.getInstance().getApplicationContext();
        this.inflater = LayoutInflater.from(this.context);
    }
    /**
     * 获取item的布局文件
     */
    public abstract int getItemLayoutId(int viewType);

    /**
     * No notify call is sent here, so the caller must refresh the RecyclerView after clearing.
     */
    public void clear() {
        this.items.clear();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void disableClickThrottle() {
        throttleClicks = false;
    }

    public OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public OnItemLongClickListener getItemLongClickListener() {
        return itemLongClickListener;
    }

    @Override
    public BaseViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            // The layout is inflated with attachToRoot false because RecyclerView attaches the row
            // view itself.
            int layoutId = getItemLayoutId(viewType);
            View view = inflater.inflate(layoutId, parent, false);
            final BaseViewHolder2 holder = new BaseViewHolder2(context, view);

            // The listener is checked once, at creation time, so holders created while it is null
            // never get a click handler.
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (throttleClicks) {
                            if (System.currentTimeMillis() - lastClickTime > clickIntervalMs) {
                                lastClickTime = System.currentTimeMillis();
                                // The position is read at click time, so it reflects moves made
                                // after the holder was bound.
                                itemClickListener.onItemClick(holder.itemView, holder.getPosition());
                            }
                        } else {
                            itemClickListener.onItemClick(holder.itemView, holder.getPosition());
                        }
                    }
                });
            }

            if (this.itemLongClickListener != null) {
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {

                    @Override
                    public boolean onLongClick(View v) {
                        itemLongClickListener.onItemLongClick(holder.itemView, holder.getPosition());
                        // Returning true consumes the long press, so no ordinary click follows it.
                        return true;
                    }
                });
            }
            return holder;
        } catch (Exception e) {
            // Any failure in inflation or binding setup is rethrown unchecked, with the original
            // exception kept as the cause.
            String message = "BaseRecyclerAdapter Error === " + e;
            throw new RuntimeException(message, e);
        }
    }

    public abstract void onBindItem(BaseViewHolder2 holder, int position, T item);

    @Override
    public void onBindViewHolder(BaseViewHolder2 holder, int position) {
        // The position indexes straight into items, so it must be below getItemCount().
        T item = this.items.get(position);
        this.onBindItem(holder, position, item);
    }

    /**
     * The position must be between 0 and the current size; otherwise List.add throws before any
     * notify call is sent.
     */
    public void insertItem(int position, T item) {
        items.add(position, item);
        notifyItemInserted(position);
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(OnItemLongClickListener l) {
        this.itemLongClickListener = l;
    }

}
