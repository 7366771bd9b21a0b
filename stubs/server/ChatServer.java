// Stand-in for the shop's chat socket server, which can't be reached here: the frames the app's chat screen uses.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

/**
 * The chat socket (ChatActivity / ChatSocketClient of the app) on 127.0.0.1, one port above the
 * HTTP server (ShopServer starts and stops it; the app derives the address in ChatActivity.chatUri).
 * Text frames are JSON with a "type":
 * <ul>
 * <li>"login" (ChatLoginBean: session_id = the user's token, my_id, to_id): checked against the
 * shop's users and conversations ({@link Shop#chatLogin}); answered with {"type":"init",
 * "chat_list":[...]} holding the conversation so far, or {"type":"error","msg":..} and a close.</li>
 * <li>"say" (SendMessageBean: content, genre): kept in the conversation; answered with the user's
 * own line (which the app drops as its echo) and the other side's acknowledgement, each as a
 * {"type":"say", from_id, genre, content, send_time} frame. Before a login: an error frame.</li>
 * </ul>
 * Anything else (the app's "pong") is ignored.
 */
class ChatServer extends WebSocketServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Shop shop;
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception startFailure;

    ChatServer(Shop shop, int port) {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        this.shop = shop;
        setReuseAddr(true);
    }

    /** Starts listening; throws when the port can't be bound. */
    void startAndWait() throws IOException {
        start();
        try {
            if (!started.await(10, TimeUnit.SECONDS)) {
                throw new IOException("chat server did not start on port " + getPort());
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException("interrupted while starting the chat server", e);
        }
        if (startFailure != null) {
            throw new IOException("chat server could not listen on port " + getPort(), startFailure);
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        // the login frame follows
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        conn.setAttachment(null);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            // the server itself failed (e.g. the port is taken)
            startFailure = ex;
            started.countDown();
        } else {
            ShopServer.log("chat socket error: " + ex);
        }
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        JsonObject frame;
        try {
            JsonElement parsed = JsonParser.parseString(message);
            if (!parsed.isJsonObject()) return;
            frame = parsed.getAsJsonObject();
        } catch (JsonParseException e) {
            return;
        }
        String type = text(frame, "type");
        if ("login".equals(type)) {
            login(conn, frame);
        } else if ("say".equals(type)) {
            say(conn, frame);
        }
    }

    private void login(WebSocket conn, JsonObject frame) {
        try {
            long conversation = shop.chatLogin(text(frame, "session_id"), number(frame, "my_id"), number(frame, "to_id"));
            conn.setAttachment(conversation);
            Map<String, Object> answer = Shop.m("type", "init", "chat_list", shop.chatHistory(conversation));
            conn.send(GSON.toJson(answer));
        } catch (Shop.Fail e) {
            refuse(conn, e.getMessage());
        }
    }

    private void say(WebSocket conn, JsonObject frame) {
        Long conversation = conn.getAttachment();
        if (conversation == null) {
            refuse(conn, "请先登录");
            return;
        }
        String content = text(frame, "content");
        if (content == null || content.isEmpty()) return;
        try {
            List<Map<String, Object>> lines = shop.chatSay(conversation, content, (int) number(frame, "genre"));
            for (Map<String, Object> line : lines) {
                Map<String, Object> answer = Shop.m("type", "say");
                answer.putAll(line);
                conn.send(GSON.toJson(answer));
            }
        } catch (Shop.Fail e) {
            refuse(conn, e.getMessage());
        }
    }

    /** An error frame (the app shows its msg and closes the socket). */
    private static void refuse(WebSocket conn, String msg) {
        conn.send(GSON.toJson(Shop.m("type", "error", "msg", msg)));
    }

    private static String text(JsonObject frame, String key) {
        JsonElement value = frame.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** A number sent as a number or a string (ChatLoginBean sends its ids as strings); -1 if none. */
    private static long number(JsonObject frame, String key) {
        String value = text(frame, key);
        try {
            return value == null ? -1 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
