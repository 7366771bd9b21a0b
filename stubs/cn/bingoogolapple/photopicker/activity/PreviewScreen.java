// Stand-in for the BGAPhotoPicker library (cn.bingoogolapple.photopicker), which no registry serves here: only the members this app calls.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The full-screen photo pager both preview activities show: black pages with the photos fitted
 * in, a top bar with back, "n/total" and one action, and an optional bottom button. A tap on a
 * photo hides or shows the bars.
 */
class PreviewScreen {

    final FrameLayout root;
    final ViewPager pager;
    final TextView backView;
    final TextView titleView;
    final TextView actionView;
    final TextView bottomButton;
    private final LinearLayout topBar;
    private final List<String> photos;

    PreviewScreen(Activity activity, List<String> photos) {
        this.photos = photos;
        float density = activity.getResources().getDisplayMetrics().density;
        int barHeight = (int) (48 * density);
        int pad = (int) (12 * density);

        root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);

        pager = new ViewPager(activity);
        pager.setAdapter(new PhotoAdapter());
        root.addView(pager, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        topBar = new LinearLayout(activity);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.setBackgroundColor(0x99000000);
        backView = barText(activity, "返回", pad);
        backView.setOnClickListener(v -> activity.onBackPressed());
        topBar.addView(backView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        titleView = barText(activity, "", pad);
        titleView.setGravity(Gravity.CENTER);
        topBar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        actionView = barText(activity, "", pad);
        topBar.addView(actionView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(topBar, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, barHeight, Gravity.TOP));

        bottomButton = barText(activity, "", pad);
        bottomButton.setGravity(Gravity.CENTER);
        bottomButton.setBackgroundColor(0x99000000);
        bottomButton.setVisibility(View.GONE);
        root.addView(bottomButton, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, barHeight, Gravity.BOTTOM));

        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTitle();
            }
        });
    }

    /** Opens the pager at this photo (clamped to the list). */
    void setCurrent(int position) {
        if (!photos.isEmpty()) {
            pager.setCurrentItem(Math.max(0, Math.min(position, photos.size() - 1)), false);
        }
        updateTitle();
    }

    int current() {
        return pager.getCurrentItem();
    }

    void updateTitle() {
        titleView.setText(photos.isEmpty() ? "" : (current() + 1) + "/" + photos.size());
    }

    private void toggleBars() {
        int visibility = topBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        topBar.setVisibility(visibility);
        if (bottomButton.getText().length() > 0) {
            bottomButton.setVisibility(visibility);
        }
    }

    private static TextView barText(Activity activity, String text, int pad) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(pad, 0, pad, 0);
        return view;
    }

    private class PhotoAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page is a plain ImageView fitted to the screen, so photos cannot be
            // pinch-zoomed in this stub, unlike the library's preview, whose pages are zoomable.
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setOnClickListener(v -> toggleBars());
            container.addView(image, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Glide.with(image).load(photos.get(position)).into(image);
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
