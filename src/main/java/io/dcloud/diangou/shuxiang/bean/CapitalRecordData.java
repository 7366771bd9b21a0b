/*
 * Holds one page of coin records as parsed from the response: the outer object wraps a
 * CapitalRecordBean, which wraps the list of CapitalInfo entries, one per coin movement. These
 * classes only store and return what is set on them; no value is checked, converted or computed
 * here.
 */
package io.dcloud.diangou.shuxiang.bean;

import java.util.List;

/**
 * Response of coin/log, one page of coin records: {data: {list: [CapitalInfo]}}.
 */
public class CapitalRecordData {
    /**
     * Null until set, so a reader going from data to list to each entry has to check every level
     * for null.
     */
    private CapitalRecordBean data;

    public CapitalRecordBean getData() {
        return data;
    }

    public void setData(CapitalRecordBean data) {
        this.data = data;
    }

    public static class CapitalRecordBean {
        /**
         * getList hands back this same list object, not a copy, so changes to it show in the bean.
         */
        private List<CapitalInfo> list;

        public List<CapitalInfo> getList() {
            return list;
        }

        public void setList(List<CapitalInfo> list) {
            this.list = list;
        }

        /**
         * One coin movement. Amounts and time are kept as the received text.
         */
        public static class CapitalInfo {
            /**
             * amount and balance are text, so any sum or comparison needs parsing by the caller.
             */
            private String amount;
            private String balance;
            private String createTime;
            private String description;

            public String getAmount() {
                return amount;
            }

            public String getBalance() {
                return balance;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDescription() {
                return description;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDescription(String description) {
                this.description = description;
            }
        }
    }
}
