// Stand-in for the XPopup library, which no registry serves here: only the members this app calls.
package com.lxj.xpopup.enums;

/**
 * How a popup's content enters and leaves the screen.
 */
public enum PopupAnimation {
    /** The content scales up from 85% while fading in, and reverses on dismiss. */
    ScaleAlphaFromCenter,
    /** The content appears and disappears at once. */
    NoAnimation
}
