/*
 * Reuses LogisticBean, also order/detail's delivery type, so both answers share one shape. getData
 * is null if absent.
 */
package io.dcloud.diangou.shuxiang.data;

import io.dcloud.diangou.shuxiang.bean.LogisticBean;

/**
 * Response of delivery/traces: {data: LogisticBean}.
 */
public class LogisticData {
    private LogisticBean data;

    public LogisticBean getData() {
        return data;
    }

    public void setData(LogisticBean data) {
        this.data = data;
    }
}
