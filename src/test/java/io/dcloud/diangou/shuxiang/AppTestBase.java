package io.dcloud.diangou.shuxiang;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.google.gson.Gson;

import io.dcloud.diangou.shuxiang.bean.UserBean;
import io.dcloud.diangou.shuxiang.utils.AppConstants;
import io.dcloud.diangou.shuxiang.utils.SpUtils;

import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

import server.ShopServer;

/**
 * Runs the app against the shop server stand-in, started once on a free port of 127.0.0.1; the app
 * finds it through the "shop.server" setting that App reads at start.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static ShopServer server;

    /** The token of the user logged in by {@link #logInNewUser()}. */
    public static String token;

    /** The password every user made by {@link #register} in the tests' helpers starts with. */
    public static final String PASSWORD = "abc12345";

    private static final AtomicLong NEXT_MOBILE = new AtomicLong(System.nanoTime() % 1_000_000_000L);
    private static final Gson GSON = new Gson();

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = new ShopServer(0);
            server.start();
        }
        System.setProperty(AppConstants.SERVER_PROPERTY, server.getBaseUrl());
    }

    /**
     * Each test starts and ends with no saved settings (user, token, history ...): blankj keeps its
     * SPUtils instance in a static map that outlives Robolectric's per-test application.
     */
    @Before
    @After
    public void noSavedSettings() {
        SPUtils.getInstance().clear(true);
    }

    /**
     * What a test's screens leave running must not reach the next test: their timers (RxJava's
     * shared schedulers) and their EventBus subscriptions.
     */
    @After
    public void stopWhatTheTestLeftRunning() throws Exception {
        Schedulers.shutdown();
        Field eventBus = EventBus.class.getDeclaredField("defaultInstance");
        eventBus.setAccessible(true);
        eventBus.set(null, null);
    }

    /**
     * Glide, which holds an application, is made anew for each test's application here, not on first use: a
     * layout pass of the last test's screens can still run while Robolectric sets up the next test, and a
     * Glide first made then, from the old application, fails and stays broken for the rest of the run.
     */
    @Before
    public void startSchedulersAndGlide() {
        Schedulers.start();
        Glide.init(RuntimeEnvironment.getApplication(), new GlideBuilder());
    }

    /** Runs the main looper until condition holds; answers arrive from OkHttp's threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** The texts of the TextViews shown under root, in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** A mobile number no other test of the run uses (the server is shared by the whole run). */
    public static String newMobile() {
        return String.format("13%09d", NEXT_MOBILE.incrementAndGet() % 1_000_000_000L);
    }

    /** Calls the server as the app would (token may be null); the answer as the server stand-in made it. */
    public static Object serverAnswer(String path, String token, String... keyValues) {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        return server.getShop().call(path, params, token, server.getBaseUrl());
    }

    /**
     * Calls the server (token may be null); the whole answer {code, msg, data}, read through JSON as
     * it would be on the wire, so numbers read back as Doubles.
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> call(String path, String token, String... keyValues) {
        return GSON.fromJson(GSON.toJson(serverAnswer(path, token, keyValues)), Map.class);
    }

    /** Like call, but the answer must be a success; answers its data. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> ok(String path, String token, String... keyValues) {
        Map<String, Object> answer = call(path, token, keyValues);
        assertEquals(path + " " + answer, "success", answer.get("msg"));
        return (Map<String, Object>) answer.get("data");
    }

    /** Registers mobile with password on the server (SMS code, check, register). */
    public static void register(String mobile, String password) {
        ok("sms/send", null, "mobile", mobile, "type", "register");
        ok("sms/checkcode", null, "mobile", mobile, "smsCode", server.getShop().lastSmsCode(mobile));
        ok("user/register", null, "mobile", mobile, "password", password);
    }

    /**
     * Logs in on the server and keeps user and token in SpUtils as LoginViewModel does; answers
     * the token.
     */
    public static String logIn(String mobile, String password) {
        Map<String, Object> data = ok("user/login", null, "mobile", mobile, "password", password);
        UserBean user = GSON.fromJson(GSON.toJson(data.get("user")), UserBean.class);
        SpUtils.putString("user", GSON.toJson(user));
        SpUtils.putString("token", (String) data.get("token"));
        return (String) data.get("token");
    }

    /** Registers a user with a mobile no other test uses, logs in and keeps user and token; answers the mobile. */
    public static String logInNewUser() {
        String mobile = newMobile();
        register(mobile, PASSWORD);
        token = logIn(mobile, PASSWORD);
        return mobile;
    }

    /**
     * The text of the latest toast, or null; also for toasts that show their text in their own view
     * (blankj's ToastUtils posts its toast to the main thread and shows the text in its own view).
     */
    public static String latestToast() {
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null && !text.isEmpty()) {
            return text;
        }
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return text;
        }
        List<String> texts = new ArrayList<>();
        collectAll(toast.getView(), texts);
        return texts.isEmpty() ? text : String.join(" ", texts);
    }

    private static void collectAll(View view, List<String> texts) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectAll(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Waits until the latest toast reads text; a timeout names the toast shown last. */
    public static void waitForToast(String text) {
        try {
            waitFor(() -> text.equals(latestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("toast \"" + text + "\" not shown, latest: " + latestToast());
        }
    }
}
