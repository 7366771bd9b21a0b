package io.dcloud.diangou.shuxiang.app;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.tencent.bugly.Bugly;
import com.zhouyou.http.EasyHttp;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.utils.AppConstants;

/**
 * The application: sets up at start what the rest of the app reads (utilcode, the server address for EasyHttp,
 * Bugly for the settings' upgrade check).
 */
public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        AppConstants.setServer(System.getProperty(AppConstants.SERVER_PROPERTY, getString(R.string.server_url)));
        EasyHttp.init(this);
        EasyHttp.getInstance().setBaseUrl(AppConstants.sServerUrl);
        Bugly.init(this, getString(R.string.bugly_app_id), false);
    }
}
