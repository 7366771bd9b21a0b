// Stand-in for the StatusBarUtil library, which no registry serves here: only the members this app calls.
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Colours the status bar of an activity's window and picks dark or light status-bar icons.
 */
public final class StatusBarUtil {

    private StatusBarUtil() {
    }

    /**
     * Paints the status bar with {@code color}; the content stays below the bar.
     */
    public static void setColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        WindowCompat.setDecorFitsSystemWindows(window, true);
        window.setStatusBarColor(color);
    }

    /**
     * Makes the status bar transparent and lets the content draw under it.
     */
    public static void setTransparent(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Dark status-bar icons and text, for a light status bar.
     */
    public static void setLightMode(Activity activity) {
        controller(activity).setAppearanceLightStatusBars(true);
    }

    /**
     * Light status-bar icons and text, for a dark status bar.
     */
    public static void setDarkMode(Activity activity) {
        controller(activity).setAppearanceLightStatusBars(false);
    }

    private static WindowInsetsControllerCompat controller(Activity activity) {
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        return WindowCompat.getInsetsController(window, decor);
    }
}
