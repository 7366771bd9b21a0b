package io.dcloud.diangou.shuxiang.bean;

import java.util.List;

/**
 * A store of store/populars (store/list): with a few of its products. authType 1 marks an
 * enterprise store, isBonusSending non-zero a store handing out red packets. Parsed with fastjson,
 * which fills it through the setters.
 */
public class HotStoreBean {
    private long id;
    private String name;
    private String avatar;
    private int authType;
    private int isBonusSending;
    private List<CommodityBean> products;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getAuthType() {
        return authType;
    }

    public int getIsBonusSending() {
        return isBonusSending;
    }

    public List<CommodityBean> getProducts() {
        return products;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    public void setIsBonusSending(int isBonusSending) {
        this.isBonusSending = isBonusSending;
    }

    public void setProducts(List<CommodityBean> products) {
        this.products = products;
    }
}
