/*
 * Serializable store record holding descriptive strings (address, name, avatar, banner, branding,
 * introduction, business scope, creation time), an image list and int counters such as follow
 * count and product sales. Values are stored and returned exactly as given by getters and setters,
 * with no checks.
 */
package io.dcloud.diangou.shuxiang.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * describe: 商铺
 */
public class StoreBean implements Serializable {

    private String address;
    private int authType;
    private String avatar;
    private String banner;
    private String branding;
    private String businessScope;
    private int followCount;
    private long id;
    private String introduction;
    private int isBonusSending;
    private String name;
    private String createTime;
    /**
     * images is an ArrayList, which is itself Serializable, so it is written along with the rest
     * of the bean. The list is stored and returned by reference, so outside changes to it show up
     * here.
     */
    private ArrayList<String> images;
    /**
     * isFollow, authType and isBonusSending are ints rather than booleans, so any int can be set,
     * and each is 0 until its setter runs.
     */
    private int isFollow;
    private int productSales;

    /**
     * storeId is public and has no accessors, unlike the private id with getId and setId. The two
     * fields are separate, and nothing in this class keeps them equal, so setting one leaves the
     * other unchanged.
     */
    public long storeId;

    public String getAddress() {
        return address;
    }

    public int getAuthType() {
        return authType;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBanner() {
        return banner;
    }

    public String getBranding() {
        return branding;
    }

    public String getBusinessScope() {
        return businessScope;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getFollowCount() {
        return followCount;
    }

    public long getId() {
        return id;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getIsBonusSending() {
        return isBonusSending;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public String getName() {
        return name;
    }

    public int getProductSales() {
        return productSales;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setBranding(String branding) {
        this.branding = branding;
    }

    public void setBusinessScope(String businessScope) {
        this.businessScope = businessScope;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setIsBonusSending(int isBonusSending) {
        this.isBonusSending = isBonusSending;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductSales(int productSales) {
        this.productSales = productSales;
    }

}
