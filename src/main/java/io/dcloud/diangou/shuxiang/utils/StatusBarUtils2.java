/*
 * Lays views out beneath the status bar. applyTransparentStatusBar delegates to StatusBarUtils,
 * and the other methods push content down by the status bar height taken from DensityUtils.
 * Padding and margins are added to the current values, so calling a method twice on the same view
 * shifts it twice. The toolbar setups grow the toolbar to status bar plus action bar height, pad
 * its top by the status bar height, then install it as the activity's support action bar.
 */
package io.dcloud.diangou.shuxiang.utils;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

public class StatusBarUtils2 {
    public static void applyTransparentStatusBar(Activity activity) {
        StatusBarUtils.setTransparent(activity);
        StatusBarUtils.setLayoutFullScreen(activity);
    }

    public static void addTopPadding(View view) {
        int statusBarHeight = DensityUtils.getStatusBarHeight(view.getContext());
        // Adds to the existing padding. For example, a top padding of 16px with a 72px status bar
        // becomes 88px, while start and end stay as they were so right-to-left layouts are
        // unaffected.
        view.setPadding(
                view.getPaddingStart(),
                view.getPaddingTop() + statusBarHeight,
                view.getPaddingEnd(),
                view.getPaddingBottom()
        );
    }
    
    public static void addTopMargin(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Only these four LayoutParams types get the extra margin. Any other type is left
        // unchanged, though setLayoutParams still runs.
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) layoutParams).topMargin += DensityUtils.getStatusBarHeight(view.getContext());
        } else if (layoutParams instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) layoutParams).topMargin += DensityUtils.getStatusBarHeight(view.getContext());
        } else if (layoutParams instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) layoutParams).topMargin += DensityUtils.getStatusBarHeight(view.getContext());
        } else if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            ((ConstraintLayout.LayoutParams) layoutParams).topMargin += DensityUtils.getStatusBarHeight(view.getContext());
        }
        // Setting the params again makes the view request a new layout, so the changed margin
        // takes effect.
        view.setLayoutParams(layoutParams);
    }

    public static void setupToolbar(Toolbar toolbar, AppCompatActivity activity) {
        ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
        // The toolbar must already have LayoutParams, as when inflated from a layout. Example: a
        // 72px status bar plus a 168px action bar gives a 240px toolbar, and the padding below
        // moves its content into the lower 168px.
        layoutParams.height = DensityUtils.getStatusBarHeight(activity) + getActionBarHeight(activity);
        toolbar.setLayoutParams(layoutParams);
        
        toolbar.setPadding(
                toolbar.getPaddingLeft(),
                toolbar.getPaddingTop() + DensityUtils.getStatusBarHeight(activity),
                toolbar.getPaddingRight(),
                toolbar.getPaddingBottom()
        );
        
        activity.setSupportActionBar(toolbar);
    }

    public static void setupToolbarWithHome(Toolbar toolbar, AppCompatActivity activity) {
        ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
        layoutParams.height = DensityUtils.getStatusBarHeight(activity) + getActionBarHeight(activity);
        toolbar.setLayoutParams(layoutParams);
        
        toolbar.setPadding(
                toolbar.getPaddingLeft(),
                toolbar.getPaddingTop() + DensityUtils.getStatusBarHeight(activity),
                toolbar.getPaddingRight(),
                toolbar.getPaddingBottom()
        );
        
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        // getSupportActionBar is non-null here because setSupportActionBar was just called with
        // the toolbar. Home-as-up shows the back arrow.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
    }

    // 取主题中的actionBarSize，取不到时按48dp计算
    private static int getActionBarHeight(Context context) {
        TypedValue tv = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            // Converts the theme dimension to pixels using the display density; for example, 56dp
            // at density 3.0 gives 168px.
            return TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }
        return DensityUtils.dp2px(context, 48.0F);
    }
}
