/*
 * Wraps a response with a numeric code, a message and a PlaceResultBean holding a number plus
 * AlipayInfo and WxpayInfo objects; it only stores and returns what it is given.
 */
package io.dcloud.diangou.shuxiang.data;

public class PlaceResultData {

    private int code;
    /**
     * Stays null until set, so read code and msg before relying on it.
     */
    private PlaceResultBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public PlaceResultBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(PlaceResultBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class PlaceResultBean {

        private String number;
        /**
         * AlipayInfo and WxpayInfo are used without imports, so they resolve to classes in this
         * same package.
         */
        private AlipayInfo alipayInfo;
        private WxpayInfo wxpayInfo;

        public AlipayInfo getAlipayInfo() {
            return alipayInfo;
        }

        public String getNumber() {
            return number;
        }

        public WxpayInfo getWxpayInfo() {
            return wxpayInfo;
        }

        public void setAlipayInfo(AlipayInfo alipayInfo) {
            this.alipayInfo = alipayInfo;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setWxpayInfo(WxpayInfo wxpayInfo) {
            this.wxpayInfo = wxpayInfo;
        }

    }
}
