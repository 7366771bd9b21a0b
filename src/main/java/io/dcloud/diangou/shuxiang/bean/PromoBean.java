/*
 * Serializable record holding an id, title, type, discount, end time, remaining count and three
 * status values, read and written through plain accessors with no checks.
 */
package io.dcloud.diangou.shuxiang.bean;

import java.io.Serializable;

/**
 * describe: 促销
 */
public class PromoBean implements Serializable {

    /**
     * isHas and isUse are ints, while isReceived is a boolean. Its setter is setReceived and its
     * getter is isReceived().
     */
    private int isHas;
    /**
     * discount, endTime and overCount are kept as strings, so no parsing or arithmetic is done on
     * them here.
     */
    private String discount;
    private String endTime;
    private long id;
    private String overCount;
    private String title;
    private int type;
    private int isUse;
    private boolean isReceived;

    public String getDiscount() {
        return discount;
    }

    public String getEndTime() {
        return endTime;
    }

    public long getId() {
        return id;
    }

    public int getIsHas() {
        return isHas;
    }

    public int getIsUse() {
        return isUse;
    }

    public String getOverCount() {
        return overCount;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isReceived() {
        return isReceived;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsHas(int isHas) {
        this.isHas = isHas;
    }

    public void setIsUse(int isUse) {
        this.isUse = isUse;
    }

    public void setOverCount(String overCount) {
        this.overCount = overCount;
    }

    public void setReceived(boolean received) {
        isReceived = received;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
