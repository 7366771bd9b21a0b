package io.dcloud.diangou.shuxiang;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;

import io.dcloud.diangou.shuxiang.utils.AppConstants;

import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.ShopServer;

/**
 * Runs the app against the shop server stand-in, started once on a free port of 127.0.0.1; the app
 * finds it through the "shop.server" setting that App reads at start.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static ShopServer server;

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
     * shared schedulers), their EventBus subscriptions, and Glide, which holds the test's application.
     */
    @After
    public void stopWhatTheTestLeftRunning() throws Exception {
        Schedulers.shutdown();
        Glide.tearDown();
        Field eventBus = EventBus.class.getDeclaredField("defaultInstance");
        eventBus.setAccessible(true);
        eventBus.set(null, null);
    }

    @Before
    public void startSchedulers() {
        Schedulers.start();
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
}
