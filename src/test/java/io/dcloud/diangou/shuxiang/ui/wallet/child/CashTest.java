/*
 * Drives the withdrawal screen end to end under Robolectric. Each test first prepares a logged-in
 * user through direct API calls, then opens CashActivity with the coin balance passed as the
 * "coin" extra. It types an amount, clicks the button, and checks the toasts, the next started
 * activity, and the server's wallet and withdrawal log. The user must be prepared and refreshed
 * before open, so the screen sees the final account state; the pay-password dialog is reached
 * through ShadowDialog's latest dialog once it shows.
 */
package io.dcloud.diangou.shuxiang.ui.wallet.child;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.diangou.shuxiang.AppTestBase;
import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.ui.ShopperTestSupport;
import io.dcloud.diangou.shuxiang.ui.mine.security.NameCertificationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** Job "withdraw coins": coins out to the bound Alipay account, confirmed with the pay password. */
public class CashTest extends AppTestBase {

    @Test
    public void coinsAreWithdrawnToAlipayAfterThePayPassword() {
        readyToWithdraw();
        CashActivity cash = open("8");
        // This label echoes the "coin" extra handed to open, not a value read from the server.
        assertEquals("可提现点币：8", text(cash, R.id.cash_text));
        assertTrue(text(cash, R.id.cash_to_alipay).startsWith("提现到支付宝（2088"));
        ((EditText) cash.findViewById(R.id.et_cash_balance)).setText("5");
        // The received amount is the coins at 0.10 yuan each, shown with two decimals: 5 coins
        // give ￥0.50.
        assertEquals("到账金额：￥0.50", text(cash, R.id.tv_amount_received));
        cash.findViewById(R.id.btn_cash).performClick();

        // The dialog appears after the click rather than during it, so the test polls until it is
        // showing before typing into it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // a wrong password first, then the right one in the same dialog
        ShopperTestSupport.typePayPassword(dialog, "111111");
        // A wrong password has to leave the dialog open, because the right one is typed into the
        // same dialog next.
        waitForToast("支付密码错误");
        ShopperTestSupport.typePayPassword(dialog, "135790");
        waitForToast("提现申请已提交");
        // A successful submit closes the screen.
        assertTrue(cash.isFinishing());

        // 5 coins out of 8 are 0.50 yuan
        assertEquals("3", ok("coin/wallet/home", token).get("dianCoin"));
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> withdrawals = (List<Map<String, Object>>) ok("withdraw/log", token).get("list");
        // The newest withdrawal sits at index 0 of the log, and its amount is in yuan, not coins.
        assertEquals("0.50", withdrawals.get(0).get("amount"));

        // A fresh record screen loads from the server, and waitForRow polls the list until a row
        // showing 0.50 appears.
        CashRecordActivity records = Robolectric.buildActivity(CashRecordActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.rv_fund_record);
        assertTrue(visibleTexts(ShopperTestSupport.waitForRow(list, "0.50")).get(0).startsWith("提现到支付宝"));
    }

    @Test
    public void aKeyPressedAfterTheSixthDigitSubmitsOnce() {
        readyToWithdraw();
        CashActivity cash = open("8");
        ((EditText) cash.findViewById(R.id.et_cash_balance)).setText("3");
        cash.findViewById(R.id.btn_cash).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Seven digits: the seventh key comes after the sixth has already submitted. The single
        // log entry and the balance of 5 (8 minus 3) show that it was neither sent twice nor
        // rejected.
        ShopperTestSupport.typePayPassword(ShadowDialog.getLatestDialog(), "1357900");
        waitForToast("提现申请已提交");
        assertEquals(1, ((List<?>) ok("withdraw/log", token).get("list")).size());
        assertEquals("5", ok("coin/wallet/home", token).get("dianCoin"));
    }

    @Test
    public void uncertifiedShopperIsSentToCertification() {
        logInNewUser();
        // No auth/submit and no pay password here, so this user is left uncertified with only
        // Alipay bound.
        ShopperTestSupport.claimRedPacket(1);
        ok("payment/binding/zfb", token, "code", "auth-code");
        ShopperTestSupport.refreshUser();

        CashActivity cash = open("5");
        // more than there is
        ((EditText) cash.findViewById(R.id.et_cash_balance)).setText("6");
        cash.findViewById(R.id.btn_cash).performClick();
        // With 6 asked for and 5 available, the balance check fails before the certification check
        // is reached.
        waitForToast("可提现点币不足");

        ((EditText) cash.findViewById(R.id.et_cash_balance)).setText("5");
        cash.findViewById(R.id.btn_cash).performClick();
        waitForToast("请先完成实名认证");
        assertEquals(NameCertificationActivity.class.getName(),
                shadowOf(cash).getNextStartedActivity().getComponent().getClassName());
        // The wallet still reads 5, so the refused request held back no coins.
        assertEquals("5", ok("coin/wallet/home", token).get("dianCoin"));
    }

    /** 8 coins, certified, Alipay bound and a pay password set (their own screens are other jobs). */
    private static void readyToWithdraw() {
        logInNewUser();
        ShopperTestSupport.claimRedPacket(1);
        ShopperTestSupport.claimRedPacket(2);
        ok("auth/submit", token, "realName", "张三", "idcardNo", "110101199001011234",
                "idcardFront", "a.png", "idcardBack", "b.png", "idcardHands", "c.png");
        ok("auth/check", token);
        ok("payment/binding/zfb", token, "code", "auth-code");
        // 135790 is the password the tests type as the correct one.
        ok("user/paypassword/set", token, "payPassword", "135790");
        // Reloads the user so the app sees the certification, the binding and the password before
        // CashActivity is opened.
        ShopperTestSupport.refreshUser();
    }

    private static CashActivity open(String coins) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CashActivity.class).putExtra("coin", coins);
        // setup runs the activity through create, start and resume, so its views are filled before
        // the test reads them.
        return Robolectric.buildActivity(CashActivity.class, intent).setup().get();
    }

    private static String text(CashActivity cash, int id) {
        return ((TextView) cash.findViewById(id)).getText().toString();
    }
}
