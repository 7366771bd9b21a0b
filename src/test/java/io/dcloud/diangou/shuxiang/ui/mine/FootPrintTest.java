/*
 * Checks the footprint screen after product details are viewed through server calls. The list must
 * start with today's date header, list each product once per day with the latest look first, and
 * open a product's details on tap. It also checks that a user with no views gets the empty view.
 */
package io.dcloud.diangou.shuxiang.ui.mine.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.diangou.shuxiang.AppTestBase;
import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.ui.ShopperTestSupport;
import io.dcloud.diangou.shuxiang.ui.home.GoodsDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;

/** Job "footprint": the products looked at, by day, newest first; a product opens its details. */
public class FootPrintTest extends AppTestBase {

    @Test
    public void viewedProductsAreListedUnderToday() {
        logInNewUser();
        // Each detail call records a look; product 2 is looked at twice, the second time after
        // product 7.
        call("product/detail", token, "id", "2");
        call("product/detail", token, "id", "7");
        call("product/detail", token, "id", "2");

        FootPrintActivity screen = Robolectric.buildActivity(FootPrintActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_footprint);
        waitFor(() -> visibleTexts(list).contains("爱媛果冻橙 5斤"));
        // The first text is the day header, formatted as LocalDate.toString does, in yyyy-MM-dd
        // form.
        assertEquals(LocalDate.now().toString(), visibleTexts(list).get(0));
        String texts = visibleTexts(list).toString();
        // once per product a day, the latest look first
        assertTrue(texts, texts.indexOf("洞庭碧螺春 100g") < texts.indexOf("爱媛果冻橙 5斤"));
        // Equal first and last index proves that the product viewed twice appears only once.
        assertEquals(texts, texts.indexOf("洞庭碧螺春 100g"), texts.lastIndexOf("洞庭碧螺春 100g"));

        ShopperTestSupport.row(list, "爱媛果冻橙 5斤").performClick();
        assertEquals(GoodsDetailsActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noFootprintShowsTheEmptyView() {
        logInNewUser();
        FootPrintActivity screen = Robolectric.buildActivity(FootPrintActivity.class).setup().get();
        // A new user has viewed nothing, so the list is replaced by the empty view.
        waitFor(() -> visibleTexts(screen.getWindow().getDecorView()).contains("暂无数据"));
    }
}
