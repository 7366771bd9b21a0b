package io.dcloud.diangou.shuxiang.ui.mine.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.ui.AccountTestSupport;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

/**
 * Job "payment binding" (PayBindingActivity, PayUnbingdingActivity). Binding goes through the
 * Alipay / WeChat apps, which are not here: the test checks what the screen does without them.
 * Unbinding an account bound on the server is the app's own path and runs through.
 */
public class PayBindingTest extends AccountTestSupport {

    @Test
    public void withoutTheWalletAppsTheAccountsStayUnbound() {
        String token = logIn(newUser(), PASSWORD);
        PayBindingActivity screen = launch(PayBindingActivity.class, new Intent());
        assertEquals("未绑定", text(screen, R.id.ali_account));
        assertEquals("去绑定", text(screen, R.id.btn_alipay));
        assertEquals("未绑定", text(screen, R.id.tv_wechat_account));
        assertEquals("去绑定", text(screen, R.id.btn_wechat_pay));

        // WeChat: the SDK finds no WeChat app to ask, so nothing opens and nothing is said
        screen.findViewById(R.id.btn_wechat_pay).performClick();
        settle();
        assertNull(Shadows.shadowOf(screen).getNextStartedActivity());
        assertNull(latestToast());

        // Alipay: the auth info comes from the server, the SDK finds no Alipay and answers a failure
        screen.findViewById(R.id.btn_alipay).performClick();
        waitForToast("授权失败");

        assertEquals("未绑定", text(screen, R.id.ali_account));
        assertEquals("未绑定", text(screen, R.id.tv_wechat_account));
        Map<String, Object> user = serverUser(token);
        assertNull(user.get("alipayAccount"));
        assertNull(user.get("wxpayAccount"));
    }

    @Test
    public void aBoundWechatAccountIsUnboundWithAnSmsCode() {
        String mobile = newUser();
        String token = logIn(mobile, PASSWORD);
        Map<String, Object> bound = ok("payment/binding/wx", token, "code", "wx-code-" + mobile);
        logIn(mobile, PASSWORD);
        token = appToken();
        String registerCode = shop().lastSmsCode(mobile);

        ActivityController<PayBindingActivity> controller =
                Robolectric.buildActivity(PayBindingActivity.class, new Intent()).setup();
        PayBindingActivity screen = controller.get();
        assertEquals(bound.get("wechatName"), text(screen, R.id.tv_wechat_account));
        assertEquals("解绑", text(screen, R.id.btn_wechat_pay));
        screen.findViewById(R.id.btn_wechat_pay).performClick();
        Intent unbindIntent = nextStarted(screen, PayUnbingdingActivity.class);

        PayUnbingdingActivity unbind = launch(PayUnbingdingActivity.class, unbindIntent);
        assertEquals(bound.get("wechatName"), text(unbind, R.id.tv_real_name));
        unbind.findViewById(R.id.btn_send_code).performClick();
        waitForToast("验证码已发送，请注意查收！");
        ((EditText) unbind.findViewById(R.id.et_certify_code)).setText(awaitNewSmsCode(mobile, registerCode));
        unbind.findViewById(R.id.btn_unbinding).performClick();
        awaitFinish(unbind);
        assertEquals("解绑成功", latestToast());
        assertNull(serverUser(token).get("wxpayAccount"));

        // back on the binding screen
        controller.pause().resume();
        assertEquals("未绑定", text(screen, R.id.tv_wechat_account));
        assertEquals("去绑定", text(screen, R.id.btn_wechat_pay));
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
