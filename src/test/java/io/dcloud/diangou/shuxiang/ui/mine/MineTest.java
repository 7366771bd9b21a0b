/*
 * Checks the mine tab for a logged-in user and for a guest. For a user who has claimed one red
 * packet, it must show the coin count, a display name built from the mobile number, a zero
 * pending-payment count and recommendations. Its entries must open their screens. For a guest, the
 * recommendations still load, but an entry sends the person to log-in with a toast.
 */
package io.dcloud.diangou.shuxiang.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.dcloud.diangou.shuxiang.AppTestBase;
import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.ui.LoginActivity;
import io.dcloud.diangou.shuxiang.ui.MainActivity;
import io.dcloud.diangou.shuxiang.ui.ShopperTestSupport;

import org.junit.Test;
import org.robolectric.Robolectric;


/** Job "personal center": the mine tab shows the user, the coins received and recommendations; its entries need a log-in. */
public class MineTest extends AppTestBase {

    @Test
    public void mineTabShowsTheUserAndTheCoinsReceived() {
        // The mobile number is kept because the display name is derived from it below.
        String mobile = logInNewUser();
        // a red packet of store 1: 5 coins
        ShopperTestSupport.claimRedPacket(1);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mine).performClick();
        TextView coins = main.findViewById(R.id.tv_dianCoinReceive);
        // The coin count loads after the tab opens, so the test waits until it reads 5 rather than
        // asserting at once.
        waitFor(() -> "5".equals(coins.getText().toString()));
        CollapsingToolbarLayout name = main.findViewById(R.id.collapsing_toolbar_layout);
        // The name is the prefix plus the number from index 7 on; an 11-digit number gives its
        // last four digits.
        assertEquals("用户" + mobile.substring(7), name.getTitle().toString());
        // A new user has placed no orders, so the pending-payment badge reads 0.
        assertEquals("0", ((TextView) main.findViewById(R.id.tv_pending_pay_number)).getText().toString());
        RecyclerView recommends = main.findViewById(R.id.rv_mine);
        ShopperTestSupport.waitForRow(recommends, "昭通丑苹果 5斤装");

        main.findViewById(R.id.ll_collection).performClick();
        assertEquals(CollectionActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void guestIsSentToLogInFromAnEntry() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mine).performClick();
        RecyclerView recommends = main.findViewById(R.id.rv_mine);
        ShopperTestSupport.waitForRow(recommends, "昭通丑苹果 5斤装");

        // The same entry a logged-in user uses must instead launch the log-in screen and show the
        // prompt toast.
        main.findViewById(R.id.ll_collection).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        waitForToast("请先登录");
    }
}
