package io.dcloud.diangou.shuxiang.bean;

/**
 * Response of chat/cs, chat/store and message/detail: the two parties of a conversation.
 */
public class MessageDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * myId is compared with a chat line's from_id to tell own lines from the other side's.
     */
    public static class DataBean {
        private int myId;
        private String myName;
        private String myAvatar;
        private String toName;
        private String toAvatar;

        public int getMyId() {
            return myId;
        }

        public String getMyName() {
            return myName;
        }

        public String getMyAvatar() {
            return myAvatar;
        }

        public String getToName() {
            return toName;
        }

        public String getToAvatar() {
            return toAvatar;
        }

        public void setMyId(int myId) {
            this.myId = myId;
        }

        public void setMyName(String myName) {
            this.myName = myName;
        }

        public void setMyAvatar(String myAvatar) {
            this.myAvatar = myAvatar;
        }

        public void setToName(String toName) {
            this.toName = toName;
        }

        public void setToAvatar(String toAvatar) {
            this.toAvatar = toAvatar;
        }
    }
}
