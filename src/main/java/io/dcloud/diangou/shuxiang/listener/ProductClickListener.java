package io.dcloud.diangou.shuxiang.listener;

public interface ProductClickListener {

    void onImageClick(String images);

    void onGoodsClickListener(int id);

}
