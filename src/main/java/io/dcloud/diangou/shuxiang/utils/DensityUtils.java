package io.dcloud.diangou.shuxiang.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;

/**
 * dp to px conversion, status bar height and screen width.
 */
public class DensityUtils {
    /** Status bar height of stock Android, used when the platform dimension can't be read. */
    private static final float DEFAULT_STATUS_BAR_HEIGHT_DP = 24.0F;

    private DensityUtils() {
    }

    /**
     * Converts dp to whole pixels with the display's density, rounding to the nearest pixel;
     * e.g. 15dp at density 3.0 gives 45px. Needs no context.
     */
    public static int dp2px(float dpValue) {
        return toPx(Resources.getSystem().getDisplayMetrics(), dpValue);
    }

    /**
     * Same as {@link #dp2px(float)}, with the density of the given context's resources.
     */
    public static int dp2px(Context context, float dpValue) {
        if (context == null) return dp2px(dpValue);
        return toPx(context.getResources().getDisplayMetrics(), dpValue);
    }

    /**
     * Height of the status bar in px, read from the platform dimension "status_bar_height";
     * 24dp when the platform doesn't have it.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            int height = resources.getDimensionPixelSize(resourceId);
            if (height > 0) return height;
        }
        return toPx(resources.getDisplayMetrics(), DEFAULT_STATUS_BAR_HEIGHT_DP);
    }

    /**
     * Status bar height in px for an activity; see {@link #getStatusBarHeight(Context)}.
     */
    public static int getStatusBarHeight(AppCompatActivity activity) {
        return getStatusBarHeight((Context) activity);
    }

    /**
     * Width of the display in px, in the current orientation.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    private static int toPx(DisplayMetrics metrics, float dpValue) {
        return (int) (dpValue * metrics.density + 0.5F);
    }
}
