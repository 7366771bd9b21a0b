/*
 * Pairs an int id with a priceThematic string. They hold their defaults, 0 and null, until their
 * setters run.
 */
package io.dcloud.diangou.shuxiang.bean;

public class ThematicBean {

    private int id;
    private String priceThematic;

    public int getId() {
        return id;
    }

    public String getPriceThematic() {
        return priceThematic;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPriceThematic(String priceThematic) {
        this.priceThematic = priceThematic;
    }
}
