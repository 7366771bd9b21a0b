/*
 * A response wrapper with a code, a message and a data object. The nested AttentionBean holds a
 * list of StoreBean.
 */
package io.dcloud.diangou.shuxiang.bean;

import java.util.List;

public class AttentionData {

    private int code;
    private String msg;
    private AttentionBean data;


    public int getCode() {
        return code;
    }

    public AttentionBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(AttentionBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class AttentionBean{
        private List<StoreBean> follows;

        /**
         * getList and setList read and write the field named follows, so a field-based mapper sees
         * the key follows, not list.
         */
        public List<StoreBean> getList() {
            return follows;
        }

        public void setList(List<StoreBean> list) {
            this.follows = list;
        }
    }

}
