/*
 * Callbacks for an image, given as its URL string, and a goods position.
 */
package io.dcloud.diangou.shuxiang.listener;

public interface ProductClickListener {

    void onImageClick(String imageUrl);

    void onGoodsClickListener(int position);

}
