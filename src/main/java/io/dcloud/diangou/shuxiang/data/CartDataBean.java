/*
 * Only wraps CartData under data, and getData returns null when the answer had none.
 */
package io.dcloud.diangou.shuxiang.data;

/**
 * Response of cart/list: {data: CartData}.
 */
public class CartDataBean {
    private CartData data;

    public CartData getData() {
        return data;
    }

    public void setData(CartData data) {
        this.data = data;
    }
}
