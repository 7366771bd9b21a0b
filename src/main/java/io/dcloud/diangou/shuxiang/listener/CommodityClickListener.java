/*
 * Callbacks that report either a selected product id or a clicked CommodityBean.
 */
package io.dcloud.diangou.shuxiang.listener;

import io.dcloud.diangou.shuxiang.bean.CommodityBean;

public interface CommodityClickListener {

    void onCommodityIdSelected(long productId);

    void onCommodityClick(CommodityBean commodityBean);
}
