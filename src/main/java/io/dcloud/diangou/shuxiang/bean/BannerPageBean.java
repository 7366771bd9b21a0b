/*
 * Pairs a page name with an integer id in public fields set by the constructor.
 */
package io.dcloud.diangou.shuxiang.bean;

/**
 * 功能描述：配置见banner 页面 id
 */
public class BannerPageBean {
    public BannerPageBean(String page, int id) {
        this.page = page;
        this.id = id;
    }

    public String page;
    public int id;
}
