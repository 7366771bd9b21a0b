/*
 * Tests the product page against the API that callJson reaches. Each test opens the page through
 * open, which calls GoodsDetailsActivity.start on a throwaway host activity and builds the page
 * from the intent that start produced, then waits until the product list has rows. The tests tap
 * views and read the dialogs, popups and toasts these raise, and check results both on screen and
 * through API calls. tap, dialogTexts and chooseSpec are shared by the tests; chooseSpec needs a
 * spec dialog that is already open. The red packet test swaps RxJava's computation scheduler for a
 * TestScheduler so the browsing timer can be driven by hand, and restores it afterwards.
 */
package io.dcloud.diangou.shuxiang.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.ShoppingTestSupport;
import io.dcloud.diangou.shuxiang.dialog.DeliveryPeriodDialog;
import io.dcloud.diangou.shuxiang.dialog.GoodsParamsDialog;
import io.dcloud.diangou.shuxiang.dialog.ParamsSelectDialog;
import io.dcloud.diangou.shuxiang.dialog.ReceiveCodeDialog;
import io.dcloud.diangou.shuxiang.dialog.ReceivedCoinDialog;
import io.dcloud.diangou.shuxiang.ui.LoginActivity;
import io.dcloud.diangou.shuxiang.widget.FlowLayout;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Jobs 13, 14, 15, 16, 17, 19: the product page (GoodsDetailsActivity.start) with its spec,
 * parameter and service popups, its reviews (EvaluateDetailsActivity), favourites, the browsing red
 * packet, adding to the cart and buying (also goods without specs).
 */
public class GoodsDetailsTest extends ShoppingTestSupport {

    /** Opens the product page as a list screen does, through GoodsDetailsActivity.start. */
    private GoodsDetailsActivity open(long productId) {
        // The host activity catches the intent that start builds, so the page opens with the
        // extras a list screen would give it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GoodsDetailsActivity.start(host, productId);
        Intent intent = shadowOf(host).getNextStartedActivity();
        GoodsDetailsActivity page = Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup().get();
        RecyclerView list = page.findViewById(R.id.recycleView);
        // The page counts as loaded once the adapter is set and at least two rows are laid out.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 1);
        return page;
    }

    /** Taps a view inside the product list (recycler rows). */
    private static void tap(GoodsDetailsActivity page, int id) {
        // The search starts at the recycler, so only views inside its rows are found;
        // assertNotNull fails at once when the row holding that id is not laid out.
        View view = page.findViewById(R.id.recycleView).findViewById(id);
        assertNotNull(view);
        view.performClick();
        waitFor(() -> true);
    }

    private static List<String> dialogTexts(Dialog dialog) {
        // Reads the dialog's own window, not the page's, because a dialog draws in a separate
        // window.
        return visibleTexts(dialog.getWindow().getDecorView());
    }

