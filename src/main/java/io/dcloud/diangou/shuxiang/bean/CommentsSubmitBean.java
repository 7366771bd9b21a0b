/*
 * A review submission payload: text, an image list, the product id, an anonymous flag and a score,
 * each with a plain accessor.
 */
package io.dcloud.diangou.shuxiang.bean;

import java.util.ArrayList;

/**
 * 功能描述：评论实体
 */
public class CommentsSubmitBean {

    private String content;
    private ArrayList<String> images;
    private long productId;
    private int nameless;
    /**
     * getScore and setScore read and write this field named scores, so anything that maps fields
     * by name sees scores, not score.
     */
    private int scores;

    public String getContent() {
        return content;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public int getNameless() {
        return nameless;
    }

    public long getProductId() {
        return productId;
    }

    public int getScore() {
        return scores;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public void setNameless(int nameless) {
        this.nameless = nameless;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setScore(int score) {
        this.scores = score;
    }
}
