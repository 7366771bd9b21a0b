/*
 * Models a response envelope of code, msg and a ShowData holding a list of HtmlBean. Accessors
 * only read or replace fields, and unset parts stay null.
 */
package io.dcloud.diangou.shuxiang.data;

import io.dcloud.diangou.shuxiang.bean.HtmlBean;

import java.util.List;

public class HtmlData {
    private int code;
    private String msg;
    private ShowData data;

    public int getCode() {
        return code;
    }

    public ShowData getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(ShowData data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class ShowData{
        /**
         * The list is kept by reference; setList does not copy it.
         */
        private List<HtmlBean> list;

        public List<HtmlBean> getList() {
            return list;
        }

        public void setList(List<HtmlBean> list) {
            this.list = list;
        }
    }
}