    /** Taps the chip with the given text in the open spec dialog. */
    private static void chooseSpec(Dialog dialog, String value) {
        // The chip container may be added after the dialog opens, so the helper waits for it
        // before reading.
        waitFor(() -> dialog.findViewById(R.id.fl_goods_params) != null);
        FlowLayout flow = dialog.findViewById(R.id.fl_goods_params);
        for (int i = 0; i < flow.getChildCount(); i++) {
            // Every child of the flow is cast to TextView; the first chip whose text matches is
            // tapped.
            if (value.contentEquals(((TextView) flow.getChildAt(i)).getText())) {
                flow.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no spec " + value);
    }

    @Test
    public void productPageShowsTheProductItsStoreAndPopups() {
        GoodsDetailsActivity page = open(1);
        List<String> texts = visibleTexts(page.getWindow().getDecorView());
        // The price, the start of the title and the store name must all be on screen; the title is
        // matched by prefix because more text follows it in the same view.
        assertTrue(texts.toString(), texts.contains("168.00"));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("明前龙井 250g")));
        assertTrue(texts.toString(), texts.contains("山野茶铺"));

        // spec row: the spec dialog lists the product's values
        tap(page, R.id.ll_select_params);
        Dialog spec = latestDialog();
        assertTrue(spec instanceof ParamsSelectDialog);
        assertTrue(dialogTexts(spec).toString(), dialogTexts(spec).containsAll(List.of("规格", "罐装", "袋装")));
        // Picking a value makes the dialog show that value's own price.
        chooseSpec(spec, "袋装");
        assertTrue(dialogTexts(spec).toString(), dialogTexts(spec).contains("￥148.00"));
        spec.dismiss();

        // parameters row: the seed's attributes
        tap(page, R.id.ll_attribute);
        Dialog params = latestDialog();
        assertTrue(params instanceof GoodsParamsDialog);
        // The expected value comes from product/detail rather than a literal, so the check follows
        // whatever the server returns.
        JsonArray attributes = ok(callJson("product/detail", "id", "1")).getAsJsonArray("attributes");
        String firstValue = attributes.get(0).getAsJsonObject().get("attributeValue").getAsString();
        assertTrue(dialogTexts(params).toString(), dialogTexts(params).contains(firstValue));
        params.dismiss();

        // service row: the delivery period
        tap(page, R.id.ll_no_reason_return);
        Dialog service = latestDialog();
        assertTrue(service instanceof DeliveryPeriodDialog);
        // The delivery period is also read from product/detail, so the popup is compared with what
        // the server returns.
        String period = ok(callJson("product/detail", "id", "1")).getAsJsonObject("product").get("deliveryPeriod").getAsString();
        assertTrue(dialogTexts(service).toString(), dialogTexts(service).contains(period));
    }

    @Test
    public void servicePopupNamesTheGuaranteeTheProductHas() {
        // product 3 pays for fakes but has no no-reason return
        GoodsDetailsActivity page = open(3);
        tap(page, R.id.ll_no_reason_return);
        List<String> texts = dialogTexts(latestDialog());
        // The popup lists only the guarantees the product has: one is present, the other absent.
        assertTrue(texts.toString(), texts.contains("假一赔十"));
        assertFalse(texts.toString(), texts.contains("无理由退换"));
    }

    @Test
    public void sharingToWeChatWithoutTheAppSaysSo() {
        GoodsDetailsActivity page = open(1);
        tap(page, R.id.btn_share);
        // The share popup is a PopupWindow, not a dialog, so it is found through the application's
        // shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.share_wechat_layout).performClick();
        // The WeChat app is not installed here, so tapping it only shows the toast and closes the
        // popup.
        waitForToast("未安装微信客户端");
        assertFalse(popup.isShowing());
    }

    @Test
    public void reviewsOfTheProductOpenFromThePage() {
        String mobile = logInNewUser();
        addAddress();
        // An order for product 8 is put into a state that allows a review; the mobile in the
        // review text keeps this user's review apart from reviews other tests write.
        String id = orderInState(60, 2, 8, 2081, 1).get("id").getAsString();
        String words = "坚果新鲜 " + mobile;
        ok(callJson("comment/submit", "orderId", id, "comments",
                "[{\"productId\":8,\"content\":\"" + words + "\",\"scores\":5,\"nameless\":0}]"));

        GoodsDetailsActivity page = open(8);
        // The reviews row has loaded once some text starts with the count prefix.
        waitFor(() -> visibleTexts(page.findViewById(R.id.recycleView)).stream().anyMatch(t -> t.startsWith("评价(")));
        tap(page, R.id.ll_more);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(EvaluateDetailsActivity.class.getName(), next.getComponent().getClassName());
        EvaluateDetailsActivity reviews = Robolectric.buildActivity(EvaluateDetailsActivity.class, next).setup().get();
        RecyclerView list = reviews.findViewById(R.id.rv_evaluate);
        waitFor(() -> visibleTexts(list).contains(words));
        // Reviewers show as a fixed prefix plus the mobile from its eighth character on.
        assertTrue(visibleTexts(list).contains("用户" + mobile.substring(7)));
        List<String> tabs = visibleTexts(reviews.getWindow().getDecorView());
        // At least one review tab carrying a count must be shown.
        assertTrue(tabs.toString(), tabs.stream().anyMatch(t -> t.startsWith("好评(")));
    }

