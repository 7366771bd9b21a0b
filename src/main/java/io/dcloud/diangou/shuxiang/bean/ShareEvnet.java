/*
 * Pairs a key string with an int shareType, both set by the only constructor.
 */
package io.dcloud.diangou.shuxiang.bean;

public class ShareEvnet {
    public String key = "";
    public int shareType = 0;

    public ShareEvnet(String key, int shareType) {
        this.key = key;
        this.shareType = shareType;
    }
}
