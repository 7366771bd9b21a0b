/*
 * Builds an order through the API and submits one review for product 6 via comment/submit. It then
 * checks that the first fragment of the reviews screen lists the review, that the follow-up screen
 * refuses empty text, and that a follow-up is stored on the server as the comment's extraContent.
 */
package io.dcloud.diangou.shuxiang.ui.mine.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.ShoppingTestSupport;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Job 35: my reviews (MyEvaluateActivity / MyEvaluateFragment) and a follow-up review
 * (AdditionalEvaluateActivity).
 */
public class MyEvaluateTest extends ShoppingTestSupport {

    @Test
    public void myReviewsListTheReviewAndTakeAFollowUp() {
        logInNewUser();
        addAddress();
        JsonObject order = orderInState(60, 2, 6, 2061, 1);
        String id = order.get("id").getAsString();
        // The comments parameter is a JSON array string with one object per product reviewed.
        ok(callJson("comment/submit", "orderId", id, "comments",
                "[{\"productId\":6,\"content\":\"橙子很甜\",\"scores\":5,\"nameless\":0}]"));

        MyEvaluateActivity page = Robolectric.buildActivity(MyEvaluateActivity.class).setup().get();
        // The first fragment's view and list are created later than the activity, so the wait
        // checks each for null before counting rows.
        Fragment all = page.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> all.getView() != null && all.getView().findViewById(R.id.rv_my_evaluate) != null
                && ((RecyclerView) all.getView().findViewById(R.id.rv_my_evaluate)).getChildCount() > 0);
        RecyclerView list = all.getView().findViewById(R.id.rv_my_evaluate);
        List<String> texts = visibleTexts(list);
        assertTrue(texts.toString(), texts.containsAll(List.of("橙子很甜", "赣南脐橙 10斤")));

        list.findViewById(R.id.btn_additional_evaluate).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(AdditionalEvaluateActivity.class.getName(), next.getComponent().getClassName());
        AdditionalEvaluateActivity follow = Robolectric.buildActivity(AdditionalEvaluateActivity.class, next).setup().get();
        assertTrue(visibleTexts(follow.getWindow().getDecorView()).contains("赣南脐橙 10斤"));

        follow.findViewById(R.id.btn_publish).performClick();
        // The empty-text toast is read right after the click, without waiting, so this check
        // happens on the screen itself.
        assertEquals("请输入您的评价内容", ShadowToast.getTextOfLatestToast());
        ((EditText) follow.findViewById(R.id.et_comment)).setText("吃完了，回购");
        follow.findViewById(R.id.btn_publish).performClick();
        // The screen finishes once the follow-up is accepted, and the success toast is read only
        // then.
        waitFor(follow::isFinishing);
        assertEquals("追加评价成功！", ShadowToast.getTextOfLatestToast());
        // The first entry of the server's list is this user's only review; its comment object
        // carries the follow-up text.
        JsonObject comment = ok(callJson("comment/user/list", "type", "0")).getAsJsonArray("list").get(0).getAsJsonObject()
                .getAsJsonObject("comment");
        assertEquals("吃完了，回购", comment.get("extraContent").getAsString());
    }
}