    @Test
    public void favouriteThenUnfavourite() {
        logInNewUser();
        GoodsDetailsActivity page = open(2);
        page.findViewById(R.id.ll_collection).performClick();
        // the page toasts the server's message and marks the product as favourite
        waitForToast("success");
        assertEquals(1, ok(callJson("favorite/list")).getAsJsonArray("myFavorites").size());
        // The only favourite is product 2, the one just tapped.
        assertEquals(2, ok(callJson("favorite/list")).getAsJsonArray("myFavorites").get(0).getAsJsonObject().get("id").getAsLong());

        // A second tap on the same button removes the favourite, and the list is empty again.
        page.findViewById(R.id.ll_collection).performClick();
        waitForToast("取消收藏成功！");
        assertEquals(0, ok(callJson("favorite/list")).getAsJsonArray("myFavorites").size());
    }

    @Test
    public void addChosenSpecToCart() {
        logInNewUser();
        GoodsDetailsActivity page = open(1);
        page.findViewById(R.id.add_shopping_card_bt).performClick();
        Dialog dialog = latestDialog();

        // without a spec the dialog refuses
        dialog.findViewById(R.id.btn_add_cart).performClick();
        // With no spec chosen the add is refused with a toast, and the dialog stays open for the
        // chip tap below.
        assertEquals("请选择商品属性!", ShadowToast.getTextOfLatestToast());

        chooseSpec(dialog, "袋装");
        // One tap on plus raises the quantity from 1 to 2, which is what the badge and the cart
        // line must show.
        dialog.findViewById(R.id.iv_plus).performClick();
        dialog.findViewById(R.id.btn_add_cart).performClick();
        waitFor(() -> !dialog.isShowing());
        assertEquals("添加购物车成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2", ((TextView) page.findViewById(R.id.tv_cart_number)).getText().toString());

        JsonArray cart = cartLines();
        assertEquals(1, cart.size());
        JsonObject line = cart.get(0).getAsJsonObject();
        // Property 1012 is the spec chosen above.
        assertEquals(1012, line.get("productPropertyId").getAsLong());
        assertEquals(2, line.get("qty").getAsInt());

        // the badge counts a second add on from the first
        page.findViewById(R.id.add_shopping_card_bt).performClick();
        // The second add is 1 unit and the badge goes from 2 to 3, so it counts up rather than
        // showing only the latest add.
        Dialog again = latestDialog();
        chooseSpec(again, "袋装");
        again.findViewById(R.id.btn_add_cart).performClick();
        waitFor(() -> !again.isShowing());
        assertEquals("3", ((TextView) page.findViewById(R.id.tv_cart_number)).getText().toString());
    }

