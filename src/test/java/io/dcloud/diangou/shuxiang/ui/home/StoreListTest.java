/*
 * Checks the two ranked store lists: hot stores ranked by sales, and the weekly list with
 * "rank_by" set to "follow", ranked by followers. Each test waits until all three seed stores are
 * listed and compares their order with the ranking spelled out in the comment above the assertion.
 * It then taps the row's enter-shop button and checks that StoreActivity is the next started
 * screen, with the store id from the seed. The names helper reads store names from the adapter
 * data and returns an empty list until an adapter is set.
 */
package io.dcloud.diangou.shuxiang.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.dcloud.diangou.shuxiang.AppTestBase;
import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.bean.HotStoreBean;
import io.dcloud.diangou.shuxiang.ui.ShopperTestSupport;
import io.dcloud.diangou.shuxiang.ui.home.store.StoreActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Jobs "hot stores" and "store list by rank": ranked store lists whose button opens the store. */
public class StoreListTest extends AppTestBase {

    @Test
    public void hotStoresAreRankedBySalesAndOpenTheStore() {
        HotStoreActivity screen = Robolectric.buildActivity(HotStoreActivity.class).setup().get();
        // Java cannot infer the binding type when a field is read straight off the call, so the
        // type argument is given explicitly.
        RecyclerView list = ShopperTestSupport.<io.dcloud.diangou.shuxiang.databinding.ActivityHotStoreBinding>binding(screen)
                .hotStoreRecyclerView;
        // names returns an empty list until the adapter is set, so this wait cannot fail with a
        // null adapter.
        waitFor(() -> names(list).size() == 3);
        // the seed's sales per store: 小城果园 2560, 木与布生活馆 1405, 山野茶铺 755
        assertEquals(List.of("小城果园", "木与布生活馆", "山野茶铺"), names(list));

        // Waits until a row showing this store name is laid out and returns it, so its button can
        // be clicked.
        View row = ShopperTestSupport.waitForRow(list, "木与布生活馆");
        row.findViewById(R.id.btn_enter_shop).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), next.getComponent().getClassName());
        // In the seed, 木与布生活馆 has store id 3.
        assertEquals(3L, next.getLongExtra("store_id", 0));
    }

    @Test
    public void weeklyListRanksStoresByFollowers() {
        // The "rank_by" extra chooses what the weekly list ranks by; "follow" ranks stores by
        // follower count.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeeklyListActivity.class)
                .putExtra("rank_by", "follow");
        WeeklyListActivity screen = Robolectric.buildActivity(WeeklyListActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.weekly_recycler_view);
        waitFor(() -> names(list).size() == 3);
        // followers in the seed: 山野茶铺 128, 小城果园 86, 木与布生活馆 42
        assertEquals(List.of("山野茶铺", "小城果园", "木与布生活馆"), names(list));
        // Under this ranking the toolbar carries the weekly-list title.
        assertEquals("店铺周榜", screen.getToolbar().getTitle().toString());

        ShopperTestSupport.waitForRow(list, "山野茶铺").findViewById(R.id.btn_enter_shop).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), next.getComponent().getClassName());
        // 山野茶铺 is store 1, the same store the store tests open.
        assertEquals(1L, next.getLongExtra("store_id", 0));
    }

    @SuppressWarnings("unchecked")
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Guards the cast below while the list has no adapter yet.
        if (list.getAdapter() != null) {
            for (HotStoreBean bean : ((BaseQuickAdapter<HotStoreBean, ?>) list.getAdapter()).getData()) {
                names.add(bean.getName());
            }
        }
        return names;
    }
}
