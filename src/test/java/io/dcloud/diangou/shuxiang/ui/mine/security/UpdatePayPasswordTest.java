/*
 * Covers changing an existing pay password by the two branches of UpdatePayPwdActivity: entering
 * the current one, or proving identity with the certified ID number. Each test first creates a
 * user whose pay password is set through the server API and logs in again so the test holds the
 * app's current token. Both successful branches end in enterNewPayPassword, which drives the
 * shared set steps 2 and 3. The tests then ask the server which password it accepts.
 */
package io.dcloud.diangou.shuxiang.ui.mine.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.ui.AccountTestSupport;
import io.dcloud.diangou.shuxiang.widget.PasswordLayout;

import org.junit.Test;

/**
 * Job "change pay password": UpdatePayPwdActivity -> "记得" (current pay password) or "忘记了" (ID
 * number of the real-name certification) -> SetPayPwd2 / SetPayPwd3.
 */
public class UpdatePayPasswordTest extends AccountTestSupport {

    /**
     * Must match the idcardNo submitted through auth/submit in the forgot test; the number typed
     * there first differs only in its last character, so it is refused.
     */
    private static final String ID_NUMBER = "11010119900307123X";

    @Test
    public void changesThePayPasswordKnowingTheCurrentOne() {
        String token = userWithPayPassword("135790");
        UpdatePayPwdActivity update = launch(UpdatePayPwdActivity.class, new Intent());
        update.findViewById(R.id.btn_yes).performClick();
        // btn_yes picks the remember branch; btn_no in the forgot test picks the ID-number branch.
        Intent rememberIntent = nextStarted(update, UpdatePayPwdRememberActivity.class);

        UpdatePayPwdRememberActivity remember = launch(UpdatePayPwdRememberActivity.class, rememberIntent);
        typeDigits(remember.findViewById(R.id.password_layout), "135790");
        // Entering the sixth digit of the current password is enough to move on; no button is
        // pressed.
        Intent step2Intent = awaitStarted(remember, SetPayPwd2Activity.class);
        SetPayPwd2Activity step2 = enterNewPayPassword(step2Intent, "975310");

        // the whole chain closes
        returnResult(remember, step2Intent, step2);
        returnResult(update, rememberIntent, remember);
        assertTrue(update.isFinishing());
        assertEquals("success", call("user/paypassword/check", token, "payPassword", "975310").get("msg"));
        // The old password is now refused with the server's error text, so the change replaced it.
        assertEquals("支付密码错误", call("user/paypassword/check", token, "payPassword", "135790").get("msg"));
    }

    @Test
    public void aWrongCurrentPayPasswordIsRefused() {
        String token = userWithPayPassword("135790");
        // Launched on its own, without the update screen, since checking the current password
        // needs no extras.
        UpdatePayPwdRememberActivity remember = launch(UpdatePayPwdRememberActivity.class, new Intent());
        PasswordLayout boxes = remember.findViewById(R.id.password_layout);
        typeDigits(boxes, "000000");

        waitForToast("支付密码错误");
        // A wrong password empties the boxes, starts no screen and leaves the stored password
        // unchanged.
        assertEquals("", boxes.getPassString());
        assertNull(shadowOf(remember).getNextStartedActivity());
        assertEquals("success", call("user/paypassword/check", token, "payPassword", "135790").get("msg"));
    }

    @Test
    public void forgotPayPasswordIsReplacedAfterTheIdNumber() {
        String token = userWithPayPassword("135790");
        // Real-name certification is submitted through the API so the forgot branch has an ID
        // number to compare against.
        ok("auth/submit", token, "realName", "王小明", "idcardNo", ID_NUMBER,
                "idcardFront", "front.png", "idcardBack", "back.png", "idcardHands", "hands.png");
        UpdatePayPwdActivity update = launch(UpdatePayPwdActivity.class, new Intent());
        update.findViewById(R.id.btn_no).performClick();
        Intent forgetIntent = nextStarted(update, UpdatePayPwdForgetActivity.class);

        UpdatePayPwdForgetActivity forget = launch(UpdatePayPwdForgetActivity.class, forgetIntent);
        EditText idNumber = forget.findViewById(R.id.et_id_card_number);
        idNumber.setText("110101199003071234");
        forget.findViewById(R.id.btn_next).performClick();
        waitForToast("身份证号不正确");
        // A number unlike the certified one gives a toast and opens nothing; the same screen then
        // accepts the corrected entry.
        assertNull(shadowOf(forget).getNextStartedActivity());

        idNumber.setText(ID_NUMBER);
        forget.findViewById(R.id.btn_next).performClick();
        Intent step2Intent = awaitStarted(forget, SetPayPwd2Activity.class);
        // The forgot branch titles the following set screens as a change, not a first setup.
        assertEquals("修改支付密码", step2Intent.getStringExtra("title"));
        enterNewPayPassword(step2Intent, "864200");
        assertEquals("success", call("user/paypassword/check", token, "payPassword", "864200").get("msg"));
    }

    /** Enters password on SetPayPwd2 and 3; answers step 2, closed with OK by step 3's result. */
    private static SetPayPwd2Activity enterNewPayPassword(Intent step2Intent, String password) {
        // Both entries use the same password, so step 3 accepts it and finishes with the success
        // toast.
        SetPayPwd2Activity step2 = launch(SetPayPwd2Activity.class, step2Intent);
        typeDigits(step2.findViewById(R.id.password_layout), password);
        step2.findViewById(R.id.next_button).performClick();
        Intent step3Intent = nextStarted(step2, SetPayPwd3Activity.class);
        SetPayPwd3Activity step3 = launch(SetPayPwd3Activity.class, step3Intent);
        typeDigits(step3.findViewById(R.id.password_layout), password);
        step3.findViewById(R.id.next_button).performClick();
        awaitFinish(step3);
        assertEquals("支付密码设置成功", latestToast());
        // Step 3's result is handed to step 2 here so step 2 finishes; the caller still returns
        // step 2's result to its own parent.
        returnResult(step2, step3Intent, step3);
        assertTrue(step2.isFinishing());
        return step2;
    }

    /** A logged-in user whose pay password is set; answers the token. */
    private static String userWithPayPassword(String payPassword) {
        // The pay password is set with the first login's token; the second login's returned token
        // is discarded and the method answers appToken(), the token the app holds after it.
        String mobile = newUser();
        String token = logIn(mobile, PASSWORD);
        ok("user/paypassword/set", token, "payPassword", payPassword);
        logIn(mobile, PASSWORD);
        return appToken();
    }
}
