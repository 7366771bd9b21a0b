package io.dcloud.diangou.shuxiang.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.diangou.shuxiang.AppTestBase;
import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.ui.MainActivity;
import io.dcloud.diangou.shuxiang.ui.ShopperTestSupport;
import io.dcloud.diangou.shuxiang.ui.ShopperTestSupport.Shopper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/**
 * Jobs "conversations & notices" and "chat" (its HTTP part: the chat socket's server is not part of
 * the server stand-in, so the history stays empty and a message typed is shown as not sent).
 */
public class MessageTest extends AppTestBase {

    @Test
    public void messageTabListsConversationsAndTheLatestNotice() {
        Shopper shopper = ShopperTestSupport.logIn();
        ok("chat/store", shopper.token, "storeId", "2");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_message).performClick();
        RecyclerView list = main.findViewById(R.id.rv_message);
        View row = ShopperTestSupport.waitForRow(list, "小城果园");
        assertTrue(visibleTexts(row).contains("您好，欢迎光临小城果园，有什么可以帮您？"));
        // the notice of the registration
        waitFor(() -> visibleTexts(list).contains("欢迎加入"));

        row.findViewById(R.id.message_item).performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("小城果园", chat.getStringExtra("Paramas0"));

        list.findViewById(R.id.system_notice_layout).performClick();
        assertEquals("-1", shadowOf(main).getNextStartedActivity().getStringExtra("Paramas1"));
    }

    @Test
    public void guestIsAskedToLogIn() {
        ShopperTestSupport.logOut();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_message).performClick();
        waitFor(() -> visibleTexts(main.getWindow().getDecorView()).contains("登录后查看消息"));
    }

    @Test
    public void customerServiceChatOpensAndAMessageWithoutSocketIsMarkedUnsent() {
        Shopper shopper = ShopperTestSupport.logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("Paramas0", "联系客服").putExtra("Paramas1", "-2");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        RecyclerView lines = chat.findViewById(R.id.rv_chat);
        // the history would come over the socket: over HTTP the two parties are loaded
        waitFor(lines::isShown);
        assertEquals("联系客服", chat.getToolbar().getTitle().toString());
        // the conversation now exists on the server
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> conversations = (List<Map<String, Object>>) ok("message/list", shopper.token).get("chat_list");
        assertEquals("平台客服", conversations.get(0).get("toName"));

        ((EditText) chat.findViewById(R.id.chat_edit)).setText("请问几天发货？");
        chat.findViewById(R.id.send_btn).performClick();
        ShopperTestSupport.waitForRow(lines, "请问几天发货？");
        waitForToast("消息发送失败，请检查网络");
    }

    @Test
    public void noticesAreReadOnly() {
        ShopperTestSupport.logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("Paramas0", "系统通知").putExtra("Paramas1", "-1");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        waitFor(() -> visibleTexts(chat.findViewById(R.id.rv_chat)).toString().contains("注册成功"));
        assertFalse(chat.findViewById(R.id.chat_input_layout).isShown());
    }
}
