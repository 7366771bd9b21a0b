/*
 * Resets a forgotten login password through LoginActivity and the three ForgetPassword screens.
 * The code is sent automatically when step 2 opens, and typing the last digit moves on with no
 * button. Results are then passed back through step 2, step 1 and the login screen, which logs in
 * with the new password. A second test shifts every digit of the real code to get a wrong one, and
 * checks that the code is refused and the boxes are cleared.
 */
package io.dcloud.diangou.shuxiang.ui.mine.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.ui.AccountTestSupport;
import io.dcloud.diangou.shuxiang.ui.LoginActivity;
import io.dcloud.diangou.shuxiang.widget.PasswordLayout;

import org.junit.Test;

/**
 * Job "forgot login password": LoginActivity "忘记密码" -> ForgetPassword1 (mobile) -> 2 (SMS
 * code) -> 3 (new password), then the login screen logs in with the new password.
 */
public class ForgetPasswordTest extends AccountTestSupport {

    @Test
    public void resetsTheForgottenPasswordAndIsLoggedIn() {
        String mobile = newUser();
        // Registering already sent a code, so it is kept to tell the reset code apart from it.
        String registerCode = shop().lastSmsCode(mobile);
        LoginActivity login = launch(LoginActivity.class, new Intent());
        login.findViewById(R.id.btn_forget).performClick();
        Intent step1Intent = nextStarted(login, ForgetPassword1Activity.class);

        ForgetPassword1Activity step1 = launch(ForgetPassword1Activity.class, step1Intent);
        ((EditText) step1.findViewById(R.id.et_mobile)).setText(mobile);
        step1.findViewById(R.id.btn_confirm).performClick();
        // Moving to step 2 needs no server answer, so the Intent is already queued; nextStarted
        // does not wait.
        Intent step2Intent = nextStarted(step1, ForgetPassword2Activity.class);

        // the code is sent when the screen opens
        ForgetPassword2Activity step2 = launch(ForgetPassword2Activity.class, step2Intent);
        // Filling every box triggers the check itself, so step 3 appears asynchronously, with no
        // confirm click.
        typeDigits(step2.findViewById(R.id.password_layout), awaitNewSmsCode(mobile, registerCode));
        Intent step3Intent = awaitStarted(step2, ForgetPassword3Activity.class);

        ForgetPassword3Activity step3 = launch(ForgetPassword3Activity.class, step3Intent);
        // The mobile from step 1 is carried through step 2 to step 3's hint.
        assertEquals("请为账号" + mobile + "设置新的登录密码",
                ((TextView) step3.findViewById(R.id.text_forget_hint)).getText().toString());
        ((EditText) step3.findViewById(R.id.et_new_pwd)).setText("reset2024x");
        ((EditText) step3.findViewById(R.id.et_confirm_pwd)).setText("reset2024x");
        step3.findViewById(R.id.btn_confirm).performClick();
        awaitFinish(step3);
        assertEquals("重置密码成功！", latestToast());
        assertTrue(serverAcceptsLogin(mobile, "reset2024x"));
        // The old password stops working, so the reset replaced it on the server.
        assertFalse(serverAcceptsLogin(mobile, PASSWORD));

        // The results are handed back from the innermost screen outward; only the last one,
        // reaching LoginActivity, leads it to log in and finish.
        returnResult(step2, step3Intent, step3);
        returnResult(step1, step2Intent, step2);
        returnResult(login, step1Intent, step1);
        awaitFinish(login);
        assertEquals("登录成功", latestToast());
        // The app's stored token belongs to the reset account, so the login used the new password.
        assertEquals(mobile, serverUser(appToken()).get("mobile"));
    }

    @Test
    public void aWrongCodeIsRefusedAndTheBoxesAreCleared() {
        String mobile = newUser();
        String registerCode = shop().lastSmsCode(mobile);
        ForgetPassword2Activity step2 = launch(ForgetPassword2Activity.class,
                new Intent().putExtra("mobile", mobile));
        StringBuilder wrong = new StringBuilder();
        for (char c : awaitNewSmsCode(mobile, registerCode).toCharArray()) {
            // Each digit becomes the next one modulo 10, e.g. "4829" turns into "5930", so every
            // position differs from the real code.
            wrong.append((char) ('0' + (c - '0' + 1) % 10));
        }
        PasswordLayout boxes = step2.findViewById(R.id.password_layout);
        typeDigits(boxes, wrong.toString());

        waitForToast("验证码输入错误，请重新输入！");
        // After a refusal the boxes are emptied so the user can type again.
        assertEquals("", boxes.getPassString());
        assertNull(shadowOf(step2).getNextStartedActivity());
        // The password is unchanged, since a wrong code never reaches the reset.
        assertTrue(serverAcceptsLogin(mobile, PASSWORD));
    }
}
