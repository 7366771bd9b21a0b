package io.dcloud.diangou.shuxiang.bean;

/**
 * Response of payment/alipay/authinfo: data.infoStr is the signed auth info string handed to the
 * Alipay SDK's authV2.
 */
public class AliInfoStr {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String infoStr;

        public String getInfoStr() {
            return infoStr;
        }

        public void setInfoStr(String infoStr) {
            this.infoStr = infoStr;
        }
    }
}
