/*
 * Checks, under Robolectric, that the goods recommend screen builds one ViewPager page per
 * category with the tab titles in a fixed order, and that two of those pages list the expected
 * products. The test starts on page 0 and checks its first rows. It then moves to page 3 and
 * checks that page's full list. The titles helper finds the page's fragment by its "category_id"
 * argument and reads the titles from its list's adapter data. A page that is not yet created or
 * has no view gives an empty list, so each wait keeps polling until its count is reached.
 */
package io.dcloud.diangou.shuxiang.ui.home;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import io.dcloud.diangou.shuxiang.AppTestBase;
import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.adapter.RecommendGoodsAdapter;
import io.dcloud.diangou.shuxiang.bean.CommodityBean;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Job "recommended goods by category": a page per category, "全部" first, best sellers first. */
public class GoodsRecommendTest extends AppTestBase {

    @Test
    public void eachCategoryPageListsItsOwnRecommendedGoods() {
        GoodsRecommendActivity screen = Robolectric.buildActivity(GoodsRecommendActivity.class).setup().get();
        ViewPager pager = screen.findViewById(R.id.vp_goods_recommend);
        // The loop below dereferences the adapter, so it may only run once the pager has one.
        waitFor(() -> pager.getAdapter() != null);
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            tabs.add(pager.getAdapter().getPageTitle(i).toString());
        }
        assertEquals(List.of("全部", "茶饮", "生鲜", "家居"), tabs);

        // 全部: every product, the best selling first (the first page of 10)
        waitFor(() -> titles(screen, 0).size() == 10);
        // Only the top two rows are checked; the wait above already proved the first page holds 10
        // entries.
        assertEquals("昭通丑苹果 5斤装", titles(screen, 0).get(0));
        assertEquals("纯棉毛巾 3条装", titles(screen, 0).get(1));

        // Page 3 is not next to page 0, so the pager only creates and loads this page after this
        // move.
        pager.setCurrentItem(3);
        // The tab index and the category id coincide here: tab 3 is the page whose fragment
        // carries category_id 3.
        waitFor(() -> titles(screen, 3).size() == 4);
        assertEquals(List.of("纯棉毛巾 3条装", "胡桃木筷子 10双", "亚麻抱枕套 45cm", "日式釉下彩餐具 8件套"),
                titles(screen, 3));
    }

    /** The titles listed on the page of the category with this id (0 = 全部). */
    private static List<String> titles(GoodsRecommendActivity screen, long categoryId) {
        List<String> titles = new ArrayList<>();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // Fragments are matched by their argument, not by pager position; one without a view
            // is skipped, because its list does not exist yet.
            if (f instanceof GoodsRecommendFragment && f.getArguments().getLong("category_id") == categoryId
                    && f.getView() != null) {
                RecyclerView list = f.getView().findViewById(R.id.rv_goods_recommend);
                // Reads the adapter's data rather than the on-screen rows, so entries scrolled out
                // of view are counted too.
                for (CommodityBean bean : ((RecommendGoodsAdapter) list.getAdapter()).getData()) {
                    titles.add(bean.getTitle());
                }
            }
        }
        return titles;
    }
}
