/*
 * Click callbacks that carry a position together with a string id, the clicked View, or a
 * middle-image bean.
 */
package io.dcloud.diangou.shuxiang.listener;

import android.view.View;

import io.dcloud.diangou.shuxiang.bean.HomeData;

public interface ItemClickListener {


    void onTextItemClick(int position, String id);

    void onViewClick(View view, int position);

    void onMiddleImageClick(HomeData.DataBean.AdvMiddleImageBean dataBean, int position);

}
