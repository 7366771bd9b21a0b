/*
 * Drives the order screens under Robolectric against the shop server, then checks the server's
 * order status and comment list. The first test goes from confirming receipt to a published
 * review. The second test checks that a two-goods review is refused until each goods row has a
 * rating, and is then sent once. Each activity is built from the Intent its predecessor queued, so
 * the chain of screens follows the app's own navigation. Helpers inherited from
 * ShoppingTestSupport log in, create the order and poll with waitFor.
 */
package io.dcloud.diangou.shuxiang.ui.mine.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.ShoppingTestSupport;
import io.dcloud.diangou.shuxiang.adapter.OrderListAdapter;
import io.dcloud.diangou.shuxiang.data.OrderInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import per.wsj.library.AndRatingBar;

/**
 * Jobs 29 and 34: confirming receipt leads to the transaction success page
 * (TransactionSuccessActivity), whose "立即评价" opens PublishCommentActivity; the review is
 * published (without photos); for an order of two goods, only once every row is rated, in one
 * submission.
 */
@Config(qualifiers = "w360dp-h2000dp")
public class ReviewTest extends ShoppingTestSupport {

    @Test
    public void confirmReceiptThenReviewFromTheSuccessPage() {
        logInNewUser();
        addAddress();
        // Only the order id is kept; the last line of the test uses it to check that the order can
        // still be fetched after it is reviewed.
        String id = orderInState(50, 3, 10, 3101, 1).get("id").getAsString();

        // the order list: confirm receipt of the shipped order
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The bare host activity only records the Intent that OrderActivity.start builds, so
        // OrderActivity is created with the app's own extras.
        OrderActivity.start(host, 3);
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class, shadowOf(host).getNextStartedActivity())
                .setup().get();
        RecyclerView list = orders.findViewById(R.id.rv_order);
        // The list loads asynchronously, so the wait covers both the adapter being set and more
        // than two rows being laid out before any view holder is looked up.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 2);
        List<OrderInfo> rows = ((OrderListAdapter) list.getAdapter()).getData();
        // The order's footer is the last row of the adapter data; its view holder carries the
        // confirm-receipt button.
        int footer = rows.size() - 1;
        assertEquals(3, rows.get(footer).getCurrType());
        // Clicking the button only opens a confirmation AlertDialog; its positive button sends the
        // request.
        list.findViewHolderForAdapterPosition(footer).itemView.findViewById(R.id.btn_confirm_receive).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // peek leaves the queued Intent in place, so getNextStartedActivity below can still take
        // it.
        waitFor(() -> shadowOf(orders).peekNextStartedActivity() != null);

        // the success page with its recommendations
        Intent next = shadowOf(orders).getNextStartedActivity();
        assertEquals(TransactionSuccessActivity.class.getName(), next.getComponent().getClassName());
        TransactionSuccessActivity success = Robolectric.buildActivity(TransactionSuccessActivity.class, next).setup().get();
        RecyclerView recommends = success.findViewById(R.id.recycler_view);
        // The page counts as loaded only once the recommendation list has drawn a row.
        waitFor(() -> recommends.getChildCount() > 0);
        assertTrue(visibleTexts(success.getWindow().getDecorView()).containsAll(List.of("交易成功", "立即评价")));
        // Confirming receipt alone moves the order to 待评价 on the server; the review below moves it
        // further.
        assertEquals("待评价", latestOrder().get("statusText").getAsString());

        // review it
        success.findViewById(R.id.second_text).performClick();
        // Clicking second_text starts PublishCommentActivity, as the next assertion checks.
        Intent publish = shadowOf(success).getNextStartedActivity();
        assertEquals(PublishCommentActivity.class.getName(), publish.getComponent().getClassName());
        PublishCommentActivity page = Robolectric.buildActivity(PublishCommentActivity.class, publish).setup().get();
        waitFor(() -> page.findViewById(R.id.et_comment) != null);
        assertTrue(visibleTexts(page.getWindow().getDecorView()).containsAll(List.of("木与布生活馆", "纯棉毛巾 3条装")));

        page.findViewById(R.id.btn_publish).performClick();
        // A publish with nothing rated is refused, and the logistics rating is the first check to
        // fail.
        assertEquals("请对物流进行评分！", ShadowToast.getTextOfLatestToast());
        ((AndRatingBar) page.findViewById(R.id.rb_logistic_server)).setRating(5);
        ((AndRatingBar) page.findViewById(R.id.rb_server_attitude)).setRating(4);
        ((AndRatingBar) page.findViewById(R.id.rb_goods)).setRating(4);
        ((EditText) page.findViewById(R.id.et_comment)).setText("毛巾很厚实，吸水好");
        page.findViewById(R.id.btn_publish).performClick();
        // The page finishes itself only after the server accepts the comment, so the toast and
        // server checks come after this wait.
        waitFor(page::isFinishing);
        assertEquals("发表评论成功！", ShadowToast.getTextOfLatestToast());

