/*
 * A WebSocket client that uses the RFC 6455 draft and parses every text message into a ChatBean.
 * Messages are routed by type: ordinary ones are posted to the default EventBus, "ping" gets a
 * JSON pong plus a protocol ping frame, and "error" shows its msg as a toast and closes the
 * connection. Open, close, error and outgoing events are logged, and errors also show a toast.
 */
package io.dcloud.diangou.shuxiang.base;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.dcloud.diangou.shuxiang.bean.ChatBean;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;

public class ChatSocketClient extends WebSocketClient {

    public ChatSocketClient(URI serverUri) {
        super(serverUri, new Draft_6455());
    }

    public static ChatSocketClient create(URI serverUri) {
        return new ChatSocketClient(serverUri);
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        LogUtils.w("JWebSocketClient","onOpen()" );
    }

    @Override
    public void onMessage(String message) {
        ChatBean bean = GsonUtils.fromJson(message, ChatBean.class);
        // A bean with a null type also goes to EventBus, because the equals checks on null are
        // false. If parsing yields null, no branch runs and the message is only logged.
        if (bean != null && !"ping".equals(bean.getType())&& !"error".equals(bean.getType())) {
            org.greenrobot.eventbus.EventBus.getDefault().post(bean);
        } else if (bean != null && !TextUtils.isEmpty(bean.getType()) && bean.getType().equals("ping")) {
            // The app-level pong text is followed by a WebSocket ping frame from the library.
            send("{\"type\":\"pong\"}");
            sendPing();
        } else if (bean != null && !TextUtils.isEmpty(bean.getType()) && bean.getType().equals("error")) {
            ToastUtils.showShort(TextUtils.isEmpty(bean.msg)?"":bean.msg);
            // An empty msg shows an empty toast before the connection is closed.
            close();
        }
        LogUtils.w("JWebSocketClient","onMessage() == " +message );
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        LogUtils.w("JWebSocketClient","onClose()" );
    }

    @Override
    public void onError(Exception ex) {
        LogUtils.w("JWebSocketClient","onError() === "+ex);
        ToastUtils.showShort("连接聊天服务器异常");
    }

    @Override
    public void send(String text) {
        // Every outgoing text is logged after sending, including the automatic pong.
        super.send(text);
        LogUtils.w("send msg === "+text);
    }
}
