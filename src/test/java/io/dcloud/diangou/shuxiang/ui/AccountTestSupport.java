package io.dcloud.diangou.shuxiang.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import com.zhouyou.http.EasyHttp;

import io.dcloud.diangou.shuxiang.AppTestBase;
import io.dcloud.diangou.shuxiang.utils.SpUtils;
import io.dcloud.diangou.shuxiang.widget.PasswordLayout;

import org.robolectric.Robolectric;

import java.util.Map;

import server.Shop;

/**
 * Shared steps of the account tests (log-in, register, security screens): fresh users made on the
 * server stand-in, the log-in state written where LoginViewModel writes it, typing into the code
 * boxes, handing results back to the screen that asked for them, and reading the server's answers.
 */
public abstract class AccountTestSupport extends AppTestBase {

    protected static Shop shop() {
        return server.getShop();
    }

    /** A registered user with {@link #PASSWORD}, not logged in; answers the mobile. */
    protected static String newUser() {
        String mobile = newMobile();
        register(mobile, PASSWORD);
        return mobile;
    }

    /** The user as the server holds it now (user/home), seen with token. */
    @SuppressWarnings("unchecked")
    protected static Map<String, Object> serverUser(String token) {
        return (Map<String, Object>) ok("user/home", token).get("user");
    }

    /** The token the app keeps now ("" when logged out). */
    protected static String appToken() {
        return SpUtils.getString("token", "");
    }

    /** True when the server accepts mobile with password. */
    protected static boolean serverAcceptsLogin(String mobile, String password) {
        return "success".equals(call("user/login", null, "mobile", mobile, "password", password).get("msg"));
    }

    /** Waits for an SMS code to mobile other than previous (the code it had before); answers it. */
    protected static String awaitNewSmsCode(String mobile, String previous) {
        waitFor(() -> shop().lastSmsCode(mobile) != null && !shop().lastSmsCode(mobile).equals(previous));
        return shop().lastSmsCode(mobile);
    }

    /** Types digits into a code row as the soft keyboard does, one digit at a time. */
    protected static void typeDigits(PasswordLayout layout, String digits) {
        for (char c : digits.toCharArray()) {
            layout.onCreateInputConnection(new EditorInfo()).commitText(String.valueOf(c), 1);
            // a person types slower than the server answers: let each key's requests settle
            settle();
        }
    }

    /**
     * Idles the main looper until no request is under way and their answers have been handled
     * (five quiet looks in a row, which also gives a request just handed to the io thread time to
     * start).
     */
    protected static void settle() {
        int[] quiet = {0};
        waitFor(() -> {
            quiet[0] = EasyHttp.getOkHttpClient().dispatcher().runningCallsCount() == 0 ? quiet[0] + 1 : 0;
            return quiet[0] >= 5;
        });
    }

    /** The activity the screen started last, asserting its class; the intent is answered. */
    protected static Intent nextStarted(Activity from, Class<? extends Activity> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Waits until from starts an activity, then answers its intent as {@link #nextStarted}. */
    protected static Intent awaitStarted(Activity from, Class<? extends Activity> expected) {
        Intent[] next = new Intent[1];
        try {
            waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        } catch (AssertionError e) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no "
                    + expected.getSimpleName() + "; last toast: " + latestToast());
        }
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Waits until screen closes; a timeout names the last toast. */
    protected static void awaitFinish(Activity screen) {
        try {
            waitFor(screen::isFinishing);
        } catch (AssertionError e) {
            throw new AssertionError(screen.getClass().getSimpleName() + " did not close; last toast: " + latestToast());
        }
    }

    /** Builds, creates, starts and resumes the screen for intent. */
    protected static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Hands the result a finished screen set back to the screen that started it with intent, as
     * Android does when the child closes.
     */
    protected static void returnResult(Activity parent, Intent startedWith, Activity child) {
        assertEquals(true, child.isFinishing());
        shadowOf(parent).receiveResult(startedWith, shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
        waitFor(() -> true);
    }
}
