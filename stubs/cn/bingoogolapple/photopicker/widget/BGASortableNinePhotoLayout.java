// Stand-in for the BGAPhotoPicker library (cn.bingoogolapple.photopicker), which no registry serves here: only the members this app calls.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;

/**
 * An editable grid of up to 9 photos, 3 per row: each photo has a delete badge, an "add" tile
 * follows the photos while there is room, and a long press drags a photo to another place. What
 * a tap does is left to the Delegate.
 */
public class BGASortableNinePhotoLayout extends RecyclerView {

    /**
     * Three columns and 4dp spacing are fixed in this stub, while the library lets the column
     * count and spacing be set from layout attributes.
     */
    private static final int COLUMNS = 3;
    /**
     * The limit of 9 is fixed here: getMaxItemCount always returns it, and setData and addMoreData
     * drop anything past it. The library lets the limit be changed with setMaxItemCount.
     */
    private static final int MAX_ITEM_COUNT = 9;
    private static final int TYPE_PHOTO = 0;
    private static final int TYPE_ADD = 1;

    /** Receives the taps and moves in the grid. */
    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models);
    }

    private final ArrayList<String> data = new ArrayList<>();
    private final PhotoAdapter adapter = new PhotoAdapter();
    private final int spacing;
    private Delegate delegate;

    public BGASortableNinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        spacing = (int) (4 * getResources().getDisplayMetrics().density);
        setLayoutManager(new GridLayoutManager(context, COLUMNS));
        setNestedScrollingEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
                outRect.set(spacing / 2, spacing / 2, spacing / 2, spacing / 2);
            }
        });
        setAdapter(adapter);
        new ItemTouchHelper(new DragCallback()).attachToRecyclerView(this);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** Replaces the photos; null clears the grid. */
    public void setData(ArrayList<String> photos) {
        data.clear();
        if (photos != null) {
            data.addAll(photos);
        }
        trimToMax();
        adapter.notifyDataSetChanged();
    }

    /** Appends photos after the current ones, as many as there is room for. */
    public void addMoreData(ArrayList<String> photos) {
        if (photos == null || photos.isEmpty()) {
            return;
        }
        data.addAll(photos);
        trimToMax();
        adapter.notifyDataSetChanged();
    }

    /** Removes the photo at this position. */
    public void removeItem(int position) {
        if (position < 0 || position >= data.size()) {
            return;
        }
        data.remove(position);
        adapter.notifyDataSetChanged();
    }

    /** The photos in grid order (the list itself, not a copy). */
    public ArrayList<String> getData() {
        return data;
    }

    /** The number of photos (the "add" tile not counted). */
    public int getItemCount() {
        return data.size();
    }

    public int getMaxItemCount() {
        return MAX_ITEM_COUNT;
    }

    private void trimToMax() {
        while (data.size() > MAX_ITEM_COUNT) {
            data.remove(data.size() - 1);
        }
    }

    /** Square cell whose height follows its width. */
    private static class SquareFrameLayout extends FrameLayout {
        SquareFrameLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }

    private static class PhotoHolder extends ViewHolder {
        final ImageView image;
        final ImageView delete;

        PhotoHolder(SquareFrameLayout cell, ImageView image, ImageView delete) {
            super(cell);
            this.image = image;
            this.delete = delete;
        }
    }

    private class PhotoAdapter extends Adapter<PhotoHolder> {

        @Override
        public int getItemViewType(int position) {
            return position < data.size() ? TYPE_PHOTO : TYPE_ADD;
        }

        @Override
        public int getItemCount() {
            return data.size() < MAX_ITEM_COUNT ? data.size() + 1 : data.size();
        }

        @NonNull
        @Override
        public PhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            SquareFrameLayout cell = new SquareFrameLayout(context);
            cell.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ImageView delete = null;
            // This stub always gives each photo cell a delete badge and always shows an "add" tile
            // while there is room. The library can hide both through setEditable and
            // setPlusEnable.
            if (viewType == TYPE_ADD) {
                image.setImageDrawable(new BGAIconDrawable(BGAIconDrawable.ADD));
            } else {
                delete = new ImageView(context);
                int badge = (int) (20 * getResources().getDisplayMetrics().density);
                int pad = badge / 5;
                delete.setPadding(pad, pad, pad, pad);
                delete.setImageDrawable(new BGAIconDrawable(BGAIconDrawable.DELETE));
                cell.addView(delete, new FrameLayout.LayoutParams(badge + 2 * pad, badge + 2 * pad,
                        android.view.Gravity.TOP | android.view.Gravity.END));
            }
            PhotoHolder holder = new PhotoHolder(cell, image, delete);
            image.setOnClickListener(v -> onImageClick(holder, v));
            if (delete != null) {
                delete.setOnClickListener(v -> {
                    int position = holder.getBindingAdapterPosition();
                    if (delegate != null && position >= 0 && position < data.size()) {
                        delegate.onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout.this, v, position, data.get(position), data);
                    }
                });
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull PhotoHolder holder, int position) {
            if (getItemViewType(position) == TYPE_PHOTO) {
                Glide.with(holder.image).load(data.get(position)).centerCrop().into(holder.image);
            }
        }

        private void onImageClick(PhotoHolder holder, View v) {
            int position = holder.getBindingAdapterPosition();
            if (delegate == null || position < 0) {
                return;
            }
            if (position < data.size()) {
                delegate.onClickNinePhotoItem(BGASortableNinePhotoLayout.this, v, position, data.get(position), data);
            } else {
                delegate.onClickAddNinePhotoItem(BGASortableNinePhotoLayout.this, v, position, data);
            }
        }
    }

    /** Long-press drag between photo cells; the "add" tile neither moves nor takes a drop. */
    private class DragCallback extends ItemTouchHelper.Callback {

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder) {
            if (viewHolder.getItemViewType() != TYPE_PHOTO) {
                return 0;
            }
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(dragFlags, 0);
        }

        @Override
        public boolean canDropOver(@NonNull RecyclerView recyclerView, @NonNull ViewHolder current, @NonNull ViewHolder target) {
            return target.getItemViewType() == TYPE_PHOTO;
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder, @NonNull ViewHolder target) {
            int from = viewHolder.getBindingAdapterPosition();
            int to = target.getBindingAdapterPosition();
            if (from < 0 || to < 0 || from >= data.size() || to >= data.size()) {
                return false;
            }
            Collections.swap(data, from, to);
            adapter.notifyItemMoved(from, to);
            if (delegate != null) {
                delegate.onNinePhotoItemExchanged(BGASortableNinePhotoLayout.this, from, to, data);
            }
            return true;
        }

        @Override
        public void onSwiped(@NonNull ViewHolder viewHolder, int direction) {
        }

        @Override
        public boolean isLongPressDragEnabled() {
            // Long-press dragging is always on in this stub, whereas the library allows it only
            // while its sortable option (setSortable) is set.
            return true;
        }
    }
}
