package io.dcloud.diangou.shuxiang.dialog;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.LoadingPopupView;

import io.dcloud.diangou.shuxiang.utils.StringUtils2;

/**
 * Holds one shared loading popup in a static field. showLoading only builds it, without animation
 * and not dismissable by outside touch, and only if none exists. updateMessage sets a non-empty
 * title and shows it. dismissLoading hides it but keeps it for reuse. destroyLoading hides,
 * destroys and clears it, so the next showLoading builds a fresh one.
 */
public class LoadingDialogUtils {

    private static final String TAG = "CustomProgress";

    protected static LoadingPopupView loadingView;


    public static void showLoading(Context activity) {
        if (loadingView == null) {
            loadingView = new XPopup.Builder(activity)
                    .dismissOnTouchOutside(false)
                    .popupAnimation(PopupAnimation.NoAnimation).asLoading();
        }

    }

    public static void destroyLoading() {
        if (loadingView != null) {
            if (loadingView.isShow()) {
                loadingView.dismiss();
            }
            loadingView.onDestroy();
            loadingView = null;
        }
    }

    public static void updateMessage(CharSequence message) {
        if (loadingView == null) {
            return;
        }
        // An empty message keeps the previous title.
        if (!StringUtils2.isEmpty(message)) {
            loadingView.setTitle(message);
        }
        if (!loadingView.isShow()) {
            loadingView.show();
        }

    }

    public static void dismissLoading() {
        if (loadingView != null) {
            if (loadingView.isShow()) {
                loadingView.dismiss();
            }
        }
    }

}
