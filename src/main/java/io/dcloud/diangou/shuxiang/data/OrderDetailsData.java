/*
 * Wraps one OrderData.OrderBean, the nested order type, not an OrderData. getData is null when
 * data is absent.
 */
package io.dcloud.diangou.shuxiang.data;

/**
 * Response of order/detail: {data: OrderData.OrderBean}.
 */
public class OrderDetailsData {
    private OrderData.OrderBean data;

    public OrderData.OrderBean getData() {
        return data;
    }

    public void setData(OrderData.OrderBean data) {
        this.data = data;
    }
}
