/*
 * Holds one page of withdrawals as parsed from the response: CashRecordData wraps a
 * CashRecordBean, which wraps the WithdrawInfo entries. Apart from state, every value stays text,
 * and nothing is checked or computed in these classes.
 */
package io.dcloud.diangou.shuxiang.bean;

import java.util.List;

/**
 * Response of withdraw/log, one page of withdrawals: {data: {list: [WithdrawInfo]}}.
 */
public class CashRecordData {
    private CashRecordBean data;

    public CashRecordBean getData() {
        return data;
    }

    public void setData(CashRecordBean data) {
        this.data = data;
    }

    public static class CashRecordBean {
        private List<WithdrawInfo> list;

        public List<WithdrawInfo> getList() {
            return list;
        }

        public void setList(List<WithdrawInfo> list) {
            this.list = list;
        }

        /**
         * One withdrawal. state: 0 submitted, 1 processing, 2 paid out, 3 failed.
         */
        public static class WithdrawInfo {
            /**
             * Amount and time are text, so any formatting or arithmetic is left to the caller.
             */
            private String amount;
            private String createTime;
            /**
             * The key here is describe, not description as in the coin records.
             */
            private String describe;
            /**
             * An int defaults to 0, so an entry whose state is never set reads as submitted.
             */
            private int state;

            public String getAmount() {
                return amount;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDescribe() {
                return describe;
            }

            public int getState() {
                return state;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            public void setState(int state) {
                this.state = state;
            }
        }
    }
}
