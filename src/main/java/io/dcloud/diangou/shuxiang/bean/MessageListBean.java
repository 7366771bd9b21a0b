package io.dcloud.diangou.shuxiang.bean;

import java.util.List;

/**
 * Response of message/list: {data: {chat_list: [ChatListBean]}}, one entry per conversation. The
 * getter keeps the JSON key's underscore, as ChatBean does.
 */
public class MessageListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ChatListBean> chat_list;

        public List<ChatListBean> getChat_list() {
            return chat_list;
        }

        public void setChat_list(List<ChatListBean> chat_list) {
            this.chat_list = chat_list;
        }

        /**
         * A conversation: the other side, the last message with its time, and the unread count.
         */
        public static class ChatListBean {
            /** The conversation's id, the id of message/detail (read by MessageFragment to open it). */
            private int id;
            private String toName;
            private String toAvatar;
            private String lastMsg;
            private String lastMsgTime;
            private int unreads;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getToName() {
                return toName;
            }

            public String getToAvatar() {
                return toAvatar;
            }

            public String getLastMsg() {
                return lastMsg;
            }

            public String getLastMsgTime() {
                return lastMsgTime;
            }

            public int getUnreads() {
                return unreads;
            }

            public void setToName(String toName) {
                this.toName = toName;
            }

            public void setToAvatar(String toAvatar) {
                this.toAvatar = toAvatar;
            }

            public void setLastMsg(String lastMsg) {
                this.lastMsg = lastMsg;
            }

            public void setLastMsgTime(String lastMsgTime) {
                this.lastMsgTime = lastMsgTime;
            }

            public void setUnreads(int unreads) {
                this.unreads = unreads;
            }
        }
    }
}
