package io.dcloud.diangou.shuxiang.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import io.dcloud.diangou.shuxiang.AppTestBase;
import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.ui.LoginActivity;
import io.dcloud.diangou.shuxiang.ui.home.store.StoreActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Job "H5 page": the page is loaded with the log-in state; the page's script calls the bridge
 * (callAndroid) for the token and to open app screens - here the test calls the bridge as the page would.
 */
public class BannerH5Test extends AppTestBase {

    @Test
    public void pageGetsTheTokenAndOpensAStore() {
        logInNewUser();
        String page = server.getBaseUrl() + "h5/index.html?from=banner";
        BannerH5Activity h5 = open(page);
        com.tencent.smtt.sdk.WebView web = h5.findViewById(R.id.web_view);
        assertEquals(page + "&loginRedirect=1", loadedUrl(web));

        assertEquals(token, h5.getToken0980c55bb8890());
        h5.goToPage("store:2", 0);
        Intent next = shadowOf(h5).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2L, next.getLongExtra("store_id", 0));
    }

    @Test
    public void guestPageAsksForALogInAndCloses() {
        String page = server.getBaseUrl() + "h5/index.html";
        BannerH5Activity h5 = open(page);
        assertEquals(page + "?loginRedirect=0", loadedUrl(h5.findViewById(R.id.web_view)));

        assertEquals("", h5.getToken0980c55bb8890());
        Intent login = shadowOf(h5).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(page, login.getStringExtra("Paramas0"));
        waitForToast("请先登录");
        assertTrue(h5.isFinishing());
    }

    private static BannerH5Activity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BannerH5Activity.class).putExtra("h5_url_key", url);
        return Robolectric.buildActivity(BannerH5Activity.class, intent).setup().get();
    }

    /** The URL last loaded into the page's X5 WebView (which runs on Android's own WebView here). */
    static String loadedUrl(com.tencent.smtt.sdk.WebView web) {
        return shadowOf((android.webkit.WebView) web.getView()).getLastLoadedUrl();
    }
}
