/*
 * Tests the order confirmation page against the API that callJson reaches. Each test opens the
 * page through BuyDetailsActivity.start from a throwaway host activity, so the page gets the same
 * intent the product page or cart would build. open always checks out one unit of product 7,
 * property 2071, from store 2, and passes the fromCart flag through unchanged. The tests set up
 * the user, address, cart and coins through the API first, then tap through the page, its dialogs
 * and the bottom total, and confirm the outcome with order queries.
 */
package io.dcloud.diangou.shuxiang.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.ShoppingTestSupport;
import io.dcloud.diangou.shuxiang.bean.CheckoutDetails;
import io.dcloud.diangou.shuxiang.dialog.DeliveryTypeDialog;
import io.dcloud.diangou.shuxiang.dialog.PayPasswordDialog;
import io.dcloud.diangou.shuxiang.dialog.PaymentMethodDialog;
import io.dcloud.diangou.shuxiang.ui.ShopperTestSupport;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * Jobs 23 and 24: the order confirmation page (BuyDetailsActivity) and placing the order. No wallet
 * app is here to pay, so the WeChat request goes nowhere and the order stays unpaid, the app's own
 * unpaid path.
 */
public class BuyDetailsTest extends ShoppingTestSupport {

    /** Opens checkout for one line of product 7 (小城果园, 45.00), as the product page or the cart does. */
    private BuyDetailsActivity open(int fromCart) {
        // CheckoutProduct(7, 2071, 1) carries the same product, property and quantity that the
        // cart order test adds with cart/add, and CheckoutDetails puts it under store 2.
        ArrayList<CheckoutDetails.CheckoutProduct> products = new ArrayList<>();
        products.add(new CheckoutDetails.CheckoutProduct(7, 2071, 1));
        ArrayList<CheckoutDetails> list = new ArrayList<>();
        list.add(new CheckoutDetails(2, products));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // start only builds and starts the intent; the host catches it, and the page is then built
        // from that intent.
        BuyDetailsActivity.start(host, list, fromCart, -1);
        Intent intent = shadowOf(host).getNextStartedActivity();
        BuyDetailsActivity page = Robolectric.buildActivity(BuyDetailsActivity.class, intent).setup().get();
        RecyclerView rows = page.findViewById(R.id.rv_buy_details);
        // The page counts as loaded once the adapter is set and at least two rows are laid out.
        waitFor(() -> rows.getAdapter() != null && rows.getChildCount() > 1);
        return page;
    }

    /** The total in the bottom bar (the store rows reuse the id tv_total_price for their subtotal). */
    private static String total(BuyDetailsActivity page) {
        // Starting the lookup at cl_bottom keeps it inside the bottom bar; findViewById on the
        // whole page would return the first match in the view tree.
        return ((TextView) page.findViewById(R.id.cl_bottom).findViewById(R.id.tv_total_price)).getText().toString();
    }

    @Test
    public void confirmPageShowsAddressGoodsAndTotalAndFollowsTheDeliveryChoice() {
        logInNewUser();
        addAddress();
        // fromCart 0: nothing was put in the cart for this test.
        BuyDetailsActivity page = open(0);
        List<String> texts = visibleTexts(page.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("张三", "13800000000", "浙江省 杭州市 西湖区 文三路 1 号",
                "小城果园", "爱媛果冻橙 5斤")));
        // 45.00 + 8.00 cold-chain delivery, the store's first type
        assertEquals("￥53.00", total(page));

