/*
 * Carries the server's message plus a nested DataBean. No code field is kept, so success shows
 * only as a non-null data.
 */
package io.dcloud.diangou.shuxiang.data;

/**
 * Response of payment/binding/zfb: msg, and on success the bound account in data.
 */
public class AliPayData {
    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Both fields stay null unless the answer included them, for example when binding failed
         * and data is absent.
         */
        private String alipayAccount;
        private String alipayName;

        public String getAlipayAccount() {
            return alipayAccount;
        }

        public String getAlipayName() {
            return alipayName;
        }

        public void setAlipayAccount(String alipayAccount) {
            this.alipayAccount = alipayAccount;
        }

        public void setAlipayName(String alipayName) {
            this.alipayName = alipayName;
        }
    }
}
