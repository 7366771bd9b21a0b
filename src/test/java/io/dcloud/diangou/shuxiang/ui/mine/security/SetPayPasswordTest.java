/*
 * Drives the three-screen pay-password setup under Robolectric against the test server, using
 * helpers from AccountTestSupport such as launch, typeDigits, awaitStarted and returnResult. Each
 * test logs in a fresh user, then checks what the screens show, what the server reports and what
 * the locally stored user record holds. The first test walks the whole chain and feeds each
 * child's result back to its parent so the chain closes. The second advances the main looper a
 * minute to reach the resend button. The third starts at step 3 directly with extras to check the
 * mismatch path.
 */
package io.dcloud.diangou.shuxiang.ui.mine.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.base.BaseViewModel;
import io.dcloud.diangou.shuxiang.ui.AccountTestSupport;
import io.dcloud.diangou.shuxiang.widget.PasswordLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Job "set pay password": SetPayPwd1Activity (SMS code to the user's mobile) -> SetPayPwd2 (six
 * digits) -> SetPayPwd3 (the same again).
 */
public class SetPayPasswordTest extends AccountTestSupport {

    @Test
    public void setsThePayPasswordAfterTheSmsCode() {
        String mobile = logInNewUser();
        // Registering already sent a code to this mobile; it is passed to awaitNewSmsCode as the
        // previous code, so the wait targets the code step 1 requests and not the registration
        // one.
        String registerCode = shop().lastSmsCode(mobile);
        SetPayPwd1Activity step1 = launch(SetPayPwd1Activity.class, new Intent());
        assertTrue(((TextView) step1.findViewById(R.id.top_text)).getText().toString().contains(mobile));
        // the code is sent when the screen opens and typed digit by digit
        typeDigits(step1.findViewById(R.id.password_layout), awaitNewSmsCode(mobile, registerCode));
        // No button is clicked here; entering the last digit alone is expected to start step 2.
        Intent step2Intent = awaitStarted(step1, SetPayPwd2Activity.class);

        SetPayPwd2Activity step2 = launch(SetPayPwd2Activity.class, step2Intent);
        typeDigits(step2.findViewById(R.id.password_layout), "246810");
        step2.findViewById(R.id.next_button).performClick();
        // Step 2 moves on only after next_button is pressed; its Intent is kept to hand step 3's
        // result back below.
        Intent step3Intent = nextStarted(step2, SetPayPwd3Activity.class);

        SetPayPwd3Activity step3 = launch(SetPayPwd3Activity.class, step3Intent);
        typeDigits(step3.findViewById(R.id.password_layout), "246810");
        step3.findViewById(R.id.next_button).performClick();
        awaitFinish(step3);
        assertEquals("支付密码设置成功", latestToast());

        // the whole chain closes
        returnResult(step2, step3Intent, step3);
        // Results go back innermost first: step 3's result closes step 2, and only then can step
        // 2's result close step 1, which the next assertion checks.
        returnResult(step1, step2Intent, step2);
        assertTrue(step1.isFinishing());

        // The server accepting the new digits and the cached user's hasPayPassword of 1 show the
        // setting reached both the server and local storage.
        assertEquals("success", call("user/paypassword/check", token, "payPassword", "246810").get("msg"));
        assertEquals(1, new BaseViewModel(RuntimeEnvironment.getApplication()).getUser().getHasPayPassword());
    }

    @Test
    public void theCodeIsSentAgainAfterTheMinute() {
        String mobile = logInNewUser();
        String registerCode = shop().lastSmsCode(mobile);
        SetPayPwd1Activity step1 = launch(SetPayPwd1Activity.class, new Intent());
        String firstCode = awaitNewSmsCode(mobile, registerCode);
        TextView resend = step1.findViewById(R.id.send_code_button);
        // Advances the emulated clock by the full 60 seconds so the resend countdown ends and
        // re-enables the button without real waiting.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertTrue(resend.isEnabled());
        resend.performClick();
        // Waits for a code different from firstCode, so the digits typed are the resent ones, and
        // the flow must still reach step 2 with them.
        typeDigits(step1.findViewById(R.id.password_layout), awaitNewSmsCode(mobile, firstCode));
        awaitStarted(step1, SetPayPwd2Activity.class);
    }

    @Test
    public void aDifferentSecondEntryIsRefused() {
        logInNewUser();
        SetPayPwd3Activity step3 = launch(SetPayPwd3Activity.class,
                new Intent().putExtra("title", "设置支付密码").putExtra("password", "246810"));
        PasswordLayout boxes = step3.findViewById(R.id.password_layout);
        typeDigits(boxes, "246811");
        step3.findViewById(R.id.next_button).performClick();

        waitForToast("两次输入的密码不一致，请重新输入！");
        // After a mismatch the boxes are emptied, the button disabled, the screen stays open and
        // the server still reports no pay password (0).
        assertEquals("", boxes.getPassString());
        assertFalse(step3.findViewById(R.id.next_button).isEnabled());
        assertFalse(step3.isFinishing());
        assertEquals(0, ((Number) serverUser(appToken()).get("hasPayPassword")).intValue());
    }
}
