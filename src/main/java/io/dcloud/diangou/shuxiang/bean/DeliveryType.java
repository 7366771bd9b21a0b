package io.dcloud.diangou.shuxiang.bean;

/**
 * A delivery option of one store in checkout/details: fee is text ("0" = free), isUse 1 marks the
 * option in use.
 */
public class DeliveryType {
    private long id;
    private String title;
    private String fee;
    private int isUse;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getFee() {
        return fee;
    }

    public int getIsUse() {
        return isUse;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setIsUse(int isUse) {
        this.isUse = isUse;
    }
}
