package io.dcloud.diangou.shuxiang.data;

/**
 * WeChat Pay parameters of a placed order (wxpayInfo), copied into the SDK's PayReq. Gson maps
 * fields by name and the project uses no @SerializedName, so the server's "package" value (a Java
 * keyword) is expected under the key "packagex", and the time stamp under "timeStamp".
 */
public class WxpayInfo {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timeStamp;
    private String packagex;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getPackagex() {
        return packagex;
    }

    public String getSign() {
        return sign;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setPackagex(String packagex) {
        this.packagex = packagex;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
