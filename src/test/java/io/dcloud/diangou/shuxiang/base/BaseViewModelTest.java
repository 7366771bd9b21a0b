package io.dcloud.diangou.shuxiang.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import io.dcloud.diangou.shuxiang.bean.UserBean;
import io.dcloud.diangou.shuxiang.utils.SpUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The signed-in user is what every view model reads back: no user before log-in, the saved one after. */
@RunWith(RobolectricTestRunner.class)
public class BaseViewModelTest {

    @Test
    public void savedUserIsReadBackAndLogOutClearsIt() {
        BaseViewModel viewModel = new BaseViewModel(RuntimeEnvironment.getApplication());
        assertNull(viewModel.getUser());

        UserBean user = new UserBean();
        user.setMobile("13800000000");
        user.setUsername("tester");
        user.setHasPayPassword(1);
        viewModel.saveUser(user);

        UserBean read = new BaseViewModel(RuntimeEnvironment.getApplication()).getUser();
        assertEquals("13800000000", read.getMobile());
        assertEquals("tester", read.getUsername());
        assertEquals(1, read.getHasPayPassword());

        // log-out writes "" under "user" (SettingActivity), which reads back as no user
        SpUtils.put("user", "");
        assertNull(viewModel.getUser());
    }
}
