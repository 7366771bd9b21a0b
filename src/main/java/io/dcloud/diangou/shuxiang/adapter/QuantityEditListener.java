package io.dcloud.diangou.shuxiang.adapter;

import android.view.View;

import io.dcloud.diangou.shuxiang.bean.CommodityBean;

/**
 * Click on a cart row's quantity: asks the adapter to report the row's current quantity, so the
 * cart screen can open its change-quantity dialog. It holds the values of the row as bound.
 */
public final class QuantityEditListener implements View.OnClickListener {

    private final CartExpandableAdapter adapter;
    private final long cartId;
    private final CommodityBean commodityBean;
    private final long storeId;
    private final int quantity;
    private final int groupPosition;
    private final int childPosition;

    public QuantityEditListener(CartExpandableAdapter adapter, long cartId, CommodityBean commodityBean,
                                long storeId, int quantity, int groupPosition, int childPosition) {
        this.adapter = adapter;
        this.cartId = cartId;
        this.commodityBean = commodityBean;
        this.storeId = storeId;
        this.quantity = quantity;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onClick(View v) {
        adapter.requestQuantityInput(cartId, commodityBean, storeId, quantity, groupPosition, childPosition, v);
    }
}
