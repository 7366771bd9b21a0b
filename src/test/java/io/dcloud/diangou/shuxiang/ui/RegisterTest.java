/*
 * Covers sign-up through four screens, each started by the one before it. The test builds each
 * screen from the captured intent and then hands the results back in reverse order, so the chosen
 * password reaches the login screen. Refusal of a mobile that is already registered is also
 * checked, with the server's own message.
 */
package io.dcloud.diangou.shuxiang.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import io.dcloud.diangou.shuxiang.R;

import org.junit.Test;

/**
 * Job "register": LoginActivity "注册" -> RegisterActivity (mobile) -> CertifyActivity type 1 (SMS
 * code) -> SetPasswordActivity, then back on the login screen the new account is logged in.
 */
public class RegisterTest extends AccountTestSupport {

    @Test
    public void registersFromTheLoginScreenAndIsLoggedIn() {
        String mobile = newMobile();
        LoginActivity login = launch(LoginActivity.class, new Intent());
        // Opening the register screen needs no server call, so nextStarted can check the intent at
        // once without waiting.
        login.findViewById(R.id.toolbar_right_btn).performClick();
        Intent registerIntent = nextStarted(login, RegisterActivity.class);

        RegisterActivity register = launch(RegisterActivity.class, registerIntent);
        assertFalse(register.findViewById(R.id.btn_confirm).isEnabled());
        ((EditText) register.findViewById(R.id.et_certify_mobile)).setText(mobile);
        register.findViewById(R.id.btn_confirm).performClick();
        // The register screen asks the server about the mobile before it opens the code screen, so
        // the test waits for the start.
        Intent certifyIntent = awaitStarted(register, CertifyActivity.class);
        // A missing extra would read as 0, so this fails unless the register variant, type 1, was
        // asked for.
        assertEquals(1, certifyIntent.getIntExtra("type", 0));

        CertifyActivity certify = launch(CertifyActivity.class, certifyIntent);
        assertTrue(visibleTexts(certify.getWindow().getDecorView()).contains("新用户注册"));
        // A correct code makes CertifyActivity start SetPasswordActivity after its server check,
        // which the next line waits for.
        typeDigits(certify.findViewById(R.id.password_layout), shop().lastSmsCode(mobile));
        Intent passwordIntent = awaitStarted(certify, SetPasswordActivity.class);

        SetPasswordActivity setPassword = launch(SetPasswordActivity.class, passwordIntent);
        ((EditText) setPassword.findViewById(R.id.password_edit)).setText("newpw2024");
        setPassword.findViewById(R.id.confirm_button).performClick();
        awaitFinish(setPassword);
        assertEquals("注册成功", latestToast());
        // The server now accepts the new password, before any screen has logged in.
        assertTrue(serverAcceptsLogin(mobile, "newpw2024"));

        // the password travels back to the login screen, which logs the new account in
        returnResult(certify, passwordIntent, setPassword);
        // Each parent gets the result only after its child has finished, so the results are
        // returned from the innermost screen outward.
        returnResult(register, certifyIntent, certify);
        returnResult(login, registerIntent, register);
        awaitFinish(login);
        assertEquals("登录成功", latestToast());
        assertEquals(mobile, serverUser(appToken()).get("mobile"));
    }

    @Test
    public void aRegisteredMobileIsRefusedWithTheServersMessage() {
        String mobile = newUser();
        RegisterActivity register = launch(RegisterActivity.class, new Intent());
        ((EditText) register.findViewById(R.id.et_certify_mobile)).setText(mobile);
        register.findViewById(R.id.btn_confirm).performClick();

        waitForToast("该手机号已注册");
        // Nothing was started after the refusal, so the sign-up stops on this screen.
        assertNull(shadowOf(register).getNextStartedActivity());
        assertFalse(register.isFinishing());
    }
}
