/*
 * An event carrying one code string, set by the constructor.
 */
package io.dcloud.diangou.shuxiang.bean;

public class BindWechatEvent {
    /**
     * 微信返回的code
     */
    public String code;

    public BindWechatEvent(String code){
        this.code = code;
    }
}
