/*
 * Wraps a wallet response as a Code int, a message and a nested WalletBean. WalletBean holds coin,
 * income and coin-log strings plus two AdsResultBean lists.
 */
package io.dcloud.diangou.shuxiang.bean;

import java.util.List;

public class WalletData {

    /**
     * The field is named Code with a capital C, while its accessors are getCode and setCode.
     */
    private int Code;
    private WalletBean data;
    private String msg;

    public int getCode() {
        return Code;
    }

    public WalletBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        Code = code;
    }

    public void setData(WalletBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class WalletBean {

        private String dianCoin;
        private String income;
        private String coinLog;
        private List<AdsResultBean> advMiddleImages;
        private List<AdsResultBean> advThematicImages;

        /**
         * getAdsResult and setAdsResult read and write advMiddleImages. The thematic list has its
         * own matching accessors, and both lists are kept by reference.
         */
        public List<AdsResultBean> getAdsResult() {
            return advMiddleImages;
        }

        public List<AdsResultBean> getAdvThematicImages() {
            return advThematicImages;
        }

        public String getCoinLog() {
            return coinLog;
        }

        public String getDianCoin() {
            return dianCoin;
        }

        public String getIncome() {
            return income;
        }

        public void setAdsResult(List<AdsResultBean> advMiddleImages) {
            this.advMiddleImages = advMiddleImages;
        }

        public void setAdvThematicImages(List<AdsResultBean> advThematicImages) {
            this.advThematicImages = advThematicImages;
        }

        public void setCoinLog(String coinLog) {
            this.coinLog = coinLog;
        }

        public void setDianCoin(String dianCoin) {
            this.dianCoin = dianCoin;
        }

        public void setIncome(String income) {
            this.income = income;
        }
    }
}
