// Stand-in for the XPopup library, which no registry serves here: only the members this app calls.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupAnimation;

/**
 * A full-screen overlay holding one popup's content. It shows in its own translucent window (a
 * Dialog of the given context, which must be an Activity), dims the area around the content, and
 * closes on a tap outside the content or on back when PopupInfo allows it.
 */
public abstract class BasePopupView extends FrameLayout {

    private static final int SHADOW_COLOR = 0x7F000000;
    private static final long ANIMATION_DURATION = 200;

    /** Options set by XPopup.Builder; a popup built without the builder keeps the defaults. */
    public PopupInfo popupInfo = new PopupInfo();

    private Dialog dialog;
    private boolean created;
    private boolean dismissing;

    public BasePopupView(@NonNull Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Puts the popup's own content into this view. Called once before the first show; subclasses
     * may also call it earlier (e.g. in their constructor) so findViewById works right away.
     */
    protected void addInnerContent() {
    }

    /** Called once, after the content is in place and before the popup first shows. */
    protected void onCreate() {
    }

    /** The view that counts as "inside" for outside taps and that the animation moves. */
    protected View getPopupContentView() {
        return getChildCount() > 0 ? getChildAt(0) : this;
    }

    /** The animation used when PopupInfo names none. */
    protected PopupAnimation getDefaultAnimation() {
        return PopupAnimation.ScaleAlphaFromCenter;
    }

    /**
     * Shows the popup in its own window. A popup that is already showing stays as it is.
     */
    public BasePopupView show() {
        if (isShow()) {
            return this;
        }
        if (!created) {
            addInnerContent();
            onCreate();
            created = true;
        }
        if (dialog == null) {
            dialog = createDialog();
        }
        setBackgroundColor(popupInfo.hasShadowBg ? SHADOW_COLOR : Color.TRANSPARENT);
        dismissing = false;
        dialog.setCancelable(popupInfo.dismissOnBackPressed);
        dialog.show();
        animateIn();
        return this;
    }

    /**
     * Closes the popup (with the exit animation, if any). With PopupInfo.isDestroyOnDismiss the
     * popup is also destroyed.
     */
    public void dismiss() {
        if (!isShow() || dismissing) {
            return;
        }
        dismissing = true;
        View content = getPopupContentView();
        if (currentAnimation() == PopupAnimation.NoAnimation || content == this) {
            closeWindow();
            return;
        }
        content.animate().cancel();
        content.animate().alpha(0f).scaleX(0.85f).scaleY(0.85f).setDuration(ANIMATION_DURATION)
                .withEndAction(this::closeWindow).start();
    }

    /** True while the popup's window is on screen. */
    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Releases the window. The popup can still be shown again later, in a fresh window.
     */
    public void onDestroy() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that reach this view were not taken by the content's own clickable views.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            View content = getPopupContentView();
            Rect rect = new Rect();
            content.getGlobalVisibleRect(rect);
            boolean inside = content != this && rect.contains((int) event.getRawX(), (int) event.getRawY());
            if (!inside && popupInfo.dismissOnTouchOutside) {
                dismiss();
            }
        }
        return true;
    }

    private PopupAnimation currentAnimation() {
        return popupInfo.popupAnimation != null ? popupInfo.popupAnimation : getDefaultAnimation();
    }

    private Dialog createDialog() {
        Dialog d = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
        d.setContentView(this);
        Window window = d.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setWindowAnimations(0);
        }
        d.setOnCancelListener(dlg -> {
            // Back key: the dialog closes itself; keep our own state in step.
            dismissing = false;
            afterClosed();
        });
        return d;
    }

    private void animateIn() {
        View content = getPopupContentView();
        content.animate().cancel();
        if (currentAnimation() == PopupAnimation.NoAnimation || content == this) {
            content.setAlpha(1f);
            content.setScaleX(1f);
            content.setScaleY(1f);
            return;
        }
        content.setAlpha(0f);
        content.setScaleX(0.85f);
        content.setScaleY(0.85f);
        content.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(ANIMATION_DURATION).start();
    }

    private void closeWindow() {
        dismissing = false;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        afterClosed();
    }

    private void afterClosed() {
        View content = getPopupContentView();
        content.setAlpha(1f);
        content.setScaleX(1f);
        content.setScaleY(1f);
        if (popupInfo.isDestroyOnDismiss) {
            onDestroy();
        }
    }
}
