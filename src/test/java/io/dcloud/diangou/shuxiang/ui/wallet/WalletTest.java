/*
 * Checks the wallet tab of MainActivity for a logged-in user with two claimed red packets and for
 * a guest. The logged-in test waits until the wallet shows the balance, checks the derived cash
 * value and income, then follows the three entries to the withdraw screen, the coin record list
 * and the empty withdraw record list. wallet finds the fragment's view among MainActivity's
 * fragments and answers null until it exists, which every wait allows for; text reads a TextView's
 * string.
 */
package io.dcloud.diangou.shuxiang.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.diangou.shuxiang.AppTestBase;
import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.ui.MainActivity;
import io.dcloud.diangou.shuxiang.ui.ShopperTestSupport;
import io.dcloud.diangou.shuxiang.ui.wallet.child.CashActivity;
import io.dcloud.diangou.shuxiang.ui.wallet.child.CashRecordActivity;
import io.dcloud.diangou.shuxiang.ui.wallet.child.FundRecordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Jobs "wallet home" (also a guest's), "withdraw records" and "coin records". */
public class WalletTest extends AppTestBase {

    @Test
    public void walletShowsTheCoinsAndLeadsToWithdrawAndRecords() {
        logInNewUser();
        // The two packets are worth 5 and 3 coins on the test server, so the balance becomes 8.
        ShopperTestSupport.claimRedPacket(1);
        ShopperTestSupport.claimRedPacket(2);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_wallet).performClick();
        // Waiting on the balance reaching 8 makes sure both claims show before the other fields
        // are read.
        waitFor(() -> wallet(main) != null && "8".equals(text(wallet(main), R.id.coin_balance)));
        View wallet = wallet(main);
        // 10 coins are 1 yuan; today's income and the latest coin entry
        assertEquals("￥0.80元", text(wallet, R.id.convert_cash));
        assertEquals("8", text(wallet, R.id.today_income));
        assertEquals("领取小城果园红包 +3", text(wallet, R.id.received_coin));

        wallet.findViewById(R.id.toolbar_right_btn).performClick();
        Intent cash = shadowOf(main).getNextStartedActivity();
        assertEquals(CashActivity.class.getName(), cash.getComponent().getClassName());
        // The balance is passed to the withdraw screen as a string extra.
        assertEquals("8", cash.getStringExtra("coin"));

        wallet.findViewById(R.id.ll_fund_record).performClick();
        Intent fund = shadowOf(main).getNextStartedActivity();
        assertEquals(FundRecordActivity.class.getName(), fund.getComponent().getClassName());
        FundRecordActivity records = Robolectric.buildActivity(FundRecordActivity.class, fund).setup().get();
        RecyclerView list = records.findViewById(R.id.rv_fund_record);
        View latest = ShopperTestSupport.waitForRow(list, "领取小城果园红包");
        // The newest entry, the second claim, shows its +3 change and the balance after it, 8.
        assertEquals("+3", text(latest, R.id.fund_record));
        assertEquals("8", text(latest, R.id.balance));
        assertEquals("+5", text(ShopperTestSupport.row(list, "领取山野茶铺红包"), R.id.fund_record));

        wallet.findViewById(R.id.ll_cash_record).performClick();
        Intent withdrawals = shadowOf(main).getNextStartedActivity();
        assertEquals(CashRecordActivity.class.getName(), withdrawals.getComponent().getClassName());
        CashRecordActivity none = Robolectric.buildActivity(CashRecordActivity.class, withdrawals).setup().get();
        // No withdrawal was made, so the record screen shows its empty text.
        waitFor(() -> visibleTexts(none.getWindow().getDecorView()).contains("暂无提现记录"));
    }

    @Test
    public void aGuestSeesAnEmptyWalletAndTheLoginButton() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_wallet).performClick();
        waitFor(() -> wallet(main) != null && wallet(main).findViewById(R.id.login_bt).isShown());
        assertEquals("去登录", text(wallet(main), R.id.login_bt));
        // home asks for the location permission; no login screen follows: nothing has expired
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    private static View wallet(MainActivity main) {
        // Returns the first WalletFragment whose view exists; one without a view is skipped, so
        // null means not yet ready.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WalletFragment && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
