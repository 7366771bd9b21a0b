/*
 * Wraps a response with a code, a message and a ReceiveAmount that holds one amount as a String,
 * storing and returning values unchanged.
 */
package io.dcloud.diangou.shuxiang.data;

public class ReceiveData {

    private int code;
    private ReceiveAmount data;
    private String msg;

    public int getCode() {
        return code;
    }

    public ReceiveAmount getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(ReceiveAmount data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class ReceiveAmount {

        /**
         * Kept as a String, so it must be parsed before any arithmetic.
         */
        private String singleAmount;

        public String getSingleAmount() {
            return singleAmount;
        }

        public void setSingleAmount(String singleAmount) {
            this.singleAmount = singleAmount;
        }
    }
}
