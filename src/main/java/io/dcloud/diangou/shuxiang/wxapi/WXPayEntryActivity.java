package io.dcloud.diangou.shuxiang.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat calls this screen back with the result of a payment (PayReq sent by BuyDetailsActivity,
 * OrderActivity and OrderDetailsActivity). A successful payment posts the string event "wechat_pay_success"; a failed
 * or cancelled one only shows a toast. The screen shows nothing and closes at once.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /** The app id placeholder; the pay requests carry the server's app id, the real one is not in the sources. */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, APP_ID, false);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        try {
            if (!api.handleIntent(intent, this)) {
                finish();
            }
        } catch (Exception e) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post("wechat_pay_success");
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtils.showShort("已取消支付");
            } else {
                ToastUtils.showShort("支付失败");
            }
        }
        finish();
    }
}