        assertEquals("已完成", latestOrder().get("statusText").getAsString());
        JsonArray mine = ok(callJson("comment/user/list", "type", "0")).getAsJsonArray("list");
        assertEquals(1, mine.size());
        JsonObject comment = mine.get(0).getAsJsonObject().getAsJsonObject("comment");
        assertEquals("毛巾很厚实，吸水好", comment.get("content").getAsString());
        // The stored score is the goods rating (4), not the logistics rating (5) or the attitude
        // rating (4 by coincidence), so the comment takes its score from rb_goods.
        assertEquals(4, comment.get("score").getAsInt());
        assertEquals(id, orderDetail(id).get("id").getAsString());
    }

    @Test
    public void aReviewOfTwoGoodsIsSentOnlyWhenEveryRowIsRated() {
        logInNewUser();
        addAddress();
        // One store with two products gives a single order whose review page shows two goods rows.
        orderInState(60, placeOrder("[{\"storeId\":3,\"products\":[{\"id\":10,\"propertyId\":3101,\"qty\":1},"
                + "{\"id\":12,\"propertyId\":3121,\"qty\":1}]}]"));

        // the order list's 待评价 tab: review the order
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        OrderActivity.start(host, 4);
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class, shadowOf(host).getNextStartedActivity())
                .setup().get();
        RecyclerView list = orders.findViewById(R.id.rv_order);
        // More than three laid-out rows means the order's rows, including its footer, are present.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 3);
        int footer = list.getAdapter().getItemCount() - 1;
        list.findViewHolderForAdapterPosition(footer).itemView.findViewById(R.id.btn_evaluate).performClick();
        PublishCommentActivity page = Robolectric.buildActivity(PublishCommentActivity.class,
                shadowOf(orders).getNextStartedActivity()).setup().get();
        RecyclerView rows = page.findViewById(R.id.rv_comments);
        // rv_comments holds one row per goods, each with its own rating bar and text field.
        waitFor(() -> rows.getChildCount() == 2);
        ((AndRatingBar) page.findViewById(R.id.rb_logistic_server)).setRating(5);
        ((AndRatingBar) page.findViewById(R.id.rb_server_attitude)).setRating(5);
        ((AndRatingBar) rows.getChildAt(0).findViewById(R.id.rb_goods)).setRating(5);
        ((EditText) rows.getChildAt(0).findViewById(R.id.et_comment)).setText("毛巾很厚实");
        ((EditText) rows.getChildAt(1).findViewById(R.id.et_comment)).setText("筷子不错");

        // the second row is not rated: nothing is sent, the order waits for its review
        page.findViewById(R.id.btn_publish).performClick();
        // Row 1 has text but no rating, so the goods-rating check fails before any request is
        // made.
        assertEquals("请对商品进行评分！", ShadowToast.getTextOfLatestToast());
        // There is no event to wait for when nothing is sent, so two seconds of wall-clock time
        // pass before the checks that the page stayed open and the order was not reviewed.
        long quiet = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > quiet);
        assertFalse(page.isFinishing());
        assertEquals("待评价", latestOrder().get("statusText").getAsString());

        // both rated: one submission with both rows
        ((AndRatingBar) rows.getChildAt(1).findViewById(R.id.rb_goods)).setRating(3);
        // The same page is reused after the refusal, so the earlier ratings and texts are still in
        // place.
        page.findViewById(R.id.btn_publish).performClick();
        waitFor(page::isFinishing);
        assertEquals("发表评论成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("已完成", latestOrder().get("statusText").getAsString());
        JsonArray mine = ok(callJson("comment/user/list", "type", "0")).getAsJsonArray("list");
        List<String> sent = new java.util.ArrayList<>();
        for (int i = 0; i < mine.size(); i++) {
            JsonObject comment = mine.get(i).getAsJsonObject().getAsJsonObject("comment");
            sent.add(comment.get("content").getAsString() + " " + comment.get("score").getAsInt());
        }
        // The server's list order is not relied on. Natural String order puts "毛巾很厚实 5" before
        // "筷子不错 3", matching the expected list.
        sent.sort(null);
        assertEquals(List.of("毛巾很厚实 5", "筷子不错 3"), sent);
    }
}
