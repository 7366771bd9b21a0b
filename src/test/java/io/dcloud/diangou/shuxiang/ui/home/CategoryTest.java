package io.dcloud.diangou.shuxiang.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.diangou.shuxiang.AppTestBase;
import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.ui.ShopperTestSupport;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/** Job "categories -> category goods": the category tree, then the goods of a category and their sort tabs. */
public class CategoryTest extends AppTestBase {

    @Test
    public void pickingACategoryListsItsGoodsSortedByPrice() {
        CategoryActivity categories = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        RecyclerView right = categories.findViewById(R.id.rv_category_right);
        // the first top category (茶饮) is selected: its second and third levels are shown
        ShopperTestSupport.waitForRow(right, "龙井");
        assertTrue(visibleTexts(right).containsAll(List.of("绿茶", "白茶", "碧螺春", "茶具")));

        // another top category on the left replaces the right side
        RecyclerView left = categories.findViewById(R.id.rv_category_left);
        ShopperTestSupport.waitForRow(left, "家居").performClick();
        waitFor(() -> visibleTexts(right).contains("家纺"));
        assertFalse(visibleTexts(right).contains("绿茶"));
        ShopperTestSupport.waitForRow(left, "茶饮").performClick();
        View baimudan = ShopperTestSupport.waitForRow(right, "白牡丹");

        baimudan.performClick();
        Intent next = shadowOf(categories).getNextStartedActivity();
        assertEquals(CategoryDisplayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("白牡丹", next.getStringExtra("key_word"));

        // 茶饮's goods, cheapest first on the price tab, dearest first on a second tap
        next.putExtra("key_word", "茶饮");
        CategoryDisplayActivity goods = Robolectric.buildActivity(CategoryDisplayActivity.class, next).setup().get();
        RecyclerView list = goods.findViewById(R.id.rv_result);
        waitFor(() -> SearchTest.titles(list).size() == 4);
        goods.findViewById(R.id.price_layout).performClick();
        waitFor(() -> SearchTest.titles(list).get(0).equals("粗陶旅行茶具套装"));
        assertEquals(List.of("粗陶旅行茶具套装", "洞庭碧螺春 100g", "明前龙井 250g", "福鼎白牡丹饼 350g"),
                SearchTest.titles(list));
        goods.findViewById(R.id.price_layout).performClick();
        waitFor(() -> SearchTest.titles(list).get(0).equals("福鼎白牡丹饼 350g"));
        assertEquals(List.of("福鼎白牡丹饼 350g", "明前龙井 250g", "洞庭碧螺春 100g", "粗陶旅行茶具套装"),
                SearchTest.titles(list));
        // best selling first on the sales tab
        goods.findViewById(R.id.sales_tv).performClick();
        waitFor(() -> SearchTest.titles(list).get(0).equals("明前龙井 250g"));
        assertEquals(List.of("明前龙井 250g", "粗陶旅行茶具套装", "洞庭碧螺春 100g", "福鼎白牡丹饼 350g"),
                SearchTest.titles(list));
        // back on the price tab, the order follows its arrow: still dearest first
        goods.findViewById(R.id.price_layout).performClick();
        waitFor(() -> SearchTest.titles(list).get(0).equals("福鼎白牡丹饼 350g"));
        assertEquals(List.of("福鼎白牡丹饼 350g", "明前龙井 250g", "洞庭碧螺春 100g", "粗陶旅行茶具套装"),
                SearchTest.titles(list));
    }
}
