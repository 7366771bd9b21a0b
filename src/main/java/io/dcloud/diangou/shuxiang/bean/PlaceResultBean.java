/*
 * Groups a number string with an AlipayInfo object and a WxpayInfo object. Each is stored and
 * returned as given by plain accessors, and any field not set stays null.
 */
package io.dcloud.diangou.shuxiang.bean;

import io.dcloud.diangou.shuxiang.data.AlipayInfo;
import io.dcloud.diangou.shuxiang.data.WxpayInfo;

public class PlaceResultBean {

    private AlipayInfo alipayInfo;
    private String number;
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
