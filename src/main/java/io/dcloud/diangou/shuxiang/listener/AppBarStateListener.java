/*
 * Turns AppBarLayout offset callbacks into three states: expanded at offset 0, collapsed once the
 * offset reaches the total scroll range, and idle in between. Every offset is passed raw to
 * onStateChanged. onStateChangedAtOffset fires only when the new state differs from currentState,
 * which starts as expanded.
 */
package io.dcloud.diangou.shuxiang.listener;

import android.annotation.SuppressLint;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {

    @Retention(RetentionPolicy.SOURCE)
    public @interface ScrollState {}
    public static final int STATE_EXPANDED = 1;

    public static final int STATE_COLLAPSED = 2;

    public static final int STATE_IDLE = 3;

    /**
     * Starts as expanded, so a first callback at offset 0 produces no state-change call.
     */
    @SuppressLint("WrongConstant")
    int currentState = STATE_EXPANDED;

    @SuppressLint("WrongConstant")
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        onStateChanged(appBarLayout, verticalOffset);

        if (verticalOffset == 0) {
            if (currentState != STATE_EXPANDED) {
                onStateChangedAtOffset(appBarLayout, STATE_EXPANDED, verticalOffset);
            }
            currentState = STATE_EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (currentState != STATE_COLLAPSED) {
                onStateChangedAtOffset(appBarLayout, STATE_COLLAPSED, verticalOffset);
            }
            currentState = STATE_COLLAPSED;
        } else {
            if (currentState != STATE_IDLE) {
                onStateChangedAtOffset(appBarLayout, STATE_IDLE, verticalOffset);
            }
            currentState = STATE_IDLE;
        }
    }
    //整合下变化信息
    public abstract void onStateChanged(AppBarLayout appBarLayout, int offset);
    // 状态 与 偏移 变化了
    public abstract void onStateChangedAtOffset(AppBarLayout appBarLayout, int state, int offset);

}
