/*
 * Checks the order list screen across its state tabs, search, and the row buttons, with orders
 * created through the support class. open builds the page from the intent OrderActivity.start
 * records and stores it in the page field, which the tests and the tab and pay checks read later.
 * Row buttons are found through the adapter's data, so a tap hits the row of a given order id and
 * not just the first match. After each action the result is checked on the server through
 * statusOf, where each status text maps to an index.
 */
package io.dcloud.diangou.shuxiang.ui.mine.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.ShoppingTestSupport;
import io.dcloud.diangou.shuxiang.adapter.OrderListAdapter;
import io.dcloud.diangou.shuxiang.data.OrderInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Jobs 25, 26, 28, 30: the order list (OrderActivity) by state; paying an unpaid order (no wallet
 * app here: the pay request is made, the WeChat request goes nowhere and the order stays unpaid);
 * cancel, remind, confirm receipt, delete and refund from the row buttons; tracking the parcel
 * (LogisticInfoActivity); searching the orders.
 * A tall screen shows all rows of a test at once.
 */
@Config(qualifiers = "w360dp-h2000dp")
public class OrderListTest extends ShoppingTestSupport {

    /**
     * Set only by open, so open must run before anything that reads it.
     */
    private OrderActivity page;

    /**
     * The tab index goes through start, as the app passes it, and the method returns once at least
     * one row is laid out.
     */
    private RecyclerView open(int tab) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        OrderActivity.start(host, tab);
        Intent intent = shadowOf(host).getNextStartedActivity();
        page = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        RecyclerView list = page.findViewById(R.id.rv_order);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    /**
     * Selecting a tab reloads the list for that state, so callers wait on titles afterwards
     * instead of reading at once.
     */
    private static void selectTab(OrderActivity page, int tab) {
        ((TabLayout) page.findViewById(R.id.tab_order)).getTabAt(tab).select();
    }

