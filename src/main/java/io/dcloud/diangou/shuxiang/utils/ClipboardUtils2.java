package io.dcloud.diangou.shuxiang.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * Puts plain text on the system clipboard through the application context, so it works from
 * adapters that hold no activity. The callers show their own toast.
 */
public class ClipboardUtils2 {
    /** Label of the clip, shown by some keyboards' clipboard lists. */
    private static final String CLIP_LABEL = "text";

    private ClipboardUtils2() {
    }

    /**
     * Copies the text; null copies "".
     */
    public static void copyText(String text) {
        ClipboardManager clipboard = (ClipboardManager) Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) return;
        clipboard.setPrimaryClip(ClipData.newPlainText(CLIP_LABEL, text == null ? "" : text));
    }

    /**
     * Same as {@link #copyText(String)}.
     */
    public static void copyToClipboard(String text) {
        copyText(text);
    }
}
