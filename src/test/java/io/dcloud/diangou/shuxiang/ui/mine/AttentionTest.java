/*
 * Checks the followed-stores screen against follows made with server calls. It covers the list
 * order, the tap that opens a store, and unfollowing down to the empty view. Rows are read from
 * the list's laid-out children. Each unfollow is confirmed twice: on screen, and by reading the
 * server's follow list again.
 */
package io.dcloud.diangou.shuxiang.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.diangou.shuxiang.AppTestBase;
import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.ui.ShopperTestSupport;
import io.dcloud.diangou.shuxiang.ui.home.store.StoreActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.Map;

/** Job "followed stores": the followed stores, newest first; a row opens the store, cancel unfollows. */
public class AttentionTest extends AppTestBase {

    @Test
    public void followedStoresAreListedAndCanBeUnfollowed() {
        logInNewUser();
        // Store 3 is followed before store 2, so newest-first puts store 2's row on top, as the
        // assertion on names expects.
        ok("follow/add", token, "storeId", "3");
        ok("follow/add", token, "storeId", "2");

        AttentionActivity screen = Robolectric.buildActivity(AttentionActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_attention);
        ShopperTestSupport.waitForRow(list, "木与布生活馆");
        assertEquals(List.of("小城果园", "木与布生活馆"), names(list));

        // The row tap is checked only by the class of the intent it records.
        ShopperTestSupport.row(list, "木与布生活馆").findViewById(R.id.ll_attention_item).performClick();
        assertEquals(StoreActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        ShopperTestSupport.row(list, "小城果园").findViewById(R.id.btn_cancel_attention).performClick();
        waitForToast("取消关注成功！");
        waitFor(() -> names(list).equals(List.of("木与布生活馆")));
        // The ids come back as Double values, hence 3.0: store 3 is the follow left.
        assertEquals(List.of(3.0), followed());

        // the last one gone, the empty view shows
        ShopperTestSupport.row(list, "木与布生活馆").findViewById(R.id.btn_cancel_attention).performClick();
        waitFor(() -> visibleTexts(screen.getWindow().getDecorView()).contains("暂无数据"));
        assertTrue(followed().isEmpty());
    }

    /** The store names of the rows shown. */
    private static List<String> names(RecyclerView list) {
        List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((android.widget.TextView) list.getChildAt(i).findViewById(R.id.tv_attention_name)).getText().toString());
        }
        return names;
    }

    /**
     * Returns the ids of the stores the server still lists as followed, in the server's order, and
     * an empty list once the last one is gone.
     */
    @SuppressWarnings("unchecked")
    private static List<Object> followed() {
        List<Map<String, Object>> follows = (List<Map<String, Object>>) ok("follow/list", token).get("follows");
        return follows.stream().map(f -> f.get("id")).collect(java.util.stream.Collectors.toList());
    }
}
