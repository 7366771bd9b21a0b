/*
 * Changes the login password on LoginPwdSettingActivity, which takes the old password and the new
 * one twice. The finish button stays disabled until all three fields are filled. A correct old
 * password closes the screen and switches which password the server accepts. A wrong old password
 * shows the server's message and leaves both the screen and the account as they were.
 */
package io.dcloud.diangou.shuxiang.ui.mine.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.ui.AccountTestSupport;

import org.junit.Test;

/** Job "change login password" (LoginPwdSettingActivity: old, new, repeated). */
public class LoginPwdSettingTest extends AccountTestSupport {

    @Test
    public void changesTheLoginPassword() {
        String mobile = logInNewUser();
        LoginPwdSettingActivity screen = launch(LoginPwdSettingActivity.class, new Intent());
        // The button starts disabled while the fields are empty.
        assertFalse(screen.findViewById(R.id.btn_finish).isEnabled());
        fill(screen, PASSWORD, "changed2024", "changed2024");
        // Filling all three fields enables it.
        assertTrue(screen.findViewById(R.id.btn_finish).isEnabled());
        screen.findViewById(R.id.btn_finish).performClick();

        // The screen finishes only after the server accepts the change.
        awaitFinish(screen);
        assertEquals("修改登录密码成功!", latestToast());
        assertTrue(serverAcceptsLogin(mobile, "changed2024"));
        // The old password is refused afterwards, so the password was replaced.
        assertFalse(serverAcceptsLogin(mobile, PASSWORD));
    }

    @Test
    public void aWrongOldPasswordIsRefusedWithTheServersMessage() {
        String mobile = logInNewUser();
        LoginPwdSettingActivity screen = launch(LoginPwdSettingActivity.class, new Intent());
        fill(screen, "notmine123", "changed2024", "changed2024");
        screen.findViewById(R.id.btn_finish).performClick();

        // The toast text comes from the server's answer, not from a local check.
        waitForToast("原密码错误");
        assertFalse(screen.isFinishing());
        assertTrue(serverAcceptsLogin(mobile, PASSWORD));
    }

    /**
     * Fills the fields in the screen's order: old password, new password, then the repeat.
     */
    private static void fill(LoginPwdSettingActivity screen, String old, String new1, String new2) {
        ((EditText) screen.findViewById(R.id.et_old_pwd)).setText(old);
        ((EditText) screen.findViewById(R.id.et_new_pwd)).setText(new1);
        ((EditText) screen.findViewById(R.id.et_confirm_pwd)).setText(new2);
    }
}
