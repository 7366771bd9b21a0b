package io.dcloud.diangou.shuxiang.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One row of the home feed, built by HomeViewModel from HomeData. currType is the row kind and the
 * adapter's item type: 1 notices, 2 carousel, 3 middle images with nav buttons, 4 a store, 5 the
 * recommend title, 6 a recommended product. Only the fields of that kind are set; the first row
 * also carries the popup and red-packet rain.
 */
public class HomeListInfo implements MultiItemEntity {
    public int currType;
    public String title;
    public String newUserOverTime;
    public List<HomeData.DataBean.BonusInformsBean> bonusInformsBean;
    public List<HomeData.DataBean.AdvCarouselImagesBean> carouselImagesBean;
    public List<HomeData.DataBean.AdvMiddleImageBean> middleImagesBean;
    public List<AdvNavBtnsBean> advNavBtns;
    public StoreBean bonusStoresBean;
    public CommodityBean recommendProductsBean;
    public HomeData.DataBean.AdvMiddleImageBean advPopupImage;
    public HomeData.DataBean.AdvMiddleImageBean advBonusRain;
    /**
     * Position within the row's own section (stores or products), used for grid spacing.
     */
    private int listIndex;

    @Override
    public int getItemType() {
        return currType;
    }

    public int getListIndex() {
        return listIndex;
    }

    public void setListIndex(int listIndex) {
        this.listIndex = listIndex;
    }
}
