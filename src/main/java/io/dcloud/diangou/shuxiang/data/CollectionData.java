/*
 * Models a response envelope of code, msg and a CollectionBean holding two product lists,
 * favorites and recommendations. Accessors only read or replace fields.
 */
package io.dcloud.diangou.shuxiang.data;

import io.dcloud.diangou.shuxiang.bean.CommodityBean;

import java.util.List;

public class CollectionData {
    private int code ;
    private String msg;
    /**
     * Null until set; getData does not create one.
     */
    private CollectionBean data;

    public int getCode() {
        return code;
    }

    public CollectionBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(CollectionBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class CollectionBean{
        /**
         * Both lists have package access, so code in this package can read or replace them without
         * the getters and setters.
         */
        List<CommodityBean> myFavorites;
        List<CommodityBean> recommends;

        public List<CommodityBean> getMyFavorites() {
            return myFavorites;
        }

        public List<CommodityBean> getRecommends() {
            return recommends;
        }

        public void setMyFavorites(List<CommodityBean> myFavorites) {
            this.myFavorites = myFavorites;
        }

        public void setRecommends(List<CommodityBean> recommends) {
            this.recommends = recommends;
        }
    }
}
