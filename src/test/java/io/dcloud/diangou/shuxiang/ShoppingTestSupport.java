package io.dcloud.diangou.shuxiang;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import server.Shop;

/**
 * Shared steps of the shopping and order tests: a fresh user registered and logged in through the
 * server stand-in (stored in SpUtils as LoginViewModel does), server calls made as that user, and
 * orders brought to a given state the way the app's own calls would.
 */
public abstract class ShoppingTestSupport extends AppTestBase {

    private static final Gson GSON = new Gson();

    /** Calls the server as the logged-in user; the answer's {code, msg, data} as JSON. */
    protected JsonObject callJson(String path, String... keyValues) {
        return GSON.toJsonTree(serverAnswer(path, token, keyValues)).getAsJsonObject();
    }

    /** The data of a successful answer; fails the test with the server's message otherwise. */
    protected static JsonObject ok(JsonObject answer) {
        assertEquals(answer.toString(), "success", answer.get("msg").getAsString());
        JsonElement data = answer.get("data");
        return data != null && data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
    }

    /** Adds a default address for the user. */
    protected void addAddress() {
        ok(callJson("address/add", "consignee", "张三", "mobile", "13800000000", "regionPath", "浙江省 杭州市 西湖区",
                "streetDetail", "文三路 1 号", "isDefault", "1"));
    }

    /** The lines of the user's cart, over all stores. */
    protected JsonArray cartLines() {
        JsonArray lines = new JsonArray();
        for (JsonElement store : ok(callJson("cart/list")).getAsJsonArray("cartList")) {
            lines.addAll(store.getAsJsonObject().getAsJsonArray("products"));
        }
        return lines;
    }

    /**
     * Places an order of one product line through the server (the unpaid state, as the app leaves
     * it when no wallet app pays) and answers the order as order/list shows it.
     */
    protected JsonObject placeOrder(long storeId, long productId, long skuId, int qty) {
        return placeOrder("[{\"storeId\":" + storeId + ",\"products\":[{\"id\":" + productId + ",\"propertyId\":" + skuId
                + ",\"qty\":" + qty + "}]}]");
    }

    /** Places an order of the checkout details as the app sends them, unpaid, as placeOrder above. */
    protected JsonObject placeOrder(String details) {
        ok(callJson("checkout/placeorder", "checkoutDetails", details, "payWay", "10"));
        return latestOrder();
    }

    /** Places an order and brings it to a state: 0 unpaid, 20 paid, 50 shipped, 60 received. */
    protected JsonObject orderInState(int status, long storeId, long productId, long skuId, int qty) {
        return orderInState(status, placeOrder(storeId, productId, skuId, qty));
    }

    /** Brings a placed order to a state as above. */
    protected JsonObject orderInState(int status, JsonObject order) {
        String id = order.get("id").getAsString();
        if (status >= 20) setPaid(id);
        if (status >= 50) ok(callJson("order/remind", "orderId", id));
        if (status >= 60) ok(callJson("order/confirm", "id", id));
        return latestOrder();
    }

    /**
     * Sets an unpaid order paid, as a wallet app's payment would: the stand-in's payment answers
     * unpaid, so only a test reaches into its orders to do this.
     */
    private static void setPaid(String orderId) {
        shopStep("markPaid", shopEntry("orders", Long.parseLong(orderId)));
    }

    /** Credits coins to a user in the stand-in; no app call gives more than a few. */
    protected static void grantCoins(String mobile, int coins) {
        shopStep("coins", shopEntry("users", shopEntry("usersByMobile", mobile)), coins, "test");
    }

    /** The value at key in one of the stand-in's own maps, read under its lock. */
    private static Object shopEntry(String map, Object key) {
        Shop shop = server.getShop();
        synchronized (shop) {
            try {
                Field field = Shop.class.getDeclaredField(map);
                field.setAccessible(true);
                return ((Map<?, ?>) field.get(shop)).get(key);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs one of the stand-in's own steps under its lock, as its requests do. */
    private static void shopStep(String step, Object... args) {
        Shop shop = server.getShop();
        synchronized (shop) {
            try {
                for (Method method : Shop.class.getDeclaredMethods()) {
                    if (method.getName().equals(step) && method.getParameterCount() == args.length) {
                        method.setAccessible(true);
                        method.invoke(shop, args);
                        return;
                    }
                }
                throw new AssertionError("no step " + step);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The user's newest order as order/list shows it. */
    protected JsonObject latestOrder() {
        return ok(callJson("order/list", "status", "-1", "current", "1", "size", "10"))
                .getAsJsonArray("orders").get(0).getAsJsonObject();
    }

    /** The order as order/detail shows it. */
    protected JsonObject orderDetail(String orderId) {
        return ok(callJson("order/detail", "orderId", orderId));
    }

    /** The dialog shown last, or null. */
    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }
}
