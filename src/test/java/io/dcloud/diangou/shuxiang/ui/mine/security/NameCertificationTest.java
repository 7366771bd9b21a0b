package io.dcloud.diangou.shuxiang.ui.mine.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.base.BaseViewModel;
import io.dcloud.diangou.shuxiang.ui.AccountTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

/**
 * Job "real-name certification" (NameCertificationActivity): name, ID number and three ID photos.
 * There is no gallery here to pick from, so after the screen has opened the picker each photo is
 * handed to the result listener the screen registered with it, as the picker does; the uploads and
 * the submit are real.
 */
public class NameCertificationTest extends AccountTestSupport {

    private static final String ID_NUMBER = "11010119900307123X";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void submitsNameIdNumberAndThreeUploadedPhotos() throws Exception {
        String token = logIn(newUser(), PASSWORD);
        NameCertificationActivity screen = launch(NameCertificationActivity.class, new Intent());
        int[] slots = {R.id.iv_id_cart_front, R.id.iv_id_cart_back, R.id.iv_id_cart_take};
        long[] lastPick = {0};
        for (int i = 0; i < slots.length; i++) {
            // the picker ignores an opening within 800 ms of the last; a person takes longer per photo
            waitFor(() -> System.currentTimeMillis() - lastPick[0] > 850);
            screen.findViewById(slots[i]).performClick();
            Dialog choice = ShadowDialog.getLatestDialog();
            choice.findViewById(R.id.select_picture).performClick();
            assertFalse(choice.isShowing());
            // the gallery is asked for one picture and answers to the listener the screen gave it
            assertNotNull(shadowOf(screen).getNextStartedActivity());
            lastPick[0] = System.currentTimeMillis();
            ShadowToast.reset();
            PictureSelectionConfig.listener.onResult(Collections.singletonList(picked(photo("id-" + i + ".png"))));
            // sent ("上传成功" when the file is out), then answered
            waitForToast("上传成功");
            settle();
        }
        ((EditText) screen.findViewById(R.id.et_real_name)).setText("王小明");
        ((EditText) screen.findViewById(R.id.et_id_card_number)).setText(ID_NUMBER);
        screen.findViewById(R.id.btn_confirm).performClick();

        awaitFinish(screen);
        assertEquals("上传身份信息成功！", latestToast());
        assertEquals(1, ((Number) serverUser(token).get("isAuth")).intValue());
        assertEquals("success", call("user/idnumber/check", token, "idNumber", ID_NUMBER).get("msg"));
        assertEquals(1, new BaseViewModel(RuntimeEnvironment.getApplication()).getUser().getIsAuth());
    }

    @Test
    public void withoutThePhotosNothingIsSubmitted() {
        String token = logIn(newUser(), PASSWORD);
        NameCertificationActivity screen = launch(NameCertificationActivity.class, new Intent());
        ((EditText) screen.findViewById(R.id.et_real_name)).setText("王小明");
        ((EditText) screen.findViewById(R.id.et_id_card_number)).setText(ID_NUMBER);
        screen.findViewById(R.id.btn_confirm).performClick();

        waitForToast("请上传身份证照片！");
        settle();
        assertFalse(screen.isFinishing());
        assertEquals(0, ((Number) serverUser(token).get("isAuth")).intValue());
    }

    /** A small PNG file as a photo. */
    private File photo(String name) throws Exception {
        File file = folder.newFile(name);
        Bitmap bitmap = Bitmap.createBitmap(40, 25, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366AA);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The picker's answer for one picked file. */
    private static LocalMedia picked(File file) {
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        media.setMimeType("image/png");
        media.setSize(file.length());
        return media;
    }
}
