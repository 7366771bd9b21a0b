/*
 * Models one chat socket message as ChatSocketClient parses it. type decides the routing (ping,
 * error or ordinary), msg is shown as a toast for error messages, and chat_list carries message
 * entries. The snake_case field names let a field-based mapper match keys of the same name.
 * ChatListBean holds one entry plus client-side send state.
 */
package io.dcloud.diangou.shuxiang.bean;

import java.util.List;

public class ChatBean {

    private String client_id;
    private int from_id;
    private String send_time;
    private int genre;
    private String type;
    private String content;
    private List<ChatListBean> chat_list;
    /**
     * msg is public with no accessor and is read directly by the socket client for error toasts.
     */
    public String msg;

    public List<ChatListBean> getChat_list() {
        return chat_list;
    }

    public String getClient_id() {
        return client_id;
    }

    public String getContent() {
        return content;
    }

    public int getFrom_id() {
        return from_id;
    }

    public int getGenre() {
        return genre;
    }

    public String getSend_time() {
        return send_time;
    }

    public String getType() {
        return type;
    }

    public void setChat_list(List<ChatListBean> chat_list) {
        this.chat_list = chat_list;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFrom_id(int from_id) {
        this.from_id = from_id;
    }

    public void setGenre(int genre) {
        this.genre = genre;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static class ChatListBean {

        /**
         * locationImgUrl 本地图片url
         */

        private int id;
        private int from_id;
        private String content;
        private int genre;
        private String send_time;
        private String locationImgUrl;
        /**
         * This defaults to true, so every new entry starts marked as failed, including one built
         * through the implicit no-arg constructor when the field is absent from the input, until
         * code sets it to false.
         */
        public boolean sendd_failed = true;
        /**
         * Defaults to 0; no range is enforced on it.
         */
        public int upload_progress;

        public String getContent() {
            return content;
        }

        public int getFrom_id() {
            return from_id;
        }

        public int getGenre() {
            return genre;
        }

        public int getId() {
            return id;
        }

        public String getLocationImgUrl() {
            return locationImgUrl;
        }

        public String getSend_time() {
            return send_time;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setFrom_id(int from_id) {
            this.from_id = from_id;
        }

        public void setGenre(int genre) {
            this.genre = genre;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLocationImgUrl(String locationImgUrl) {
            this.locationImgUrl = locationImgUrl;
        }

        public void setSend_time(String send_time) {
            this.send_time = send_time;
        }
    }
}
