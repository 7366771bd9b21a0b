/*
 * Tests the cart tab of MainActivity under Robolectric against the API that callJson reaches. Most
 * tests fill the cart through the API with fillCart and then call openCart, which builds the
 * activity, stores it in the main and controller fields and waits for the cart to finish loading.
 * The other helpers and the asserts read those fields, so openCart has to run first. Rows are
 * found by product title with row, and each change made on screen is checked on the server with
 * qtyOf or cartLines as well as in the row.
 */
package io.dcloud.diangou.shuxiang.ui.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.ShoppingTestSupport;
import io.dcloud.diangou.shuxiang.bean.CheckoutDetails;
import io.dcloud.diangou.shuxiang.ui.MainActivity;
import io.dcloud.diangou.shuxiang.ui.home.BuyDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Jobs 20, 21, 22: the cart tab of MainActivity (CartFragment): view, select and check out; change
 * quantities; delete items.
 */
public class CartTest extends ShoppingTestSupport {

    /**
     * Set by openCart; every test reads views and toasts through it, so openCart must run before
     * it is used.
     */
    private MainActivity main;
    /**
     * Kept so a test can drive the activity's lifecycle, as emptyCartShowsTheEmptyView does with
     * pause and resume.
     */
    private ActivityController<MainActivity> controller;

    /** Opens the app and its cart tab, and waits until the cart has loaded. */
    private ExpandableListView openCart() {
        // setup() runs the activity through create, start and resume, so the tab views exist
        // before the click.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        main.findViewById(R.id.tab_cart).performClick();
        ExpandableListView list = main.findViewById(R.id.cart_list_view);
        View empty = main.findViewById(R.id.empty_text);
        // Loading ends in one of two states, rows in the list or the empty view shown; waiting for
        // either lets the same helper serve full and empty carts.
        waitFor(() -> list.getChildCount() > 0 || empty.isShown());
        return list;
    }

