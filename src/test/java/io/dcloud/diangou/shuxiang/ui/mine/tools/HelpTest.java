/*
 * Checks the FAQ screen and the feedback form against the test server. The FAQ test reads the
 * questions from the flow layout once loaded, clicks one to swap the answer text, and follows the
 * two buttons to a dial Intent and a chat screen. The feedback test submits once empty to get the
 * refusal, then with text and phone, and finds the stored entry on the server by its text.
 */
package io.dcloud.diangou.shuxiang.ui.mine.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import io.dcloud.diangou.shuxiang.AppTestBase;
import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.ui.message.ChatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.Map;

/** Jobs "help / FAQ" (questions, hotline, customer service) and "feedback" (text and phone, no photos). */
public class HelpTest extends AppTestBase {

    @Test
    public void questionsShowTheirAnswersAndTheHotlineIsDialled() {
        CommonProblemActivity help = Robolectric.buildActivity(CommonProblemActivity.class).setup().get();
        ViewGroup questions = help.findViewById(R.id.flow_layout);
        waitFor(() -> questions.getChildCount() > 0);
        assertEquals(List.of("如何申请退款？", "店币怎么用？", "多久发货？"), visibleTexts(questions));
        TextView answer = help.findViewById(R.id.problem_text);
        // Before any click, the first question's answer is shown.
        assertTrue(answer.getText().toString().startsWith("在“我的订单”中找到订单"));

        questions.getChildAt(1).performClick();
        // Clicking the second question replaces the answer; trim allows for whitespace around the
        // text.
        assertEquals("下单时打开“使用店币”，10 店币抵 1 元。", answer.getText().toString().trim());

        help.findViewById(R.id.first_button).performClick();
        // The dial Intent is started later, so the wait uses peek, which leaves it in place, and
        // the next line takes it.
        waitFor(() -> shadowOf(help).peekNextStartedActivity() != null);
        Intent dial = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());

        help.findViewById(R.id.second_button).performClick();
        Intent chat = shadowOf(help).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat screen receives its target in the Paramas1 extra.
        assertEquals("-2", chat.getStringExtra("Paramas1"));
    }

    @Test
    public void feedbackIsSentAndEmptyTextRefused() {
        String mobile = logInNewUser();
        ProblemFeedbackActivity screen = Robolectric.buildActivity(ProblemFeedbackActivity.class).setup().get();
        screen.findViewById(R.id.btn_submit).performClick();
        waitForToast("请输入反馈内容");

        // Appending the mobile makes the text unique, so the filter below finds this test's entry
        // among feedback stored by other tests.
        String text = "搜索结果能按距离排序吗？" + mobile;
        ((EditText) screen.findViewById(R.id.et_feedback_content)).setText(text);
        ((EditText) screen.findViewById(R.id.et_phone_number)).setText(mobile);
        screen.findViewById(R.id.btn_submit).performClick();
        waitForToast("提交反馈成功！");
        assertTrue(screen.isFinishing());
        Map<String, Object> sent = server.getShop().getFeedback().stream()
                .filter(f -> text.equals(f.get("content"))).findFirst().orElseThrow();
        assertEquals(mobile, sent.get("mobile"));
        // No photos were attached, so the stored images list is empty.
        assertEquals(List.of(), sent.get("images"));
    }
}
