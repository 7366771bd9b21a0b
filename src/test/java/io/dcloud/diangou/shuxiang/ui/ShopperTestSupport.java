package io.dcloud.diangou.shuxiang.ui;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import io.dcloud.diangou.shuxiang.AppTestBase;
import io.dcloud.diangou.shuxiang.R;

import io.dcloud.diangou.shuxiang.bean.UserBean;
import io.dcloud.diangou.shuxiang.utils.SpUtils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Screen look-ups for the browsing, store, mine, wallet and message tests: the red packets of the
 * user logged in by AppTestBase.logInNewUser and the rows of a screen's lists.
 */
public final class ShopperTestSupport {

    private static final Gson GSON = new Gson();

    private ShopperTestSupport() {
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
     * Types a pay password on PayPasswordDialog's keys: the keys are found first, then pressed in a row, so a key
     * after the sixth digit comes before the dialog's request is answered.
     */
    public static void typePayPassword(Dialog dialog, String digits) {
        RecyclerView keys = dialog.findViewById(R.id.rv_pay_list);
        Map<Character, View> key = new HashMap<>();
        for (char digit : digits.toCharArray()) {
            key.computeIfAbsent(digit, d -> waitForRow(keys, String.valueOf(d)));
        }
        for (char digit : digits.toCharArray()) {
            key.get(digit).performClick();
        }
    }

    /** Claims the red packet of store 1 (5 coins) or 2 (3 coins) with the code its product page gives. */
    @SuppressWarnings("unchecked")
    public static void claimRedPacket(long storeId) {
        String productId = storeId == 1 ? "1" : "5";
        Map<String, Object> bonus = (Map<String, Object>) AppTestBase.ok("product/detail", AppTestBase.token, "id", productId).get("bonus");
        AppTestBase.ok("bonus/receive", AppTestBase.token, "storeId", String.valueOf(storeId),
                "bonusId", String.valueOf(((Number) bonus.get("id")).longValue()), "receiveCode", (String) bonus.get("receiveCode"));
    }

    /** Stores the user as the server now has it (after changes made through the server). */
    public static void refreshUser() {
        Object user = AppTestBase.ok("user/home", AppTestBase.token).get("user");
        SpUtils.putString("user", GSON.toJson(GSON.fromJson(GSON.toJson(user), UserBean.class)));
    }
}
