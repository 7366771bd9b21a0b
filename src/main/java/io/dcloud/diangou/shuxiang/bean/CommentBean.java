/*
 * Models one product review: its text, score, anonymous flag, author avatar and name, and images.
 * It also holds a follow-up review (extra content, time and images) marked by hasExtra, and a
 * seller reply. Plain accessors only; nothing is validated or derived.
 */
package io.dcloud.diangou.shuxiang.bean;

import java.util.ArrayList;

public class CommentBean {

    private String sellerReplay;
    private String content;
    /**
     * views is kept as a String, not a number.
     */
    private String views;
    private int score;
    private int id;
    private String extraContent;
    private int nameless;
    /**
     * The accessors are named getUserAvatar and setUserAvatar but read and write this avatar
     * field.
     */
    private String avatar;
    private String extraTime;
    private String username;
    /**
     * hasExtra is an int flag; nothing checks that the extra fields are filled when it is set.
     */
    private int hasExtra;
    private String createTime;
    /**
     * These image lists stay null unless set.
     */
    private ArrayList<String> images;
    private ArrayList<String> extraImages;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getExtraContent() {
        return extraContent;
    }

    public ArrayList<String> getExtraImages() {
        return extraImages;
    }

    public String getExtraTime() {
        return extraTime;
    }

    public int getHasExtra() {
        return hasExtra;
    }

    public int getId() {
        return id;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public int getNameless() {
        return nameless;
    }

    public int getScore() {
        return score;
    }

    public String getSellerReplay() {
        return sellerReplay;
    }

    public String getUserAvatar() {
        return avatar;
    }

    public String getUsername() {
        return username;
    }

    public String getViews() {
        return views;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setExtraContent(String extraContent) {
        this.extraContent = extraContent;
    }

    public void setExtraImages(ArrayList<String> extraImages) {
        this.extraImages = extraImages;
    }

    public void setExtraTime(String extraTime) {
        this.extraTime = extraTime;
    }

    public void setHasExtra(int hasExtra) {
        this.hasExtra = hasExtra;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public void setNameless(int nameless) {
        this.nameless = nameless;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSellerReplay(String sellerReplay) {
        this.sellerReplay = sellerReplay;
    }

    public void setUserAvatar(String userAvatar) {
        this.avatar = userAvatar;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setViews(String views) {
        this.views = views;
    }
}
