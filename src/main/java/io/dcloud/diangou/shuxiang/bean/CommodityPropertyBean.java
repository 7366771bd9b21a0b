package io.dcloud.diangou.shuxiang.bean;

import java.util.List;

/**
 * One specification (SKU) of a product (product/detail productProperties). title lists the
 * specification values this SKU stands for (one per group, e.g. colour and size); the parameter
 * dialog picks the SKU whose values equal the user's selection.
 */
public class CommodityPropertyBean {
    private long id;
    private List<String> title;
    private String image;
    private String price;
    private int stockQty;

    public long getId() {
        return id;
    }

    public List<String> getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public int getStockQty() {
        return stockQty;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTitle(List<String> title) {
        this.title = title;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStockQty(int stockQty) {
        this.stockQty = stockQty;
    }
}
