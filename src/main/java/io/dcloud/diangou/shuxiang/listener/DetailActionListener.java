/*
 * Detail-page callbacks without arguments, plus onWebImgClick, which passes a string list and a
 * position.
 */
package io.dcloud.diangou.shuxiang.listener;

import java.util.List;

public interface DetailActionListener {


    void onServerClickListener();

    void onParameClickListener();

    void onMoreEvaluate();

    void onWebImgClick(List<String> data, int pos);

    void specClickListener();

    void onEnterShopListener();

    void onAllGoodsListener();

    void onShare();
}
