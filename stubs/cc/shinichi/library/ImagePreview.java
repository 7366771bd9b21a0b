// Stand-in for the BigImageViewPager library, which no registry serves here: only the members this app calls.
package cc.shinichi.library;

import android.app.Activity;
import android.content.Intent;

import cc.shinichi.library.view.ImagePreviewActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Builder of the full-screen image preview: set the activity, the images and the first index, then
 * {@link #start()} opens {@link ImagePreviewActivity}. The builder is reset after each start.
 */
public final class ImagePreview {

    /**
     * How big a preview image is loaded. Each image has a single URL here, so the choice is between
     * decoding it at the size of the screen or at its original size.
     */
    public enum LoadStrategy {
        /** Decoded to fit the screen. */
        Default,
        /** Always decoded to fit the screen, which uses the least memory. */
        AlwaysThumb,
        /** Always decoded at the original size, which keeps every pixel for zooming. */
        AlwaysOrigin,
        /** Original size on an unmetered network (Wi-Fi), fitted to the screen on a metered one. */
        NetworkAuto
    }

    private static final ImagePreview INSTANCE = new ImagePreview();

    private WeakReference<Activity> contextRef;
    private final ArrayList<String> imageList = new ArrayList<>();
    private int index;
    private LoadStrategy loadStrategy = LoadStrategy.Default;
    private boolean showDownButton = true;

    private ImagePreview() {
    }

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    /**
     * The activity the preview is started from (held weakly).
     */
    public ImagePreview setContext(Activity activity) {
        this.contextRef = new WeakReference<>(activity);
        return this;
    }

    /**
     * Position in the image list shown first.
     */
    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    /**
     * The images to page through (URLs or file paths), replacing any set before.
     */
    public ImagePreview setImageList(List<String> images) {
        imageList.clear();
        if (images != null) {
            imageList.addAll(images);
        }
        return this;
    }

    /**
     * A single image to show, replacing any list set before.
     */
    public ImagePreview setImage(String image) {
        imageList.clear();
        if (image != null) {
            imageList.add(image);
        }
        return this;
    }

    public ImagePreview setLoadStrategy(LoadStrategy strategy) {
        this.loadStrategy = strategy == null ? LoadStrategy.Default : strategy;
        return this;
    }

    /**
     * Whether the preview offers a button that saves the current image to the device (shown by default).
     */
    public ImagePreview setShowDownButton(boolean show) {
        this.showDownButton = show;
        return this;
    }

    /**
     * Opens the preview. Does nothing when the activity is gone or finishing, or when there is no image.
     * The index is clamped to the list.
     */
    public void start() {
        Activity activity = contextRef == null ? null : contextRef.get();
        if (activity != null && !activity.isFinishing() && !imageList.isEmpty()) {
            int first = Math.max(0, Math.min(index, imageList.size() - 1));
            Intent intent = new Intent(activity, ImagePreviewActivity.class)
                    .putStringArrayListExtra(ImagePreviewActivity.EXTRA_IMAGES, new ArrayList<>(imageList))
                    .putExtra(ImagePreviewActivity.EXTRA_INDEX, first)
                    .putExtra(ImagePreviewActivity.EXTRA_STRATEGY, loadStrategy.name())
                    .putExtra(ImagePreviewActivity.EXTRA_SHOW_DOWN, showDownButton);
            activity.startActivity(intent);
        }
        reset();
    }

    private void reset() {
        contextRef = null;
        imageList.clear();
        index = 0;
        loadStrategy = LoadStrategy.Default;
        showDownButton = true;
    }
}
