/*
 * Checks the coupon screen's two pages for a user who has claimed one store coupon through a
 * server call. The first page must show the coupon with its store and terms, and its use button
 * must open that store with the store id. The second page must show the empty note.
 */
package io.dcloud.diangou.shuxiang.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import io.dcloud.diangou.shuxiang.AppTestBase;
import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.ui.home.store.StoreActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job "my coupons": the claimed coupons by store; "use" opens the store; the expired tab is empty. */
public class CouponTest extends AppTestBase {

    @Test
    public void claimedCouponsAreListedByStoreAndLeadToTheStore() {
        logInNewUser();
        // Claims coupon 201 of store 2, so store 2 is the id the use button must pass on.
        ok("promo/getone", token, "id", "201", "storeId", "2");

        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        ViewPager pager = coupons.findViewById(R.id.view_pager);
        // Child 0 is the first page the pager created, which the test reads as the unused coupons.
        View unused = pager.getChildAt(0);
        waitFor(() -> visibleTexts(coupons.getWindow().getDecorView()).contains("满60减5"));
        assertTrue(visibleTexts(unused).containsAll(java.util.List.of("小城果园", "5", "满60减5", "店铺优惠")));

        unused.findViewById(R.id.btn_use).performClick();
        Intent next = shadowOf(coupons).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), next.getComponent().getClassName());
        // The store id travels as a long extra; the default of 0 would show up here if it were
        // missing.
        assertEquals(2L, next.getLongExtra("store_id", 0));

        // nothing has expired
        pager.setCurrentItem(1);
        waitFor(() -> visibleTexts(coupons.getWindow().getDecorView()).contains("暂无数据！"));
    }
}
