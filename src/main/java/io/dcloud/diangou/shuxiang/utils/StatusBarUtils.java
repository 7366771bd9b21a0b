package io.dcloud.diangou.shuxiang.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar styling for the screens. There are only two real looks, each written once:
 * <ul>
 *     <li>{@link #applyWhiteStatusBar(Activity)}: a white status bar with dark icons, the layout
 *     below it (most screens, which then call enableFitsSystemWindows);</li>
 *     <li>{@link #applyTransparentStatusBar(Activity)}: a transparent status bar with dark icons,
 *     the layout drawn behind it (screens whose header reaches the top of the screen and is moved
 *     down with StatusBarUtils2).</li>
 * </ul>
 * The other public names are the ones the screens call; each hands on to one of the two looks
 * or to one of their steps. Every method only touches the activity's window, so it may be called
 * before super.onCreate (the window exists from attach on).
 */
public class StatusBarUtils {

    private StatusBarUtils() {
    }

    /**
     * White status bar with dark icons; the content starts below the bar.
     */
    public static void applyWhiteStatusBar(Activity activity) {
        if (activity == null) return;
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.WHITE);
        setDarkIcons(activity);
    }

    /**
     * Transparent status bar with dark icons; the content is laid out behind the bar, so the
     * screen must move its top views down itself (StatusBarUtils2.addTopPadding / setupToolbar,
     * or fitsSystemWindows).
     */
    public static void applyTransparentStatusBar(Activity activity) {
        if (activity == null) return;
        setTransparent(activity);
        setLayoutFullScreen(activity);
        setDarkIcons(activity);
    }

    /**
     * Makes the status bar fully transparent (not the grey translucent scrim), leaving the
     * layout flags as they are.
     */
    public static void setTransparent(Activity activity) {
        if (activity == null) return;
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Lets the layout extend beneath the status bar. The flags are added to the ones already set,
     * so an earlier dark-icon setting is kept.
     */
    public static void setLayoutFullScreen(Activity activity) {
        if (activity == null) return;
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * Dark status bar icons and text, for light backgrounds (minSdk 24, so the flag always
     * exists). The other flags are kept.
     */
    private static void setDarkIcons(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * White status bar with dark icons.
     */
    public static void setStatusBar(Activity activity) {
        applyWhiteStatusBar(activity);
    }

    /**
     * White status bar with dark icons.
     */
    public static void setStatusBarWhite(Activity activity) {
        applyWhiteStatusBar(activity);
    }

    /**
     * White status bar with dark icons.
     */
    public static void applyStatusBarStyle(Activity activity) {
        applyWhiteStatusBar(activity);
    }

    /**
     * White status bar with dark icons.
     */
    public static void setup(Activity activity) {
        applyWhiteStatusBar(activity);
    }

    /**
     * White status bar with dark icons.
     */
    public static void setupStatusBar(Activity activity) {
        applyWhiteStatusBar(activity);
    }

    /**
     * Only the icon mode: dark icons on whatever status bar colour is set (called after
     * applyStatusBarStyle).
     */
    public static void applyStatusBarMode(Activity activity) {
        if (activity == null) return;
        setDarkIcons(activity);
    }

    /**
     * Transparent status bar, layout behind it, dark icons.
     */
    public static void setStatusBarTransparent(Activity activity) {
        applyTransparentStatusBar(activity);
    }

    /**
     * Transparent status bar, layout behind it, dark icons.
     */
    public static void setTranslucentStatus(Activity activity) {
        applyTransparentStatusBar(activity);
    }

    /**
     * Transparent status bar, layout behind it, dark icons (MineFragment then pads its toolbar
     * with StatusBarUtils2.setupToolbar).
     */
    public static void initStatusBar(Activity activity) {
        applyTransparentStatusBar(activity);
    }
}
