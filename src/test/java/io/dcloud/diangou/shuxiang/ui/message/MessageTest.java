/*
 * Drives the message tab and the chat screen under Robolectric, and checks both what they show and
 * what the server holds. A new user is logged in first through the base-class helpers, and any
 * data a screen needs is seeded with direct server calls beforehand. Screen launches are not
 * followed: the launched intent is popped from the activity's shadow, so its extras can be
 * asserted. The chat screen takes two extras, a title in Paramas0 and a conversation key in
 * Paramas1. The notice row passes -1 as that key, and the service-desk chat here uses -2.
 */
package io.dcloud.diangou.shuxiang.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.diangou.shuxiang.AppTestBase;
import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.ui.MainActivity;
import io.dcloud.diangou.shuxiang.ui.ShopperTestSupport;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Jobs "conversations & notices" and "chat" (the two parties over HTTP, the messages over the chat
 * socket of the server stand-in).
 */
public class MessageTest extends AppTestBase {

    @Test
    public void messageTabListsConversationsAndTheLatestNotice() {
        logInNewUser();
        // Starting a chat with store 2 on the server gives the tab a conversation row before it
        // opens; without it the waitForRow below has nothing to find.
        ok("chat/store", token, "storeId", "2");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_message).performClick();
        RecyclerView list = main.findViewById(R.id.rv_message);
        // waitForRow returns the laid-out row whose texts include the store name, and that row's
        // visible texts must also include the store's greeting.
        View row = ShopperTestSupport.waitForRow(list, "小城果园");
        assertTrue(visibleTexts(row).contains("您好，欢迎光临小城果园，有什么可以帮您？"));
        // the notice of the registration
        waitFor(() -> visibleTexts(list).contains("欢迎加入"));

        // Under Robolectric the tap only records the intent, and getNextStartedActivity pops it,
        // so the title extra can be checked without a second activity.
        row.findViewById(R.id.message_item).performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("小城果园", chat.getStringExtra("Paramas0"));

        list.findViewById(R.id.system_notice_layout).performClick();
        // The notice entry lives in the same list and passes -1 as the conversation key, the same
        // value noticesAreReadOnly feeds in by hand.
        assertEquals("-1", shadowOf(main).getNextStartedActivity().getStringExtra("Paramas1"));
    }

    @Test
    public void guestIsAskedToLogIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_message).performClick();
        // Without a logInNewUser call the tab shows its log-in prompt in place of the list.
        waitFor(() -> visibleTexts(main.getWindow().getDecorView()).contains("登录后查看消息"));
    }

    @Test
    public void customerServiceChatSendsAMessageThatTheServerKeeps() {
        logInNewUser();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("Paramas0", "联系客服").putExtra("Paramas1", "-2");
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        ChatActivity chat = controller.get();
        RecyclerView lines = chat.findViewById(R.id.rv_chat);
        // the two parties come over HTTP, the history over the chat socket once it has logged in
        ShopperTestSupport.waitForRow(lines, "您好，这里是平台客服，请问有什么可以帮您？");
        assertEquals("联系客服", chat.getToolbar().getTitle().toString());
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> conversations = (List<Map<String, Object>>) ok("message/list", token).get("chat_list");
        assertEquals("平台客服", conversations.get(0).get("toName"));
        long conversation = ((Number) conversations.get(0).get("id")).longValue();

        ((EditText) chat.findViewById(R.id.chat_edit)).setText("请问几天发货？");
        chat.findViewById(R.id.send_btn).performClick();
        // the service desk's acknowledgement comes back over the socket
        ShopperTestSupport.waitForRow(lines, "已收到您的消息：请问几天发货？");
        View sent = ShopperTestSupport.row(lines, "请问几天发货？");
        assertEquals("请问几天发货？", ((TextView) sent.findViewById(R.id.self_content_tv)).getText().toString());
        // This text is the toast a failed send shows, so it must not be the latest one.
        assertNotEquals("消息发送失败，请检查网络", latestToast());
        // The server keeps the greeting, the sent line and the reply, in that order.
        assertEquals(Arrays.asList("您好，这里是平台客服，请问有什么可以帮您？", "请问几天发货？", "已收到您的消息：请问几天发货？"),
                server.getShop().getChatContents(conversation));
        // Runs pause, stop and destroy in Android's order, so the activity's teardown callbacks
        // run inside this test.
        controller.pause().stop().destroy();
    }

    @Test
    public void noticesAreReadOnly() {
        logInNewUser();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("Paramas0", "系统通知").putExtra("Paramas1", "-1");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        waitFor(() -> visibleTexts(chat.findViewById(R.id.rv_chat)).toString().contains("注册成功"));
        // A notice conversation hides the input row, so nothing can be typed back.
        assertFalse(chat.findViewById(R.id.chat_input_layout).isShown());
    }
}
