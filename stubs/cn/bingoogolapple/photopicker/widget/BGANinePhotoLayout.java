// Stand-in for the BGAPhotoPicker library (cn.bingoogolapple.photopicker), which no registry serves here: only the members this app calls.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * A read-only grid of photos, 3 per row. Collapsed, it shows at most the first row; when photos
 * are hidden, the last visible cell carries a "+N" mark, and a tap on it goes to
 * Delegate.onClickExpand instead of onClickNinePhotoItem.
 */
public class BGANinePhotoLayout extends ViewGroup {

    private static final int COLUMNS = 3;
    /** Cells shown while collapsed. */
    private static final int COLLAPSED_COUNT = 3;

    /** Receives taps on the photos. */
    public interface Delegate {
        void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models);

        void onClickExpand(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models);
    }

    private final ArrayList<String> data = new ArrayList<>();
    private final int spacing;
    private Delegate delegate;
    private boolean isExpand;
    private int currentClickItemPosition;

    public BGANinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGANinePhotoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGANinePhotoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        spacing = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Shows these photos, collapsed again (a recycled row starts collapsed); null shows none.
     */
    public void setData(ArrayList<String> photos) {
        data.clear();
        if (photos != null) {
            data.addAll(photos);
        }
        isExpand = false;
        currentClickItemPosition = 0;
        flushItems();
    }

    /** Whether all photos show; call flushItems() afterwards to redraw. */
    public void setIsExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }

    /** Rebuilds the cells from the photos and the expand state. */
    public void flushItems() {
        removeAllViews();
        int visible = visibleCount();
        int hidden = data.size() - visible;
        for (int i = 0; i < visible; i++) {
            final int position = i;
            FrameLayout cell = new FrameLayout(getContext());
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            Glide.with(image).load(data.get(i)).centerCrop().into(image);
            final boolean expander = hidden > 0 && i == visible - 1;
            if (expander) {
                TextView more = new TextView(getContext());
                more.setText("+" + hidden);
                more.setTextColor(0xFFFFFFFF);
                more.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                more.setGravity(Gravity.CENTER);
                more.setBackgroundColor(0x66000000);
                cell.addView(more, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            cell.setOnClickListener(v -> {
                currentClickItemPosition = position;
                if (delegate == null) {
                    return;
                }
                if (expander) {
                    delegate.onClickExpand(this, v, position, data.get(position), data);
                } else {
                    delegate.onClickNinePhotoItem(this, v, position, data.get(position), data);
                }
            });
            addView(cell);
        }
        requestLayout();
    }

    /** The number of photos (hidden ones included). */
    public int getItemCount() {
        return data.size();
    }

    public ArrayList<String> getData() {
        return data;
    }

    /** The photo last tapped, or null when there are none. */
    public String getCurrentClickItem() {
        return currentClickItemPosition < data.size() ? data.get(currentClickItemPosition) : null;
    }

    public int getCurrentClickItemPosition() {
        return currentClickItemPosition;
    }

    private int visibleCount() {
        return isExpand ? data.size() : Math.min(data.size(), COLLAPSED_COUNT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        if (count == 0 || width == 0) {
            setMeasuredDimension(width, 0);
            return;
        }
        int inner = width - getPaddingLeft() - getPaddingRight();
        int cell = (inner - spacing * (COLUMNS - 1)) / COLUMNS;
        int rows = (count + COLUMNS - 1) / COLUMNS;
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        int height = rows * cell + (rows - 1) * spacing + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int cell = child.getMeasuredWidth();
            int left = getPaddingLeft() + (i % COLUMNS) * (cell + spacing);
            int top = getPaddingTop() + (i / COLUMNS) * (cell + spacing);
            child.layout(left, top, left + cell, top + cell);
        }
    }
}
