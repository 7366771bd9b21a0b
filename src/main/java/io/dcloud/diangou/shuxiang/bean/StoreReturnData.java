/*
 * Holds a creation time and a reason, both strings, set and read through plain accessors with no
 * parsing.
 */
package io.dcloud.diangou.shuxiang.bean;

public class StoreReturnData {
    private String createTime;
    private String reason;

    public String getCreateTime() {
        return createTime;
    }

    public String getReason() {
        return reason;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
