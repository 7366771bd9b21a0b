package io.dcloud.diangou.shuxiang.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.diangou.shuxiang.AppTestBase;
import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.adapter.HomeMultiAdapter;
import io.dcloud.diangou.shuxiang.bean.HomeListInfo;
import io.dcloud.diangou.shuxiang.ui.MainActivity;
import io.dcloud.diangou.shuxiang.ui.home.store.StoreActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Job "browse the home feed": the home tab shows the seed's home content and recommended products. */
public class HomeFeedTest extends AppTestBase {

    @Test
    public void homeTabShowsSeedContentAndRecommendedProducts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.home_recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        List<HomeListInfo> rows = ((HomeMultiAdapter) list.getAdapter()).getData();
        List<String> products = new ArrayList<>();
        for (HomeListInfo row : rows) {
            if (row.recommendProductsBean != null) {
                products.add(row.recommendProductsBean.getTitle());
            }
        }
        // the seed (stubs/server/seed.json) holds these products
        assertTrue(products.toString(), products.contains("明前龙井 250g") && products.contains("昭通丑苹果 5斤装"));
        List<String> texts = visibleTexts(list);
        assertTrue(texts.toString(), texts.contains("分类") && texts.contains("好物推荐"));
    }

    @Test
    public void tappingAMiddleAdOpensItsTarget() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.home_recycler_view);
        waitFor(() -> list.findViewById(R.id.middle_ad_recyclerView) != null
                && ((RecyclerView) list.findViewById(R.id.middle_ad_recyclerView)).getChildCount() > 0);
        RecyclerView ads = list.findViewById(R.id.middle_ad_recyclerView);
        ads.getChildAt(0).findViewById(R.id.ad_img).performClick();

        // the seed's first middle ad points at "store:2"
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2L, next.getLongExtra("store_id", 0));
    }
}
