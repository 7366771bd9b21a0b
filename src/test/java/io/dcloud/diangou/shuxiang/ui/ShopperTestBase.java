package io.dcloud.diangou.shuxiang.ui;

import com.blankj.utilcode.util.SPUtils;

import io.dcloud.diangou.shuxiang.AppTestBase;

import org.junit.After;
import org.junit.Before;

/**
 * AppTestBase for the tests that log in through ShopperTestSupport: the app's settings (user, token,
 * search history ...) are wiped before and after each test. blankj's SPUtils keeps its preferences
 * object across Robolectric's per-test applications, so what one test stores would otherwise be
 * seen by the next.
 */
public abstract class ShopperTestBase extends AppTestBase {

    @Before
    public void clearSettingsBefore() {
        SPUtils.getInstance().clear(true);
    }

    @After
    public void clearSettingsAfter() {
        SPUtils.getInstance().clear(true);
    }
}
