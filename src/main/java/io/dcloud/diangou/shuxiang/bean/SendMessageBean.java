/*
 * Message payload with public fields. The two-argument constructor sets only chatId and content,
 * so type stays null and message_type and genre stay 0.
 */
package io.dcloud.diangou.shuxiang.bean;

/**
 * describe: 发送消息
 */
public class SendMessageBean {
    public String content;
    public int chatId;
    public String type;
    public int message_type = 0;
    public int genre = 0;

    public SendMessageBean() {
    }

    public SendMessageBean(int chatId, String content) {
        this.content = content;
        this.chatId = chatId;
    }
}
