// Stand-in for the TextBannerView library (com.superluo.textbannerlibrary), which no registry serves here: only the members this app calls.
package com.superluo.textbannerlibrary;

/**
 * Receives taps on the text a TextBannerView is showing.
 */
public interface ITextBannerItemClickListener {

    /**
     * @param data     the tapped text
     * @param position its index in the list given to setDatas
     */
    void onItemClick(String data, int position);
}
