package io.dcloud.diangou.shuxiang.ui.mine.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.ui.AccountTestSupport;

import org.junit.Test;

/**
 * Job "account & security hub": the states of pay password, payment binding and real-name
 * certification, and each row opening its screen.
 */
public class AccountAndSecurityTest extends AccountTestSupport {

    @Test
    public void newUserSeesWhatIsStillToDoAndEachRowOpensItsScreen() {
        logInNewUser();
        AccountAndSecurityActivity hub = launch(AccountAndSecurityActivity.class, new Intent());
        TextView certification = hub.findViewById(R.id.tv_certification_state);
        settle(); // "待提交" is also the label before the check answers, and the row ignores taps until it has
        assertEquals("待提交", certification.getText().toString());
        assertEquals("去设置", text(hub, R.id.tv_pay_pwd_state));
        assertEquals("未绑定", text(hub, R.id.tv_pay_bind_state));

        hub.findViewById(R.id.ll_change_phone).performClick();
        nextStarted(hub, CertificationPhoneActivity.class);
        hub.findViewById(R.id.ll_login_pwd_setting).performClick();
        nextStarted(hub, LoginPwdSettingActivity.class);
        hub.findViewById(R.id.ll_pay_pwd_setting).performClick();
        nextStarted(hub, SetPayPwd1Activity.class);
        hub.findViewById(R.id.ll_pay_binding).performClick();
        nextStarted(hub, PayBindingActivity.class);
        hub.findViewById(R.id.ll_name_certification).performClick();
        nextStarted(hub, NameCertificationActivity.class);
    }

    @Test
    public void certifiedUserWithPayPasswordAndWechatSeesThemDone() {
        String mobile = newUser();
        String token = logIn(mobile, PASSWORD);
        ok("user/paypassword/set", token, "payPassword", "135790");
        ok("payment/binding/wx", token, "code", "wx-code-" + mobile);
        ok("auth/submit", token, "realName", "王小明", "idcardNo", "11010119900307123X",
                "idcardFront", "front.png", "idcardBack", "back.png", "idcardHands", "hands.png");
        logIn(mobile, PASSWORD);

        AccountAndSecurityActivity hub = launch(AccountAndSecurityActivity.class, new Intent());
        TextView certification = hub.findViewById(R.id.tv_certification_state);
        // the stand-in reviewer approves a submission when it is next looked at
        waitFor(() -> "已认证".equals(certification.getText().toString()));
        assertEquals("修改", text(hub, R.id.tv_pay_pwd_state));
        assertEquals("已绑定", text(hub, R.id.tv_pay_bind_state));

        // pay password: the change screen; certification: nothing more to do
        hub.findViewById(R.id.ll_pay_pwd_setting).performClick();
        nextStarted(hub, UpdatePayPwdActivity.class);
        hub.findViewById(R.id.ll_name_certification).performClick();
        assertNull(shadowOf(hub).getNextStartedActivity());
    }

    private static String text(AccountAndSecurityActivity hub, int id) {
        return ((TextView) hub.findViewById(id)).getText().toString();
    }
}
