/*
 * Creates an order through the API, applies for a refund of its first product line and reads the
 * refund back from the server. It then checks the after-sales list, the refund detail screen and
 * deleting the record from the list. orderInState, addAddress and callJson come from
 * ShoppingTestSupport. The tall screen qualifier gives the list room to lay out several rows at
 * once.
 */
package io.dcloud.diangou.shuxiang.ui.mine.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.ShoppingTestSupport;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

/**
 * Job 33: the after-sales list (AfterSalesActivity), a record's detail (RefundDetailsActivity) and
 * deleting a record.
 */
@Config(qualifiers = "w360dp-h2000dp")
public class AfterSalesTest extends ShoppingTestSupport {

    @Test
    public void listShowsTheRefundOpensItsDetailAndDeletesIt() {
        logInNewUser();
        addAddress();
        JsonObject order = orderInState(50, 3, 10, 3101, 2);
        // The refund targets the order's first product line by its orderProductId.
        String line = order.getAsJsonArray("products").get(0).getAsJsonObject().get("orderProductId").getAsString();
        ok(callJson("refund/apply", "orderProductId", line, "type", "0", "reason", "多拍/拍错/不想要", "amount", "78.00",
                "refundQty", "2"));
        // The server's own record supplies the refundNo the detail screen must show.
        JsonObject refund = ok(callJson("refund/list")).getAsJsonArray("list").get(0).getAsJsonObject();

        AfterSalesActivity page = Robolectric.buildActivity(AfterSalesActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.rv_after_sales);
        // Advancing the looper half a second lets the screen's delayed load start before the wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the screen loads after half a second
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 2);
        List<String> texts = visibleTexts(list);
        assertTrue(texts.toString(), texts.containsAll(List.of("木与布生活馆", "仅退款", "纯棉毛巾 3条装")));
        // Status and amount sit in one text, so the match is a prefix check plus the amount.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("退款成功") && t.contains("78.00")));

        // findViewById on the list returns the first matching button, the one of the only refund
        // row.
        list.findViewById(R.id.btn_check_details).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(RefundDetailsActivity.class.getName(), next.getComponent().getClassName());
        RefundDetailsActivity detail = Robolectric.buildActivity(RefundDetailsActivity.class, next).setup().get();
        String refundNo = refund.get("refundNo").getAsString();
        waitFor(() -> visibleTexts(detail.getWindow().getDecorView()).contains(refundNo));
        List<String> shown = visibleTexts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("退款成功", "多拍/拍错/不想要", "78.00", "纯棉毛巾 3条装")));

        // The list page stays alive while the detail screen is open, so its delete button is still
        // usable; afterwards the server list must be empty.
        list.findViewById(R.id.btn_delete).performClick();
        waitForToast("删除成功");
        assertEquals(0, ok(callJson("refund/list")).getAsJsonArray("list").size());
    }
}
