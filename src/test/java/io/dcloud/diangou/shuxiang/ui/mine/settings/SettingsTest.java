/*
 * Tests three settings screens against the local test server without logging in. The about test
 * waits for the article list, clicks the privacy row, and then fetches over HTTP the URL the
 * page's WebView loaded to compare its contents. The cache test writes a file into the cache
 * directory before the settings screen measures it, then clears it through the confirm dialog. The
 * update test waits for Bugly's background start before clicking and accepts either of two Bugly
 * toasts. loadedUrl reads the last URL through the shadow of the Android WebView under the X5 one.
 */
package io.dcloud.diangou.shuxiang.ui.mine.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.diangou.shuxiang.AppTestBase;
import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.ui.ShopperTestSupport;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** Jobs "about us" (articles, one opened as a page), "clear cache" and "check update" in the settings. */
public class SettingsTest extends AppTestBase {

    @Test
    public void aboutUsListsTheArticlesAndOpensOneAsAPage() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        RecyclerView list = about.findViewById(R.id.about_us_list);
        ShopperTestSupport.waitForRow(list, "用户协议");
        // The rows must appear in exactly this order and number, not just contain the clicked
        // title.
        assertEquals(java.util.List.of("关于我们", "用户协议", "隐私政策"), visibleTexts(list));

        ShopperTestSupport.row(list, "隐私政策").performClick();
        Intent next = shadowOf(about).getNextStartedActivity();
        // The row click starts ShowHtmlActivity, which is then built from that same Intent so it
        // gets the article's extras.
        assertEquals(ShowHtmlActivity.class.getName(), next.getComponent().getClassName());
        ShowHtmlActivity page = Robolectric.buildActivity(ShowHtmlActivity.class, next).setup().get();
        assertEquals("隐私政策", page.getToolbar().getTitle().toString());
        String url = loadedUrl(page.findViewById(R.id.web_view));
        assertEquals(server.getBaseUrl() + "article/content?articleId=3", url);
        // the page the WebView loads is the article's
        try (InputStream in = new URL(url).openStream()) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html, html.contains("我们只收集完成交易所需的信息。"));
        }
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        // This activity is only built, not set up, so onCreate does not run; it serves just to
        // find the cache directory, and the file must exist before the real screen computes the
        // size.
        SettingActivity probe = Robolectric.buildActivity(SettingActivity.class).get();
        File cached = new File(probe.getCacheDir(), "images/cached.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 4096 zero bytes make the cache non-empty, so the size text must show something.
            out.write(new byte[4096]);
        }

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView size = settings.findViewById(R.id.cache_tv);
        assertFalse(size.getText().toString().isEmpty());

        settings.findViewById(R.id.ll_clear_cache).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming deletes the file, and the size label becomes an empty string rather than a
        // zero size.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("清理缓存成功");
        assertFalse(cached.exists());
        assertEquals("", size.getText().toString());
    }

    @Test
    public void checkUpdateShowsBuglysAnswer() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Bugly's start reads the APK's checksum for its upgrade request on a thread of its own
        waitFor(() -> com.tencent.bugly.beta.global.e.b != null && com.tencent.bugly.beta.global.e.b.y != null);
        settings.findViewById(R.id.ll_version_update).performClick();
        // Bugly's final answer: the server setting answers no upgrade, so either no new version or the check failed
        List<String> answers = List.of(settings.getString(com.tencent.bugly.beta.R.string.strToastYourAreTheLatestVersion),
                settings.getString(com.tencent.bugly.beta.R.string.strToastCheckUpgradeError));
        // Bugly answers on its own thread, so the wait repeats until the latest toast is one of
        // the two accepted strings.
        waitFor(() -> latestToast() != null && answers.contains(latestToast()));
    }

    /** The URL last loaded into the page's X5 WebView (which runs on Android's own WebView here). */
    static String loadedUrl(com.tencent.smtt.sdk.WebView web) {
        // The cast relies on getView returning an android.webkit.WebView, whose Robolectric shadow
        // records the last URL passed to loadUrl.
        return shadowOf((android.webkit.WebView) web.getView()).getLastLoadedUrl();
    }
}
