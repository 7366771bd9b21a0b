/*
 * A plain holder for chat login fields, all public strings. It is filled either by the
 * six-argument constructor in the order type, session_id, my_id, to_id, timestamp, sign, or by the
 * empty constructor followed by direct field assignment.
 */
package io.dcloud.diangou.shuxiang.bean;

public class ChatLoginBean {

    public ChatLoginBean(String type, String session_id, String my_id, String to_id, String timestamp, String sign) {
        this.type = type;
        this.session_id = session_id;
        this.my_id = my_id;
        this.to_id = to_id;
        this.timestamp = timestamp;
        this.sign = sign;
    }

    public ChatLoginBean() {

    }

    public String type;
    public String session_id;
    public String my_id;
    public String to_id;
    public String timestamp;
    public String sign;

}
