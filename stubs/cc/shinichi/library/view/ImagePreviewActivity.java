// Stand-in for the BigImageViewPager library, which no registry serves here: only the members this app calls.
package cc.shinichi.library.view;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import cc.shinichi.library.ImagePreview;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Full-screen pager of images loaded with Glide, with a "current/total" indicator and, when asked
 * for, a button that saves the current image. Tapping an image closes the preview.
 */
public class ImagePreviewActivity extends Activity {

    public static final String EXTRA_IMAGES = "cc.shinichi.library.extra.IMAGES";
    public static final String EXTRA_INDEX = "cc.shinichi.library.extra.INDEX";
    public static final String EXTRA_STRATEGY = "cc.shinichi.library.extra.STRATEGY";
    public static final String EXTRA_SHOW_DOWN = "cc.shinichi.library.extra.SHOW_DOWN";

    private final ArrayList<String> images = new ArrayList<>();
    private ImagePreview.LoadStrategy strategy = ImagePreview.LoadStrategy.Default;
    private ViewPager viewPager;
    private TextView indicator;
    private ExecutorService saveExecutor;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> list = getIntent().getStringArrayListExtra(EXTRA_IMAGES);
        if (list == null || list.isEmpty()) {
            finish();
            return;
        }
        images.addAll(list);
        String strategyName = getIntent().getStringExtra(EXTRA_STRATEGY);
        if (strategyName != null) {
            try {
                strategy = ImagePreview.LoadStrategy.valueOf(strategyName);
            } catch (IllegalArgumentException ignored) {
                strategy = ImagePreview.LoadStrategy.Default;
            }
        }
        int index = Math.max(0, Math.min(getIntent().getIntExtra(EXTRA_INDEX, 0), images.size() - 1));
        boolean showDown = getIntent().getBooleanExtra(EXTRA_SHOW_DOWN, true);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);

        viewPager = new ViewPager(this);
        viewPager.setAdapter(new ImagePagerAdapter());
        root.addView(viewPager, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        indicatorParams.topMargin = dp(32);
        indicator.setVisibility(images.size() > 1 ? View.VISIBLE : View.GONE);
        root.addView(indicator, indicatorParams);

        if (showDown) {
            TextView downButton = new TextView(this);
            downButton.setText("保存");
            downButton.setTextColor(Color.WHITE);
            downButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            downButton.setBackgroundColor(0x66000000);
            downButton.setPadding(dp(14), dp(6), dp(14), dp(6));
            downButton.setOnClickListener(v -> saveImage(images.get(viewPager.getCurrentItem())));
            FrameLayout.LayoutParams downParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.END);
            downParams.setMargins(0, 0, dp(20), dp(32));
            root.addView(downButton, downParams);
        }

        setContentView(root);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
        viewPager.setCurrentItem(index, false);
        updateIndicator(index);
    }

    @Override
    protected void onDestroy() {
        if (saveExecutor != null) {
            saveExecutor.shutdown();
        }
        super.onDestroy();
    }

    private void updateIndicator(int position) {
        indicator.setText((position + 1) + "/" + images.size());
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    /**
     * Whether the strategy asks for the image at its original size on the current network.
     */
    private boolean loadOriginal() {
        switch (strategy) {
            case AlwaysOrigin:
                return true;
            case NetworkAuto:
                // Needs ACCESS_NETWORK_STATE; without it the network counts as metered.
                try {
                    ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    return cm != null && !cm.isActiveNetworkMetered();
                } catch (SecurityException e) {
                    return false;
                }
            default:
                return false;
        }
    }

    /**
     * Downloads the image through Glide's cache and copies it into the shared Pictures collection
     * (app-specific Pictures folder before Android 10).
     */
    private void saveImage(final String url) {
        if (saveExecutor == null) {
            saveExecutor = Executors.newSingleThreadExecutor();
        }
        final Context appContext = getApplicationContext();
        final Handler main = new Handler(Looper.getMainLooper());
        saveExecutor.execute(() -> {
            String message;
            try {
                File file = Glide.with(appContext).asFile().load(url).submit().get();
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getPath(), bounds);
                String mimeType = bounds.outMimeType != null ? bounds.outMimeType : "image/jpeg";
                String extension = mimeType.startsWith("image/") ? mimeType.substring(6) : "jpg";
                if ("jpeg".equals(extension)) {
                    extension = "jpg";
                }
                String name = "IMG_" + System.currentTimeMillis() + "." + extension;
                writeToPictures(appContext, file, name, mimeType);
                message = "图片已保存";
            } catch (Exception e) {
                message = "图片保存失败";
            }
            final String text = message;
            main.post(() -> Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show());
        });
    }

    private static void writeToPictures(Context context, File source, String name, String mimeType)
            throws IOException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                throw new IOException("MediaStore refused the image");
            }
            try (OutputStream out = resolver.openOutputStream(uri); InputStream in = new FileInputStream(source)) {
                if (out == null) {
                    throw new IOException("No output stream for " + uri);
                }
                copy(in, out);
            }
        } else {
            File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (dir == null || (!dir.exists() && !dir.mkdirs())) {
                throw new IOException("No pictures folder");
            }
            try (InputStream in = new FileInputStream(source);
                 OutputStream out = new FileOutputStream(new File(dir, name))) {
                copy(in, out);
            }
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    /** One page per image: the image with a spinner until it has loaded. */
    private final class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            FrameLayout page = new FrameLayout(container.getContext());
            // Each page is a plain ImageView fitted to the screen, with no pinch or double-tap
            // zoom in this stub, unlike the library, whose preview pages let large images be
            // zoomed.
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setAdjustViewBounds(false);
            imageView.setOnClickListener(v -> finish());
            page.addView(imageView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            final ProgressBar progress = new ProgressBar(container.getContext());
            page.addView(progress, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            container.addView(page);

            RequestBuilder<Drawable> request = Glide.with(ImagePreviewActivity.this)
                    .load(images.get(position))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                    Target<Drawable> target, boolean isFirstResource) {
                            progress.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                       DataSource dataSource, boolean isFirstResource) {
                            progress.setVisibility(View.GONE);
                            return false;
                        }
                    });
            if (loadOriginal()) {
                request = request.override(Target.SIZE_ORIGINAL);
            }
            request.into(imageView);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            View page = (View) object;
            if (page instanceof ViewGroup && ((ViewGroup) page).getChildCount() > 0) {
                Glide.with(ImagePreviewActivity.this).clear(((ViewGroup) page).getChildAt(0));
            }
            container.removeView(page);
        }
    }
}