        // Picking the second delivery type drops the total to 50.00, so on the 45.00 of goods that
        // type costs 5.00 instead of 8.00.
        page.findViewById(R.id.ll_deliver_type).performClick();
        Dialog dialog = latestDialog();
        assertTrue(dialog instanceof DeliveryTypeDialog);
        RecyclerView types = dialog.findViewById(R.id.rv_delivery_type);
        // The store offers two types; waiting until both rows exist keeps getChildAt(1) from
        // finding nothing.
        waitFor(() -> types.getChildCount() == 2);
        types.getChildAt(1).performClick();
        waitFor(() -> "￥50.00".equals(total(page)));
        assertTrue(visibleTexts(page.findViewById(R.id.rv_buy_details)).contains("同城配送"));
    }

    @Test
    public void withoutAnAddressTheOrderIsNotPlaced() {
        logInNewUser();
        BuyDetailsActivity page = open(0);
        // Without an address, the address row shows a prompt in place of one.
        assertTrue(visibleTexts(page.findViewById(R.id.rv_buy_details)).contains("请选择收货地址"));
        page.findViewById(R.id.btn_pay).performClick();
        waitFor(() -> true);
        // Either no payment dialog opened or it is not showing; both mean the pay tap stopped
        // before payment.
        assertTrue(!(latestDialog() instanceof PaymentMethodDialog) || !latestDialog().isShowing());
        // The status -1 query lists no orders, so nothing was placed.
        assertEquals(0, ok(callJson("order/list", "status", "-1")).getAsJsonArray("orders").size());
    }

    @Test
    public void placingACartOrderLeavesItUnpaidWithoutAWalletApp() {
        logInNewUser();
        addAddress();
        // The line the page checks out is put in the cart first, so the order placed with fromCart
        // 1 can be seen to take it out.
        ok(callJson("cart/add", "productId", "7", "productPropertyId", "2071", "qty", "1"));
        BuyDetailsActivity page = open(1);

        page.findViewById(R.id.btn_pay).performClick();
        Dialog pay = latestDialog();
        assertTrue(pay instanceof PaymentMethodDialog);
        assertEquals("￥53.00", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
        pay.findViewById(R.id.btn_pay).performClick(); // WeChat, the preset choice
        // The new unpaid order appears in the status 0 list; the wait ends once that list holds
        // one order.
        waitFor(() -> ok(callJson("order/list", "status", "0")).getAsJsonArray("orders").size() == 1);

        JsonObject order = latestOrder();
        assertEquals("待付款", order.get("statusText").getAsString());
        assertEquals("共1件商品 实付￥53.00", order.get("overall").getAsString());
        assertEquals("微信支付", orderDetail(order.get("id").getAsString()).get("payWay").getAsString());
        // ordered from the cart: the line left the cart; no wallet answered, so no success page
        assertEquals(0, cartLines().size());
        waitFor(() -> true);
        assertNull(shadowOf(page).getNextStartedActivity());
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_pay).getVisibility());
    }

    @Test
    public void payingWithCoinsAsksForThePayPassword() {
        String mobile = logInNewUser();
        addAddress();
        ShopperTestSupport.claimRedPacket(2); // 3 coins
        ok(callJson("user/paypassword/set", "payPassword", "135790"));
        token = logIn(mobile, PASSWORD); // the saved user has a pay password
        BuyDetailsActivity page = open(0);
        coinSwitch(page).performClick();
        // The 3 coins take 0.30 off: 53.00 becomes 52.70.
        waitFor(() -> "￥52.70".equals(total(page)));

        page.findViewById(R.id.btn_pay).performClick();
        Dialog dialog = latestDialog();
        assertTrue(dialog instanceof PayPasswordDialog);
        // A wrong password is refused with a toast and places no order; the same dialog then takes
        // the right one.
        ShopperTestSupport.typePayPassword(dialog, "111111");
        waitForToast("支付密码错误");
        assertEquals(0, ok(callJson("order/list", "status", "-1")).getAsJsonArray("orders").size());
        ShopperTestSupport.typePayPassword(dialog, "135790");
        // The right password leads on to the payment method dialog, still priced 52.70; it is
        // dismissed so the coin switch can be tapped again.
        waitFor(() -> latestDialog() instanceof PaymentMethodDialog);
        assertEquals("￥52.70", ((TextView) latestDialog().findViewById(R.id.tv_price)).getText().toString());
        latestDialog().dismiss();

        // coins that cover the whole total: the order is placed, paid, at once
        grantCoins(mobile, 600);
        // The switch goes off and then on again so the larger balance is used: off shows the full
        // 53.00, on shows 0.00.
        coinSwitch(page).performClick();
        waitFor(() -> "￥53.00".equals(total(page)));
        coinSwitch(page).performClick();
        waitFor(() -> "￥0.00".equals(total(page)));
        page.findViewById(R.id.btn_pay).performClick();
        ShopperTestSupport.typePayPassword(latestDialog(), "135790");
        // With nothing left to pay, the password alone completes the order: the success page
        // starts with no payment dialog in between.
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals(CheckoutSuccessActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertEquals("待发货", latestOrder().get("statusText").getAsString());
    }

    /** The coins switch in the list's footer, below the goods. */
    private static View coinSwitch(BuyDetailsActivity page) {
        RecyclerView rows = page.findViewById(R.id.rv_buy_details);
        // Scrolling to the last position makes the list bind its footer, where the coin switch
        // sits; before that, the view may not exist yet.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        waitFor(() -> page.findViewById(R.id.ll_coin_help) != null);
        return page.findViewById(R.id.ll_coin_help);
    }
}