    /** The product titles the list shows. */
    private static List<String> titles(RecyclerView list) {
        waitFor(() -> true);
        List<String> titles = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_order_describe);
            // Rows without a product title, such as a row with buttons only, are skipped.
            if (title != null) titles.add(title.getText().toString());
        }
        return titles;
    }

    /** Taps a footer button of the order with the given id. */
    private static void tapButton(RecyclerView list, String orderId, int button) {
        waitFor(() -> true);
        // Positions in the adapter's data match adapter positions, so a matching index finds the
        // view holder of that row.
        List<OrderInfo> rows = ((OrderListAdapter) list.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            // Only entries whose type is 3 are considered, and their id is compared as a string.
            if (rows.get(i).getCurrType() == 3 && String.valueOf(rows.get(i).getId()).equals(orderId)) {
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                // A null holder means the row is not laid out, which the tall screen set on the
                // class avoids.
                assertNotNull("row of order " + orderId + " not laid out", holder);
                View view = holder.itemView.findViewById(button);
                // A hidden button fails here, so a button that this state should not show is
                // caught before it is clicked.
                assertTrue(view.isShown());
                view.performClick();
                return;
            }
        }
        // Reached when no entry of type 3 has the id.
        throw new AssertionError("no order " + orderId);
    }

    /** Answers the "are you sure" question with its positive button. */
    private static void confirm() {
        // Must follow the tap that raised the dialog, since only the latest dialog is used.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private int statusOf(String orderId) {
        // Queries the order list with status -1 and looks for the order by id.
        for (com.google.gson.JsonElement o : ok(callJson("order/list", "status", "-1")).getAsJsonArray("orders")) {
            if (o.getAsJsonObject().get("id").getAsString().equals(orderId)) {
                String text = o.getAsJsonObject().get("statusText").getAsString();
                // The status code is the text's position in this list, so 待收货 gives 4 and 已取消
                // gives 1; a text missing from the list also gives -1.
                return List.of("待付款", "已取消", "待发货", "已退款", "待收货", "待评价", "已完成").indexOf(text);
            }
        }
        // An order the server no longer lists, such as a deleted one, gives -1.
        return -1;
    }

    /** The WeChat API the page made for its latest payment, or null. */
    private static Object wxApi(OrderActivity page) {
        try {
            // Reads the private wxApi field by reflection, and turns a missing or unreadable field
            // into a test failure.
            java.lang.reflect.Field field = OrderActivity.class.getDeclaredField("wxApi");
            field.setAccessible(true);
            return field.get(page);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void listsOrdersByStateAndPayingLeavesTheOrderUnpaid() {
        logInNewUser();
        addAddress();
        String unpaid = orderInState(0, 3, 12, 3121, 1).get("id").getAsString();
        orderInState(20, 3, 10, 3101, 1);
        orderInState(50, 2, 6, 2061, 1);

        RecyclerView list = open(0);
        assertTrue(titles(list).toString(), titles(list).containsAll(List.of("胡桃木筷子 10双", "纯棉毛巾 3条装", "赣南脐橙 10斤")));
        // Tab 3 must list only the order created with 50 as its first argument, and tab 1 only the
        // unpaid one.
        selectTab(page, 3);
        waitFor(() -> titles(list).equals(List.of("赣南脐橙 10斤")));
        selectTab(page, 1);
        waitFor(() -> titles(list).equals(List.of("胡桃木筷子 10双")));
        assertTrue(visibleTexts(list).contains("待付款"));

        tapButton(list, unpaid, R.id.btn_pay);
        waitFor(() -> wxApi(page) != null); // the order string came, the WeChat request goes nowhere
        assertEquals(0, statusOf(unpaid)); // 待付款: no wallet app paid
    }

    @Test
    public void eachSearchOnTheAllTabReloadsTheList() {
        logInNewUser();
        addAddress();
        orderInState(0, 3, 12, 3121, 1);
        orderInState(0, 3, 10, 3101, 1);
        RecyclerView list = open(0);
        EditText search = page.findViewById(R.id.et_search);

        // Each change of the search text must reload the list with the matching orders only.
        search.setText("筷子");
        waitFor(() -> titles(list).equals(List.of("胡桃木筷子 10双")));
        search.setText("毛巾");
        waitFor(() -> titles(list).equals(List.of("纯棉毛巾 3条装")));
    }

    @Test
    public void cancelRemindRefundAndDeleteFromTheRows() {
        logInNewUser();
        addAddress();
        String unpaid = orderInState(0, 3, 12, 3121, 1).get("id").getAsString();
        String paid = orderInState(20, 3, 10, 3101, 1).get("id").getAsString();
        String paid2 = orderInState(20, 2, 6, 2061, 1).get("id").getAsString();
        RecyclerView list = open(0);

        tapButton(list, unpaid, R.id.btn_cancel);
        confirm();
        waitForToast("取消订单成功");
        // Status 1 is 已取消 on the server.
        assertEquals(1, statusOf(unpaid));

        tapButton(list, paid, R.id.btn_remind);
        waitFor(() -> statusOf(paid) == 4); // the stand-in seller ships when reminded

        tapButton(list, paid2, R.id.btn_refund);
        confirm();
        waitForToast("请求退款成功");
        // Status 3 is 已退款.
        assertEquals(3, statusOf(paid2));

        // the cancelled order can now be deleted; the list reloads without it
        waitFor(() -> titles(list).contains("胡桃木筷子 10双"));
        // The delete button is only tapped once the reloaded list shows the cancelled order again.
        tapButton(list, unpaid, R.id.btn_delete);
        confirm();
        waitFor(() -> statusOf(unpaid) == -1);
        waitFor(() -> !titles(list).contains("胡桃木筷子 10双"));
    }

    @Test
    public void confirmReceiptOpensTransactionSuccessAndLogisticsShowTheTraces() {
        logInNewUser();
        addAddress();
        String shipped = orderInState(50, 2, 7, 2071, 1).get("id").getAsString();
        RecyclerView list = open(3);
        waitFor(() -> titles(list).equals(List.of("爱媛果冻橙 5斤")));

        // Tracking opens the logistics screen, which is built from the intent the tap recorded.
        tapButton(list, shipped, R.id.btn_check_logistic);
        Intent track = shadowOf(page).getNextStartedActivity();
        assertEquals(LogisticInfoActivity.class.getName(), track.getComponent().getClassName());
        LogisticInfoActivity logistics = Robolectric.buildActivity(LogisticInfoActivity.class, track).setup().get();
        JsonObject delivery = orderDetail(shipped).getAsJsonObject("delivery");
        String number = delivery.get("deliveryNo").getAsString();
        // The delivery number is taken from the server's copy of the order, and the page is polled
        // until it is shown.
        waitFor(() -> visibleTexts(logistics.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(number)));
        List<String> texts = visibleTexts(logistics.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("卖家已发货")));

        tapButton(list, shipped, R.id.btn_confirm_receive);
        confirm();
        // The confirm goes to the server first, so the test waits until the next screen is
        // recorded before it reads the status.
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals(5, statusOf(shipped));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(TransactionSuccessActivity.class.getName(), next.getComponent().getClassName());
        // Confirming on the list must leave the separately built logistics page open.
        assertFalse(logistics.isFinishing());
    }
}
