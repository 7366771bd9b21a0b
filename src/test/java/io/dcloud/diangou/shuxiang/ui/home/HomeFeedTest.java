package io.dcloud.diangou.shuxiang.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.Manifest;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.diangou.shuxiang.AppTestBase;
import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.adapter.HomeMultiAdapter;
import io.dcloud.diangou.shuxiang.bean.HomeListInfo;
import io.dcloud.diangou.shuxiang.ui.MainActivity;
import io.dcloud.diangou.shuxiang.ui.home.store.StoreActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** Job "browse the home feed": the home tab shows the seed's home content and recommended products. */
public class HomeFeedTest extends AppTestBase {

    @Test
    public void homeTabShowsSeedContentAndRecommendedProducts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.home_recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        List<HomeListInfo> rows = ((HomeMultiAdapter) list.getAdapter()).getData();
        List<String> products = new ArrayList<>();
        for (HomeListInfo row : rows) {
            if (row.recommendProductsBean != null) {
                products.add(row.recommendProductsBean.getTitle());
            }
        }
        // the seed (stubs/server/seed.json) holds these products
        assertTrue(products.toString(), products.contains("明前龙井 250g") && products.contains("昭通丑苹果 5斤装"));
        List<String> texts = visibleTexts(list);
        assertTrue(texts.toString(), texts.contains("分类") && texts.contains("好物推荐"));
        // a guest gets no popup: the red-packet rain, which leads to a log-in, is a user's
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void tappingAMiddleAdOpensItsTarget() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.home_recycler_view);
        waitFor(() -> list.findViewById(R.id.middle_ad_recyclerView) != null
                && ((RecyclerView) list.findViewById(R.id.middle_ad_recyclerView)).getChildCount() > 0);
        RecyclerView ads = list.findViewById(R.id.middle_ad_recyclerView);
        ads.getChildAt(0).findViewById(R.id.ad_img).performClick();

        // the seed's first middle ad points at "store:2"
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2L, next.getLongExtra("store_id", 0));
    }

    /**
     * Job "red-packet rain": a user's home shows the ad popup; closing it brings the rain popup with
     * its picture, whose button opens the rain on the server and shows the amount credited, which its
     * × closes; a second opening the same day shows the server's refusal.
     */
    @Test
    public void adPopupLeadsToTheRainAndItsAmount() {
        logInNewUser();
        int coins = Integer.parseInt((String) ok("coin/wallet/home", token).get("dianCoin"));
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        waitFor(() -> app.getLatestPopupWindow() != null);
        PopupWindow ad = app.getLatestPopupWindow();
        ad.getContentView().findViewById(R.id.close_img).performClick();

        waitFor(() -> app.getLatestPopupWindow() != ad);
        PopupWindow rain = app.getLatestPopupWindow();
        ImageView picture = rain.getContentView().findViewById(R.id.ad_img);
        // the rain's picture from the server (its placeholders are 200 px wide) in place of the popup's own
        waitFor(() -> picture.getDrawable().getIntrinsicWidth() == 200);
        rain.getContentView().findViewById(R.id.get_hb_tv).performClick();

        waitFor(() -> app.getLatestPopupWindow() != rain);
        PopupWindow received = app.getLatestPopupWindow();
        String amount = ((TextView) received.getContentView().findViewById(R.id.dianbi_num_tv)).getText().toString();
        assertEquals(ok("coin/wallet/home", token).get("dianCoin"), String.valueOf(coins + Integer.parseInt(amount)));
        received.getContentView().findViewById(R.id.close_img).performClick();
        assertFalse(received.isShowing());
        EventBus.getDefault().post("show_hong_bao_rain");
        waitForToast("今天已经领过红包雨了");
    }

    /** Job "location": with the permission granted, home starts locating and stops at the first fix with a city. */
    @Test
    @Config(shadows = CityGeocoder.class)
    public void homeLocatesUntilItHasACity() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLocationManager locations = shadowOf(main.getSystemService(LocationManager.class));
        waitFor(() -> !locations.getLocationUpdateListeners().isEmpty());

        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(30.27);
        fix.setLongitude(120.15);
        locations.simulateLocation(fix);
        waitFor(() -> locations.getLocationUpdateListeners().isEmpty());
    }

    /** A geocoder that finds a city for every place. */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setLocality("杭州市");
            return Collections.singletonList(address);
        }
    }
}
