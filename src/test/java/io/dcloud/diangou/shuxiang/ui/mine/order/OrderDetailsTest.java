/*
 * Checks the order detail screen and the after-sales flows reached from its product row, on orders
 * created in given states through the support class. Each test builds the detail page from the
 * intent that OrderDetailsActivity.start records, and follows each later screen the same way, by
 * popping the launched intent and building that activity. Dialog choices are made through
 * ShadowDialog. Results are confirmed on the server: the refund list through onlyRefund and the
 * order state through latestOrder. Payment is followed only as far as the WeChat SDK's own log,
 * since no wallet app is present.
 */
package io.dcloud.diangou.shuxiang.ui.mine.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.ShoppingTestSupport;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Jobs 27, 31, 32: the order detail (OrderDetailsActivity) and, from its product row, after-sales
 * requests: refund only (OrderRefundActivity -> RefundActivity) and return + refund
 * (ReturnRefundActivity); paying an unpaid order (no wallet app here). A tall screen shows every
 * row.
 */
@Config(qualifiers = "w360dp-h2000dp")
public class OrderDetailsTest extends ShoppingTestSupport {

    /**
     * Opens the detail as the app does, through start on a throwaway host activity, so the page
     * gets exactly the extras start sets. It returns once the adapter is set and more than three
     * rows are laid out, because later lookups of row buttons depend on those rows existing.
     */
    private OrderDetailsActivity open(String orderId) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        OrderDetailsActivity.start(host, Long.parseLong(orderId));
        Intent intent = shadowOf(host).getNextStartedActivity();
        OrderDetailsActivity page = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        RecyclerView rows = page.findViewById(R.id.rv_order_details);
        waitFor(() -> rows.getAdapter() != null && rows.getChildCount() > 3);
        return page;
    }

    private static List<String> texts(Activity page) {
        // An always-true condition makes waitFor return at its first check, after whatever it runs
        // before checking, so the texts are read after pending work.
        waitFor(() -> true);
        return visibleTexts(page.getWindow().getDecorView());
    }

    /** Opens the after-sales choice from the detail's product row, as the person taps "申请售后". */
    private OrderRefundActivity afterSalesChoice(OrderDetailsActivity detail) {
        // findViewById on the list returns the first laid-out view with that id, which is the
        // product row's button when the order holds one product.
        detail.findViewById(R.id.rv_order_details).findViewById(R.id.btn_apply_refund).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderRefundActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(OrderRefundActivity.class, intent).setup().get();
    }

    /** Picks the row at position in the latest bottom list dialog. */
    private static void pick(int position) {
        // Uses the latest dialog, so it must be called right after the tap that opens the reason
        // or goods-state sheet.
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.rv_refund_reason);
        // Waiting for more than position rows keeps getChildAt from returning null.
        waitFor(() -> list.getChildCount() > position);
        list.getChildAt(position).performClick();
        waitFor(() -> true);
    }

    /**
     * Fails unless the server holds exactly one refund for this user, so a flow that created none,
     * or one too many, is caught.
     */
    private JsonObject onlyRefund() {
        JsonArray list = ok(callJson("refund/list")).getAsJsonArray("list");
        assertEquals(1, list.size());
        return list.get(0).getAsJsonObject();
    }

    @Test
    public void detailShowsTheOrderAndCancelsIt() {
        logInNewUser();
        addAddress();
        String id = orderInState(0, 3, 12, 3121, 2).get("id").getAsString();
        OrderDetailsActivity page = open(id);
        List<String> texts = texts(page);
        assertTrue(texts.toString(), texts.containsAll(List.of("待付款", "请尽快完成支付", "张三", "木与布生活馆", "胡桃木筷子 10双")));
        String tradeNo = orderDetail(id).get("tradeNo").getAsString();
        // The trade number is taken from the server's copy of the order, and some shown text must
        // contain it.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains(tradeNo)));

        // Cancelling asks first. The positive button of the latest dialog confirms, and the page
        // finishes once the cancel succeeds.
        page.findViewById(R.id.btn_cancel).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(page::isFinishing);
        assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已取消", latestOrder().get("statusText").getAsString());
    }

    @Test
    public void payHandsTheOrderToWechatAsTheOrderListDoes() {
        logInNewUser();
        addAddress();
        String id = orderInState(0, 3, 12, 3121, 1).get("id").getAsString();
        // With no wallet app, success cannot show in the order, so the test watches the WeChat
        // SDK's log tag for its refusal instead.
        open(id).findViewById(R.id.btn_pay).performClick();
        // the order's pay way is WeChat; with no WeChat app here the SDK turns the request down
        waitFor(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(log -> log.msg.startsWith("sendReq failed")));
    }

    @Test
    public void refundOnlyForTheReceivedGoods() {
        logInNewUser();
        addAddress();
        String id = orderInState(50, 3, 10, 3101, 2).get("id").getAsString();
        OrderRefundActivity choice = afterSalesChoice(open(id));
        assertTrue(texts(choice).contains("纯棉毛巾 3条装"));
        // Two taps still leave 2, the bought quantity, so the count is capped there.
        choice.findViewById(R.id.iv_plus).performClick();
        choice.findViewById(R.id.iv_plus).performClick(); // only 2 were bought
        assertEquals("2", ((TextView) choice.findViewById(R.id.tv_buy_number)).getText().toString());

        choice.findViewById(R.id.ll_refund_no_return).performClick();
        Intent intent = shadowOf(choice).getNextStartedActivity();
        assertEquals(RefundActivity.class.getName(), intent.getComponent().getClassName());
        RefundActivity refund = Robolectric.buildActivity(RefundActivity.class, intent).setup().get();
        // The refund amount fills in asynchronously; contentEquals compares the CharSequence
        // without converting it first.
        waitFor(() -> "78.00".contentEquals(((TextView) refund.findViewById(R.id.tv_refund_amount)).getText()));

        // Submitting is refused until both choices are made. It fails on the reason first and then
        // on the goods state, which fixes the order of these taps.
        refund.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        refund.findViewById(R.id.ll_refund_reason).performClick();
        pick(0);
        refund.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择货物状态", ShadowToast.getTextOfLatestToast());
        refund.findViewById(R.id.ll_goods_state).performClick();
        // The goods-state sheet reuses the same list view id, so pick works for both dialogs.
        pick(1);
        refund.findViewById(R.id.btn_submit).performClick();
        waitFor(refund::isFinishing);
        assertEquals("申请退款成功", ShadowToast.getTextOfLatestToast());

        JsonObject after = onlyRefund();
        assertEquals("仅退款", after.get("type").getAsString());
        assertEquals("78.00", after.get("amount").getAsString());
        // A refund-only request leaves the order showing 已退款 on the server.
        assertEquals("已退款", latestOrder().get("statusText").getAsString());
    }

    @Test
    public void returnAndRefund() {
        logInNewUser();
        addAddress();
        String id = orderInState(50, 2, 7, 2071, 1).get("id").getAsString();
        OrderRefundActivity choice = afterSalesChoice(open(id));
        choice.findViewById(R.id.ll_return_refund).performClick();
        Intent intent = shadowOf(choice).getNextStartedActivity();
        assertEquals(ReturnRefundActivity.class.getName(), intent.getComponent().getClassName());
        ReturnRefundActivity page = Robolectric.buildActivity(ReturnRefundActivity.class, intent).setup().get();
        // The refund amount loads asynchronously, so the page is polled until it shows.
        waitFor(() -> texts(page).contains("45.00"));
        assertTrue(texts(page).contains("爱媛果冻橙 5斤"));

        page.findViewById(R.id.ll_refund_reason).performClick();
        pick(1);
        page.findViewById(R.id.btn_submit).performClick();
        waitFor(page::isFinishing);

        JsonObject after = onlyRefund();
        assertEquals("退货退款", after.get("type").getAsString());
        assertEquals("1", after.get("status").getAsString()); // the stand-in seller agreed
        // Unlike refund only, return and refund leaves the order at 待收货.
        assertEquals("待收货", latestOrder().get("statusText").getAsString());
    }
}
