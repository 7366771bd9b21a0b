/*
 * Wraps the notices two levels deep, data then list, so a reader goes through getData().getList(),
 * and each step may be null when the answer lacks it. The notices themselves are plain holders
 * with no logic.
 */
package io.dcloud.diangou.shuxiang.bean;

import java.util.List;

/**
 * Response of notice/list: {data: {list: [ListBean]}}.
 */
public class SystemMessageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Entries stay in the order sent, and nothing here sorts or filters them.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * A system notice: title, HTML content and time as text.
         */
        public static class ListBean {
            private String title;
            /**
             * Raw HTML markup, so it needs rendering rather than display as plain text.
             */
            private String content;
            /**
             * Kept as text, not a time value, so no parsing or time-zone handling happens here.
             */
            private String noticeTime;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getNoticeTime() {
                return noticeTime;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setNoticeTime(String noticeTime) {
                this.noticeTime = noticeTime;
            }
        }
    }
}
