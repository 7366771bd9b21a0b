/*
 * Edits the nickname and the brief through their editor screens. Each editor's result is handed
 * back to EditProfileActivity, which must update its labels. The new values are then checked three
 * ways: on the profile screen, on the server, and in the user read back by a fresh BaseViewModel.
 * The editors are built from the Intents the profile screen queued, so the extras they receive are
 * the app's own.
 */
package io.dcloud.diangou.shuxiang.ui.mine.profile;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.base.BaseViewModel;
import io.dcloud.diangou.shuxiang.ui.AccountTestSupport;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Job "edit profile": EditProfileActivity -> EditNicknameActivity / EditBriefActivity, the new
 * values shown on the profile, kept with the saved user and on the server (the avatar needs a
 * picked photo and is left out).
 */
public class EditProfileTest extends AccountTestSupport {

    @Test
    public void editsNicknameAndBrief() {
        String mobile = logInNewUser();
        EditProfileActivity profile = launch(EditProfileActivity.class, new Intent());
        TextView nickname = profile.findViewById(R.id.tv_nickname);
        // A new user's default nickname is "用户" followed by the mobile from index 7 on; for an
        // 11-digit number that is its last four digits.
        assertEquals("用户" + mobile.substring(7), nickname.getText().toString());

        profile.findViewById(R.id.ll_edit_nickname).performClick();
        Intent nicknameIntent = nextStarted(profile, EditNicknameActivity.class);
        EditNicknameActivity editNickname = launch(EditNicknameActivity.class, nicknameIntent);
        EditText nicknameEdit = editNickname.findViewById(R.id.et_nickname);
        // The editor opens prefilled with the nickname the profile shows.
        assertEquals(nickname.getText().toString(), nicknameEdit.getText().toString());
        nicknameEdit.setText("茶友小王");
        editNickname.findViewById(R.id.right_btn).performClick();
        awaitFinish(editNickname);
        assertEquals("修改成功！", latestToast());
        // returnResult hands the editor's finished result to the profile screen; without it the
        // label below would still show the old nickname.
        returnResult(profile, nicknameIntent, editNickname);
        assertEquals("茶友小王", nickname.getText().toString());

        // a new user has no brief yet: the row still opens the editor
        profile.findViewById(R.id.ll_brief).performClick();
        Intent briefIntent = nextStarted(profile, EditBriefActivity.class);
        EditBriefActivity editBrief = launch(EditBriefActivity.class, briefIntent);
        EditText briefEdit = editBrief.findViewById(R.id.et_brief);
        briefEdit.setText("爱喝明前龙井");
        // The counter shows typed length over a limit of 60: "爱喝明前龙井" is six characters, so it
        // reads "6/60".
        assertEquals("6/60", ((TextView) editBrief.findViewById(R.id.tv_count)).getText().toString());
        editBrief.findViewById(R.id.right_btn).performClick();
        awaitFinish(editBrief);
        returnResult(profile, briefIntent, editBrief);
        assertEquals("爱喝明前龙井", ((TextView) profile.findViewById(R.id.tv_brief)).getText().toString());

        assertEquals("茶友小王", serverUser(token).get("username"));
        assertEquals("爱喝明前龙井", serverUser(token).get("introduction"));
        // A BaseViewModel built fresh on the application is not shared with the screens, so its
        // user shows what was saved, not only what the screens hold.
        BaseViewModel saved = new BaseViewModel(RuntimeEnvironment.getApplication());
        assertEquals("茶友小王", saved.getUser().getUsername());
        assertEquals("爱喝明前龙井", saved.getUser().getIntroduction());
    }
}
