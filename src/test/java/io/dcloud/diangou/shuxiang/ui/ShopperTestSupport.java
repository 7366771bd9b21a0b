package io.dcloud.diangou.shuxiang.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.robolectric.shadows.ShadowToast;

import io.dcloud.diangou.shuxiang.AppTestBase;

import io.dcloud.diangou.shuxiang.bean.UserBean;
import io.dcloud.diangou.shuxiang.utils.SpUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicInteger;

import server.ShopServer;

/**
 * Accounts and server calls for the browsing, store, mine, wallet and message tests: registers a
 * fresh shopper on the server stand-in and logs them in the way LoginViewModel does (the user and
 * token kept under "user" / "token"), and calls the server directly to set up or read its state.
 */
public final class ShopperTestSupport {

    private static final AtomicInteger COUNTER = new AtomicInteger();
    private static final Gson GSON = new Gson();

    private ShopperTestSupport() {
    }

    /** A logged-in shopper: mobile, password and the token the server issued. */
    public static final class Shopper {
        public final String mobile;
        public final String password;
        public final String token;

        Shopper(String mobile, String password, String token) {
            this.mobile = mobile;
            this.password = password;
            this.token = token;
        }
    }

    /** A mobile number no other test uses (137 + 8 digits). */
    public static String newMobile() {
        int n = (ThreadLocalRandom.current().nextInt(100_000) * 1000 + COUNTER.incrementAndGet()) % 100_000_000;
        return String.format("137%08d", n);
    }

    /** Registers a new shopper (SMS check, register, log-in) and stores the user and token as the app does. */
    public static Shopper logIn(ShopServer server) {
        String mobile = newMobile();
        String password = "pass" + mobile.substring(7);
        ok(server, "sms/send", null, "mobile", mobile, "type", "register");
        ok(server, "sms/checkcode", null, "mobile", mobile, "smsCode", server.getShop().lastSmsCode(mobile));
        ok(server, "user/register", null, "mobile", mobile, "password", password);
        Map<String, Object> data = ok(server, "user/login", null, "mobile", mobile, "password", password);
        String token = (String) data.get("token");
        UserBean user = GSON.fromJson(GSON.toJson(data.get("user")), UserBean.class);
        SpUtils.putString("user", GSON.toJson(user));
        SpUtils.putString("token", token);
        return new Shopper(mobile, password, token);
    }

    /** Forgets any logged-in user, as after log-out. */
    public static void logOut() {
        SpUtils.putString("user", "");
        SpUtils.putString("token", "");
    }

    /** Calls the server as the shopper (token may be null) and returns the whole answer {code, msg, data}. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> call(ShopServer server, String path, String token, String... keyValues) {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        // the answer goes through JSON as it would on the wire, so numbers read back as Doubles
        Object answer = server.getShop().call(path, params, token, server.getBaseUrl());
        return GSON.fromJson(GSON.toJson(answer), Map.class);
    }

    /** Like call, but the answer must be a success; returns its data. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> ok(ShopServer server, String path, String token, String... keyValues) {
        Map<String, Object> answer = call(server, path, token, keyValues);
        assertEquals(path + ": " + answer.get("msg"), "success", answer.get("msg"));
        return (Map<String, Object>) answer.get("data");
    }

    /** The data binding of a screen (BaseActivity / BaseFragment field "binding"), to reach its views by name. */
    @SuppressWarnings("unchecked")
    public static <B> B binding(Object screen) {
        for (Class<?> c = screen.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField("binding");
                field.setAccessible(true);
                return (B) field.get(screen);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("no binding in " + screen);
    }

    /**
     * The innermost list row under root that shows text (a direct child of a RecyclerView), or null;
     * a click on it is a tap on the row.
     */
    public static View row(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        if (root.getParent() instanceof RecyclerView && AppTestBase.visibleTexts(root).contains(text)) {
            return root;
        }
        return null;
    }

    /** Waits until a row showing text is on screen under root and returns it. */
    public static View waitForRow(View root, String text) {
        AppTestBase.waitFor(() -> row(root, text) != null);
        return row(root, text);
    }

    /**
     * Waits until the latest toast shows text. The app's own toasts are Android's; blankj's
     * ToastUtils posts its toast to the main thread and shows the text in its own view.
     */
    public static void waitForToast(String text) {
        try {
            AppTestBase.waitFor(() -> text.equals(latestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("toast \"" + text + "\" not shown, latest: " + latestToast());
        }
    }

    /** The text of the latest toast shown, or null. */
    public static String latestToast() {
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null) {
            return text;
        }
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return null;
        }
        List<String> texts = new ArrayList<>();
        collect(toast.getView(), texts);
        return texts.isEmpty() ? null : String.join(" ", texts);
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Claims the red packet of store 1 (5 coins) or 2 (3 coins) with the code its product page gives. */
    @SuppressWarnings("unchecked")
    public static void claimRedPacket(ShopServer server, Shopper shopper, long storeId) {
        String productId = storeId == 1 ? "1" : "5";
        Map<String, Object> bonus = (Map<String, Object>) ok(server, "product/detail", shopper.token, "id", productId).get("bonus");
        ok(server, "bonus/receive", shopper.token, "storeId", String.valueOf(storeId),
                "bonusId", String.valueOf(((Number) bonus.get("id")).longValue()), "receiveCode", (String) bonus.get("receiveCode"));
    }

    /** Stores the user as the server now has it (after changes made through the server). */
    public static void refreshUser(ShopServer server, Shopper shopper) {
        Object user = ok(server, "user/home", shopper.token).get("user");
        SpUtils.putString("user", GSON.toJson(GSON.fromJson(GSON.toJson(user), UserBean.class)));
    }
}
