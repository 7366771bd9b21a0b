/*
 * Walks one address through add, edit and delete against the test server. After each step it
 * checks both the toast and the server's address/list, read by addresses() with the token from the
 * base class. The list activity's controller is kept so it can be paused and resumed after the add
 * screen finishes, after which the new row must show. The edit Intent taken from the list is used
 * twice: once to change the street and once more to reach delete.
 */
package io.dcloud.diangou.shuxiang.ui.mine.tools;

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

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** Job "manage addresses": add one (region from the picker), edit it, delete it. */
public class AddressTest extends AppTestBase {

    @Test
    public void addressIsAddedEditedAndDeleted() {
        logInNewUser();
        ActivityController<AddressActivity> controller = Robolectric.buildActivity(AddressActivity.class).setup();
        AddressActivity list = controller.get();
        // A new user has no addresses, so the empty-list text appears once loading ends.
        waitFor(() -> visibleTexts(list.getWindow().getDecorView()).contains("暂无数据"));

        list.findViewById(R.id.toolbar_right_btn).performClick();
        Intent addIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(AddAddressActivity.class.getName(), addIntent.getComponent().getClassName());
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class, addIntent).setup().get();
        ((EditText) add.findViewById(R.id.et_receive)).setText("张三");
        ((EditText) add.findViewById(R.id.et_phone_number)).setText("13900001111");
        ((EditText) add.findViewById(R.id.et_detail_address)).setText("文三路 100 号");
        // no region yet
        add.findViewById(R.id.btn_save).performClick();
        // Name, phone and street are filled, but saving without a region is still refused with
        // this toast.
        waitForToast("选择收货地区");

        // the picker opens once region.json is read; its first entries are 浙江省 杭州市 西湖区
        waitFor(() -> {
            // Clicking again on each pass of the wait, since a click before loading ends opens no
            // dialog.
            add.findViewById(R.id.cl_district).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        // Confirming without scrolling takes the first entry of each column.
        ShadowDialog.getLatestDialog().findViewById(R.id.right_btn).performClick();
        assertEquals("浙江省 杭州市 西湖区", ((TextView) add.findViewById(R.id.tv_district)).getText().toString());
        add.findViewById(R.id.btn_save).performClick();
        waitForToast("添加收货地址成功！");
        assertTrue(add.isFinishing());
        Map<String, Object> saved = addresses().get(0);
        assertEquals("张三", saved.get("consignee"));
        assertEquals("浙江省 杭州市 西湖区", saved.get("regionPath"));
        // The map holds the flag as a double, 1.0; the only address is made the default.
        assertEquals(1.0, saved.get("isDefault"));

        // back on the list, the address shows; its edit button opens the edit screen
        controller.pause().resume();
        RecyclerView rows = list.findViewById(R.id.rv_address);
        ShopperTestSupport.waitForRow(rows, "张三").findViewById(R.id.btn_edit).performClick();
        Intent editIntent = shadowOf(list).getNextStartedActivity();
        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class, editIntent).setup().get();
        assertEquals("文三路 100 号", ((EditText) edit.findViewById(R.id.et_detail_address)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_detail_address)).setText("文三路 200 号");
        edit.findViewById(R.id.btn_save).performClick();
        waitForToast("修改地址成功！");
        assertEquals("文三路 200 号", addresses().get(0).get("streetDetail"));
        // Editing the street leaves the region as it was.
        assertEquals("浙江省 杭州市 西湖区", addresses().get(0).get("regionPath"));

        // A fresh edit screen is built from the same Intent to reach the delete button.
        EditAddressActivity again = Robolectric.buildActivity(EditAddressActivity.class, editIntent).setup().get();
        again.findViewById(R.id.btn_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(visibleTexts(confirm.getWindow().getDecorView()).contains("确定要删除地址吗？"));
        // Nothing is deleted until this confirm button is pressed in the dialog that asked the
        // question.
        confirm.findViewById(R.id.tv_logout_confirm).performClick();
        waitForToast("删除地址成功！");
        assertTrue(addresses().isEmpty());
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> addresses() {
        // Each call queries the server afresh with the logged-in user's token, so the result
        // reflects the latest change.
        return (List<Map<String, Object>>) ok("address/list", token).get("addresses");
    }
}
