/*
 * Pairs a page string with an int type in public, mutable fields. The constructor overwrites both
 * field initializers.
 */
package io.dcloud.diangou.shuxiang.bean;

public class PageEvent {
    public String page = "";
    public int type = 0;

    public PageEvent(String page, int type) {
        this.page = page;
        this.type = type;
    }
}
