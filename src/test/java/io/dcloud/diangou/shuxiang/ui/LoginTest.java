package io.dcloud.diangou.shuxiang.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.base.BaseViewModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Jobs "log in with mobile and password" and "log in with an SMS code" (LoginActivity, CertifyActivity). */
public class LoginTest extends AccountTestSupport {

    @Test
    public void logsInWithMobileAndPassword() {
        String mobile = newUser();
        LoginActivity login = launch(LoginActivity.class, new Intent());
        Button confirm = login.findViewById(R.id.btn_confirm);
        // With both fields empty the confirm button is disabled; typing a mobile and a password
        // enables it, as the assertion below checks.
        assertFalse(confirm.isEnabled());

        ((EditText) login.findViewById(R.id.et_phone_number)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(PASSWORD);
        assertTrue(confirm.isEnabled());
        confirm.performClick();

        // The login request is answered off the main thread, so the test waits for the screen to
        // close instead of checking right after the click.
        awaitFinish(login);
        assertEquals("登录成功", latestToast());
        // the app keeps a token the server knows for this user, and the user itself
        assertEquals(mobile, serverUser(appToken()).get("mobile"));
        // BaseViewModel reads the user the app stored on this device, so this checks the saved
        // user, apart from the token check above.
        assertEquals(mobile, new BaseViewModel(RuntimeEnvironment.getApplication()).getUser().getMobile());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() {
        String mobile = newUser();
        LoginActivity login = launch(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.et_phone_number)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_pwd)).setText("wrong12345");
        login.findViewById(R.id.btn_confirm).performClick();

        // The screen stays open and no token is kept; appToken answers "" when nothing is stored.
        waitForToast("手机号或密码错误");
        assertFalse(login.isFinishing());
        assertEquals("", appToken());
    }

    @Test
    public void logsInWithSmsCode() {
        String mobile = newUser();
        // The message tab is opened while logged out, so that the test can later see it react to
        // the log-in.
        MainActivity main = launch(MainActivity.class, new Intent());
        main.findViewById(R.id.tab_message).performClick();
        waitFor(() -> visibleTexts(main.getWindow().getDecorView()).contains("登录后查看消息"));
        LoginActivity login = launch(LoginActivity.class, new Intent());
        // Switching to SMS mode turns the confirm button into a request for a code.
        login.findViewById(R.id.btn_switch).performClick();
        Button confirm = login.findViewById(R.id.btn_confirm);
        assertEquals("获取验证码", confirm.getText().toString());
        assertTrue(login.findViewById(R.id.et_certify_mobile).isShown());

        ((EditText) login.findViewById(R.id.et_certify_mobile)).setText(mobile);
        confirm.performClick();
        Intent certifyIntent = awaitStarted(login, CertifyActivity.class);
        assertEquals("验证码已发送，请注意查收！", latestToast());

        // Robolectric does not launch a started activity by itself, so the test builds
        // CertifyActivity from the intent the login screen sent.
        CertifyActivity certify = launch(CertifyActivity.class, certifyIntent);
        typeDigits(certify.findViewById(R.id.password_layout), shop().lastSmsCode(mobile));
        // CertifyActivity has finished once the code is accepted; its result goes to LoginActivity
        // with the intent that started it, and that result leads to the code log-in.
        returnResult(login, certifyIntent, certify);

        awaitFinish(login);
        assertEquals("登录成功", latestToast());
        // the screen that sent the user here is told the log-in succeeded
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals(mobile, serverUser(appToken()).get("mobile"));
        // the open message tab reloads on the log-in and finds the new session
        assertFalse(visibleTexts(main.getWindow().getDecorView()).contains("登录后查看消息"));
        // the code is used up
        assertEquals(null, shop().lastSmsCode(mobile));
    }
}
