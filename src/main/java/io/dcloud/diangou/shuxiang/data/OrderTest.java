/*
 * Wraps a whole OrderData, unlike OrderDetailsData's single OrderBean. A missing data stays null.
 */
package io.dcloud.diangou.shuxiang.data;

/**
 * Response of order/list: {data: OrderData}.
 */
public class OrderTest {
    private OrderData data;

    public OrderData getData() {
        return data;
    }

    public void setData(OrderData data) {
        this.data = data;
    }
}
