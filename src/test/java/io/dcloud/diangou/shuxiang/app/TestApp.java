package io.dcloud.diangou.shuxiang.app;

import android.os.Process;

import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.utils.AppConstants;

/**
 * The app as Robolectric runs it (Robolectric picks Test + the manifest's application class).
 * Bugly's upgrade module starts only in the process it names, read from /proc/PID/cmdline; the
 * test process has none there, so Bugly takes the pid for the name and is told so here. Bugly's
 * server is this machine's server setting, as for the app's own calls.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        Beta.initProcessName = String.valueOf(Process.myPid());
        CrashReport.setServerUrl(System.getProperty(AppConstants.SERVER_PROPERTY, getString(R.string.server_url)) + "rqd/async");
        super.onCreate();
    }
}
