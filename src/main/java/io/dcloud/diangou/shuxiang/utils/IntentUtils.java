package io.dcloud.diangou.shuxiang.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cc.shinichi.library.ImagePreview;

/**
 * Starting screens with positional string extras, and building the image preview.
 *
 * <p>Extras are passed as strings under the keys "Paramas0", "Paramas1", ... in the order given (the
 * keys LoginActivity reads and BannerH5Activity writes). For the chat screen the order is: title or
 * store name, chat type (-2 customer service, -3 a store), store id, product id.
 */
public class IntentUtils {

    /** Prefix of the positional extra keys; the position follows it. */
    public static final String EXTRA_KEY_PREFIX = "Paramas";

    /**
     * The key of the positional extra at {@code index}, e.g. "Paramas0".
     */
    public static String extraKey(int index) {
        return EXTRA_KEY_PREFIX + index;
    }

    /**
     * Puts each value under its positional key; null values are stored as null.
     */
    public static Bundle buildExtras(String[] values) {
        Bundle extras = new Bundle();
        if (values != null) {
            for (int i = 0; i < values.length; i++) {
                extras.putString(extraKey(i), values[i]);
            }
        }
        return extras;
    }

    /**
     * Same as {@link #buildExtras(String[])}.
     */
    public static Bundle buildArgs(String[] values) {
        return buildExtras(values);
    }

    /**
     * Same as {@link #buildExtras(String[])}.
     */
    public static Bundle buildParams(String[] values) {
        return buildExtras(values);
    }

    /**
     * Starts {@code target} from {@code activity} with the given extras (may be null). Does nothing
     * when the activity is null or finishing.
     */
    public static void startActivity(Activity activity, Class<?> target, Bundle extras) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Intent intent = new Intent(activity, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
    }

    /**
     * Prepares the full-screen preview from {@code activity}, starting at {@code index}; the caller
     * adds the image(s) and starts it.
     *
     * @param showDownButton whether the preview offers saving the current image
     */
    public static ImagePreview buildImagePreview(Activity activity, ImagePreview.LoadStrategy strategy,
                                                 int index, boolean showDownButton) {
        return ImagePreview.getInstance()
                .setContext(activity)
                .setIndex(index)
                .setLoadStrategy(strategy)
                .setShowDownButton(showDownButton);
    }

    /**
     * Same as {@link #buildImagePreview(Activity, ImagePreview.LoadStrategy, int, boolean)}.
     */
    public static ImagePreview createImagePreview(Activity activity, ImagePreview.LoadStrategy strategy,
                                                  int index, boolean showDownButton) {
        return buildImagePreview(activity, strategy, index, showDownButton);
    }
}
