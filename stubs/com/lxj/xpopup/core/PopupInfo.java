// Stand-in for the XPopup library, which no registry serves here: only the members this app calls.
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupAnimation;

/**
 * Options of one popup, filled by XPopup.Builder and read by the popup while it shows.
 */
public class PopupInfo {
    /** Whether the popup's own buttons (e.g. a confirm button) close it after they run. */
    public boolean autoDismiss = true;
    /** Whether a tap on the dimmed area around the content closes the popup. */
    public boolean dismissOnTouchOutside = true;
    /** Whether the back key closes the popup. */
    public boolean dismissOnBackPressed = true;
    /** Whether the popup releases its window for good when dismissed, so it cannot show again. */
    public boolean isDestroyOnDismiss = false;
    /** Whether the area around the content is dimmed. */
    public boolean hasShadowBg = true;
    /** Null means the popup's own default animation. */
    public PopupAnimation popupAnimation = null;
}
