package io.dcloud.diangou.shuxiang.bean;

/**
 * A product card sent in a chat message, as JSON in the message content.
 */
public class ProductBean {
    private String title;
    private String image;
    private String price;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
