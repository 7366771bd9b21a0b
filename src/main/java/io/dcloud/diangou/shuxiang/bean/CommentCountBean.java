/*
 * Serializable review counts per rating band (bad, middle, good) plus a total.
 */
package io.dcloud.diangou.shuxiang.bean;

import java.io.Serializable;

public class CommentCountBean implements Serializable {
    /**
     * bad : 1
     * sum : 5
     * good : 4
     * middle : 0
     */

    private int bad;
    /**
     * sum is stored on its own and never computed from the other three, so it equals their total
     * only if the source supplies it that way.
     */
    private int sum;
    private int good;
    private int middle;

    public int getBad() {
        return bad;
    }

    public int getGood() {
        return good;
    }

    public int getMiddle() {
        return middle;
    }

    public int getSum() {
        return sum;
    }

    public void setBad(int bad) {
        this.bad = bad;
    }

    public void setGood(int good) {
        this.good = good;
    }

    public void setMiddle(int middle) {
        this.middle = middle;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }
}
