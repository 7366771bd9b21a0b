// Stand-in for the BottomBar library (com.roughike.bottombar), which no registry serves here: only the members this app calls.
package com.roughike.bottombar;

/**
 * Told when a tab of a BottomBar becomes the selected one.
 */
public interface OnTabSelectListener {

    /** @param tabId the id given to the tab in the tab XML (e.g. R.id.tab_home) */
    void onTabSelected(int tabId);
}
