/*
 * Checks that logging out from the settings screen needs confirmation. Cancelling the dialog keeps
 * the token. Confirming finishes the screen, sets the stored token to an empty string and leaves
 * no cached user. The dialog is taken from Robolectric's latest-dialog record after each click on
 * the logout button, so it is re-read after the second click.
 */
package io.dcloud.diangou.shuxiang.ui.mine.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.base.BaseViewModel;
import io.dcloud.diangou.shuxiang.ui.AccountTestSupport;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job "log out" (SettingActivity "退出登录", confirmed in a dialog). */
public class LogOutTest extends AccountTestSupport {

    @Test
    public void logOutAsksFirstThenForgetsUserAndToken() {
        String mobile = logInNewUser();
        SettingActivity settings = launch(SettingActivity.class, new Intent());

        // "手滑了" keeps the session
        settings.findViewById(R.id.btn_logout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> true);
        assertFalse(settings.isFinishing());
        // The same token as at login shows that the negative button left the session alone.
        assertEquals(token, appToken());

        settings.findViewById(R.id.btn_logout).performClick();
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("退出登录", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitFinish(settings);
        assertEquals("已退出", latestToast());
        // Logout leaves an empty string, not null, as the token, and the view model then finds no
        // user.
        assertEquals("", appToken());
        assertNull(new BaseViewModel(RuntimeEnvironment.getApplication()).getUser());
    }
}
