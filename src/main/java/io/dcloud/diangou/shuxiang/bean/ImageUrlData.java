/*
 * Holds the status code, message and a nested DataBean with the list of file URLs. getData and
 * getUrl return whatever was set, so either can be null when the answer lacks that part.
 */
package io.dcloud.diangou.shuxiang.bean;

import java.util.ArrayList;

/**
 * Response of an image upload: {code, msg, data: {url: [..]}}, the uploaded files' URLs in upload
 * order.
 */
public class ImageUrlData {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Declared as ArrayList, so the getter hands back the concrete list type; index 0 is the
         * first file sent.
         */
        private ArrayList<String> url;

        public ArrayList<String> getUrl() {
            return url;
        }

        public void setUrl(ArrayList<String> url) {
            this.url = url;
        }
    }
}