    /** The cart row showing the given product title. */
    private static View row(ExpandableListView list, String title) {
        waitFor(() -> true);
        // Only the rows currently attached to the list are searched, so a row scrolled out of view
        // counts as missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView describe = child.findViewById(R.id.goods_describe);
            if (describe != null && title.contentEquals(describe.getText())) {
                return child;
            }
        }
        // The message lists the visible texts, so a failure shows what the list did contain.
        throw new AssertionError("no row " + title + " in " + visibleTexts(list));
    }

    /**
     * Reads the quantity from the server's cart, not from the screen, so a test can tell that a
     * tap reached the server; a SKU with no line gives 0, which keeps a waitFor waiting instead of
     * throwing.
     */
    private int qtyOf(long skuId) {
        for (JsonElement line : cartLines()) {
            if (line.getAsJsonObject().get("productPropertyId").getAsLong() == skuId) {
                return line.getAsJsonObject().get("qty").getAsInt();
            }
        }
        return 0;
    }

    /**
     * Adds two lines for a fresh user: product 6 with property 2061 at quantity 1, and product 10
     * with property 3101 at quantity 2. The tests below rely on these starting quantities.
     */
    private void fillCart() {
        logInNewUser();
        ok(callJson("cart/add", "productId", "6", "productPropertyId", "2061", "qty", "1"));
        ok(callJson("cart/add", "productId", "10", "productPropertyId", "3101", "qty", "2"));
    }

    @Test
    public void cartShowsItemsAndChecksOutTheSelectedOnes() {
        fillCart();
        ExpandableListView list = openCart();
        List<String> texts = visibleTexts(list);
        // Store names are checked alongside the product titles, since the list shows both.
        assertTrue(texts.toString(), texts.containsAll(List.of("小城果园", "赣南脐橙 10斤", "木与布生活馆", "纯棉毛巾 3条装")));

        // nothing selected: checkout refused
        main.findViewById(R.id.go_pay_button).performClick();
        assertEquals("请选择要购买的商品", ShadowToast.getTextOfLatestToast());

        // Only the towel line is selected, and fillCart gave it quantity 2, so the total covers
        // just those two units.
        row(list, "纯棉毛巾 3条装").findViewById(R.id.iv_select).performClick();
        waitFor(() -> true);
        assertEquals("¥78.00", ((TextView) main.findViewById(R.id.total_price_text)).getText().toString());

        main.findViewById(R.id.go_pay_button).performClick();
        // getNextStartedActivity hands back the intent the click started; Robolectric does not
        // launch the next screen itself.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BuyDetailsActivity.class.getName(), next.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        ArrayList<CheckoutDetails> details = (ArrayList<CheckoutDetails>) next.getSerializableExtra("checkout_details");
        // One entry for one store holding one product: the unselected orange line, from the other
        // store, is left out.
        assertEquals(1, details.size());
        assertEquals(3, details.get(0).getStoreId());
        assertEquals(1, details.get(0).getProducts().size());
    }

    @Test
    public void emptyCartShowsTheEmptyView() {
        // A fresh user with nothing added: the empty view shows and the pay button is hidden.
        logInNewUser();
        openCart();
        assertTrue(main.findViewById(R.id.empty_text).isShown());
        assertFalse(main.findViewById(R.id.go_pay_button).isShown());

        // an item added elsewhere shows when the cart comes back
        ok(callJson("cart/add", "productId", "6", "productPropertyId", "2061", "qty", "1"));
        // Pausing and resuming the activity is what makes the cart load again here; the waits
        // below expect the new line without reopening the tab.
        controller.pause().resume();
        ExpandableListView list = main.findViewById(R.id.cart_list_view);
        waitFor(() -> visibleTexts(list).contains("赣南脐橙 10斤"));
        assertFalse(main.findViewById(R.id.empty_text).isShown());
        assertTrue(main.findViewById(R.id.go_pay_button).isShown());
    }

    @Test
    public void plusMinusAndTypedQuantityUpdateTheCart() {
        fillCart();
        ExpandableListView list = openCart();
        row(list, "赣南脐橙 10斤").findViewById(R.id.iv_minus).performClick();
        // The orange line starts at quantity 1, so minus is refused with a toast straight away,
        // with nothing to wait for.
        assertEquals("商品不能再减少了", ShadowToast.getTextOfLatestToast());

        row(list, "赣南脐橙 10斤").findViewById(R.id.iv_plus).performClick();
        // The server quantity and the row's number are checked separately, since one passing does
        // not prove the other.
        waitFor(() -> qtyOf(2061) == 2);
        waitFor(() -> "2".contentEquals(((TextView) row(list, "赣南脐橙 10斤").findViewById(R.id.tv_buy_number)).getText()));

        // The towel line goes from 2 to 1, the lowest quantity minus still accepts.
        row(list, "纯棉毛巾 3条装").findViewById(R.id.iv_minus).performClick();
        waitFor(() -> qtyOf(3101) == 1
                && "1".contentEquals(((TextView) row(list, "纯棉毛巾 3条装").findViewById(R.id.tv_buy_number)).getText()));

        // the number dialog: typed quantity
        row(list, "纯棉毛巾 3条装").findViewById(R.id.tv_buy_number).performClick();
        // Tapping the number opened this dialog; the typed 7 replaces the quantity of 1 rather
        // than adding to it, so the server must show 7, not 8.
        Dialog dialog = latestDialog();
        EditText number = dialog.findViewById(R.id.et_cart_number);
        number.setText("7");
        // The dialog's confirm button uses the id tv_logout_confirm, as the delete confirm dialogs
        // below do.
        dialog.findViewById(R.id.tv_logout_confirm).performClick();
        waitFor(() -> !dialog.isShowing() && qtyOf(3101) == 7);
        waitFor(() -> "7".contentEquals(((TextView) row(list, "纯棉毛巾 3条装").findViewById(R.id.tv_buy_number)).getText()));
    }

    @Test
    public void deleteSelectedInEditModeAndByLongPress() {
        fillCart();
        ExpandableListView list = openCart();
        // The toolbar's right button switches the cart to edit mode, where the delete button
        // shows.
        main.findViewById(R.id.toolbar_right_button).performClick();
        assertTrue(main.findViewById(R.id.delete_cart_button).isShown());
        main.findViewById(R.id.delete_cart_button).performClick();
        assertEquals("请选择要删除的商品", ShadowToast.getTextOfLatestToast());

        // Selecting the orange line and confirming deletes it; the server cart is read right after
        // the toast and must hold only the towel line, 3101.
        row(list, "赣南脐橙 10斤").findViewById(R.id.iv_select).performClick();
        main.findViewById(R.id.delete_cart_button).performClick();
        Dialog confirm = latestDialog();
        confirm.findViewById(R.id.tv_logout_confirm).performClick();
        waitForToast("删除成功");
        JsonArray lines = cartLines();
        assertEquals(1, lines.size());
        assertEquals(3101, lines.get(0).getAsJsonObject().get("productPropertyId").getAsLong());
        waitFor(() -> !visibleTexts(list).contains("赣南脐橙 10斤"));

        // long press asks and deletes the last item: the cart shows its empty view
        row(list, "纯棉毛巾 3条装").performLongClick();
        // The long press opens the same confirm dialog; deleting the last line must bring back the
        // empty view and leave the server cart empty.
        latestDialog().findViewById(R.id.tv_logout_confirm).performClick();
        waitFor(() -> main.findViewById(R.id.empty_text).isShown());
        assertEquals(0, cartLines().size());
    }
}
