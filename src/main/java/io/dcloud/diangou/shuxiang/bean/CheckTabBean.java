/*
 * Holds a position, a checked flag and a sort value; the two-argument constructor leaves mSort at
 * 0.
 */
package io.dcloud.diangou.shuxiang.bean;

public class CheckTabBean {
    public int mPos;

    public CheckTabBean(int pos, boolean checked) {
        this.mPos = pos;
        this.checked = checked;
    }

    public CheckTabBean() {
    }

    public boolean checked;
    public int mSort;

    public CheckTabBean(int pos, boolean checked, int sort) {
        this.mPos = pos;
        this.checked = checked;
        this.mSort = sort;
    }
}