    @Test
    public void guestsAddToCartIsReplayedAfterLoggingIn() {
        // The user is registered but not logged in, so the page acts for a guest.
        String mobile = newMobile();
        register(mobile, PASSWORD);
        GoodsDetailsActivity page = open(1);
        page.findViewById(R.id.add_shopping_card_bt).performClick();
        Dialog dialog = latestDialog();
        chooseSpec(dialog, "袋装");
        dialog.findViewById(R.id.btn_add_cart).performClick();

        // For a guest, the add opens the login screen instead of reaching the cart.
        Intent toLogin = shadowOf(page).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        ((EditText) login.findViewById(R.id.et_phone_number)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(PASSWORD);
        login.findViewById(R.id.btn_confirm).performClick();
        waitFor(login::isFinishing);
        // The login's result code and intent are handed to the page, as it would receive them on
        // returning from that screen.
        shadowOf(page).receiveResult(toLogin, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());

        // The page then repeats the add it held back, and the toast shows that the add went
        // through.
        waitForToast("添加购物车成功");
        // Logs in again to get a token for this user, through which the cart is read.
        token = logIn(mobile, PASSWORD);
        assertEquals(1012, cartLines().get(0).getAsJsonObject().get("productPropertyId").getAsLong());
    }

    @Test
    public void goodsWithoutSpecsGoToTheCartAndToCheckout() {
        logInNewUser();
        // Product 2 has no specs, so its dialog adds without any chip chosen, and the line gets
        // property 1021.
        GoodsDetailsActivity page = open(2);
        page.findViewById(R.id.add_shopping_card_bt).performClick();
        Dialog dialog = latestDialog();
        dialog.findViewById(R.id.btn_add_cart).performClick();
        waitFor(() -> !dialog.isShowing());
        assertEquals("添加购物车成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1021, cartLines().get(0).getAsJsonObject().get("productPropertyId").getAsLong());

        // Buy now opens a dialog whose buy button leads straight to checkout for this product.
        page.findViewById(R.id.btn_buy_now).performClick();
        latestDialog().findViewById(R.id.btn_buy).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(BuyDetailsActivity.class.getName(), next.getComponent().getClassName());
        BuyDetailsActivity buy = Robolectric.buildActivity(BuyDetailsActivity.class, next).setup().get();
        waitFor(() -> visibleTexts(buy.getWindow().getDecorView()).contains("洞庭碧螺春 100g"));
    }

    @Test
    public void soldOutSpecIsRefusedWithTheServersMessage() {
        logInNewUser();
        // The chosen spec of product 4 is out of stock: the server refuses with its message, the
        // dialog stays open and nothing enters the cart.
        GoodsDetailsActivity page = open(4);
        page.findViewById(R.id.add_shopping_card_bt).performClick();
        Dialog dialog = latestDialog();
        chooseSpec(dialog, "墨黑");
        dialog.findViewById(R.id.btn_add_cart).performClick();
        waitForToast("库存不足");
        assertTrue(dialog.isShowing());
        assertEquals(0, cartLines().size());
    }

    @Test
    public void browsingTenSecondsEarnsTheStoresRedPacket() {
        // The TestScheduler becomes the computation scheduler, so the page's timer runs on it and
        // only moves when the test advances the clock.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            logInNewUser();
            GoodsDetailsActivity page = open(2);
            View banner = page.findViewById(R.id.browsing_layout);
            assertTrue(banner.isShown());
            banner.performClick();
            View coin = page.findViewById(R.id.iv_receive_coin);
            // After the banner tap the coin is still hidden; it appears only once ten seconds of
            // browsing have passed.
            assertEquals(View.GONE, coin.getVisibility());

            // Moving the clock 10 seconds ends the countdown at once, with no real wait.
            clock.advanceTimeBy(10, TimeUnit.SECONDS);
            waitFor(() -> coin.getVisibility() == View.VISIBLE);
            coin.performClick();
            Dialog codeDialog = latestDialog();
            assertTrue(codeDialog instanceof ReceiveCodeDialog);
            // The code shown in the dialog is typed back into its input, as a user would.
            String code = ((TextView) codeDialog.findViewById(R.id.tv_receive_code)).getText().toString();
            ((EditText) codeDialog.findViewById(R.id.et_receive_code)).setText(code);
            codeDialog.findViewById(R.id.btn_receive).performClick();

            waitFor(() -> latestDialog() instanceof ReceivedCoinDialog);
            // The received-coin dialog and the user's home data both show 5, and the code dialog
            // has closed.
            assertTrue(dialogTexts(latestDialog()).contains("5"));
            JsonObject wallet = ok(callJson("user/home")).getAsJsonObject("user");
            assertEquals("5", wallet.get("dianCoinReceive").getAsString());
            assertFalse(codeDialog.isShowing());
        } finally {
            // Resetting the handler in finally keeps the TestScheduler out of later tests, even
            // when an assertion above fails.
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }
}
