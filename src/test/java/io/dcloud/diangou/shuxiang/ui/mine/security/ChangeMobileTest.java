/*
 * Walks the three change-mobile screens in order: password check, new number, then SMS code. Each
 * screen is built from the Intent the one before it queued. The screens' results are then passed
 * back so that all three close. A second test checks that a wrong password gets a toast and the
 * flow stops.
 */
package io.dcloud.diangou.shuxiang.ui.mine.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.base.BaseViewModel;
import io.dcloud.diangou.shuxiang.ui.AccountTestSupport;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Job "change mobile": CertificationPhoneActivity (login password) -> InputNewPhoneActivity (new
 * number, SMS code sent) -> ChangPhoneActivity (code).
 */
public class ChangeMobileTest extends AccountTestSupport {

    @Test
    public void changesTheMobileAfterPasswordAndCode() {
        String mobile = logInNewUser();
        String newMobile = newMobile();
        CertificationPhoneActivity verify = launch(CertificationPhoneActivity.class, new Intent());
        ((EditText) verify.findViewById(R.id.et_phone_number)).setText(PASSWORD);
        verify.findViewById(R.id.btn_next).performClick();
        // The password is checked on the server first, so the next screen starts only after an
        // asynchronous answer; awaitStarted polls for it.
        Intent inputIntent = awaitStarted(verify, InputNewPhoneActivity.class);

        InputNewPhoneActivity input = launch(InputNewPhoneActivity.class, inputIntent);
        ((EditText) input.findViewById(R.id.et_phone_number)).setText(newMobile);
        input.findViewById(R.id.btn_next).performClick();
        Intent codeIntent = awaitStarted(input, ChangPhoneActivity.class);
        assertEquals("验证码已发送，请注意查收", latestToast());

        ChangPhoneActivity code = launch(ChangPhoneActivity.class, codeIntent);
        // The code screen shows the number the code went to, which proves the new number came
        // through the Intent.
        assertTrue(((TextView) code.findViewById(R.id.tv_certification_phone)).getText().toString().contains(newMobile));
        // 重新发送 sends a new code to the new number
        String first = shop().lastSmsCode(newMobile);
        code.findViewById(R.id.btn_send_code).performClick();
        waitFor(() -> !first.equals(shop().lastSmsCode(newMobile)));
        waitForToast("验证码已发送，请注意查收");
        ((EditText) code.findViewById(R.id.et_certify_code)).setText(shop().lastSmsCode(newMobile));
        code.findViewById(R.id.btn_confirm).performClick();
        awaitFinish(code);
        assertEquals("修改手机成功！", latestToast());

        // all three screens close
        returnResult(input, codeIntent, code);
        // The number screen passes success on as RESULT_OK when the code screen returns.
        assertEquals(Activity.RESULT_OK, shadowOf(input).getResultCode());
        returnResult(verify, inputIntent, input);
        // When its result comes back, the first screen finishes as well, which closes the whole
        // flow.
        assertTrue(verify.isFinishing());

        assertTrue(serverAcceptsLogin(newMobile, PASSWORD));
        // The old number no longer logs in, so the account was moved rather than copied.
        assertFalse(serverAcceptsLogin(mobile, PASSWORD));
        // The locally saved user carries the new mobile too.
        assertEquals(newMobile, new BaseViewModel(RuntimeEnvironment.getApplication()).getUser().getMobile());
    }

    @Test
    public void aWrongPasswordDoesNotLeadOn() {
        logInNewUser();
        CertificationPhoneActivity verify = launch(CertificationPhoneActivity.class, new Intent());
        ((EditText) verify.findViewById(R.id.et_phone_number)).setText("notmine123");
        verify.findViewById(R.id.btn_next).performClick();

        waitForToast("密码错误");
        // Nothing is queued to start and the screen stays open, so a wrong password leaves the
        // user on the first step.
        assertNull(shadowOf(verify).getNextStartedActivity());
        assertFalse(verify.isFinishing());
    }
}
