/*
 * Keeps only the RefundDetailsBean under data, with no code or msg, so a null getData is the only
 * sign of a missing answer.
 */
package io.dcloud.diangou.shuxiang.data;

import io.dcloud.diangou.shuxiang.bean.RefundDetailsBean;

/**
 * Response of refund/detail: {data: RefundDetailsBean}.
 */
public class RefundDetailsData {
    private RefundDetailsBean data;

    public RefundDetailsBean getData() {
        return data;
    }

    public void setData(RefundDetailsBean data) {
        this.data = data;
    }
}
