/*
 * Checks the favourites screen against favourites added with server calls. It covers listing with
 * prices, the management mode in which selected rows are deleted, and the empty case. Deleting is
 * checked both on screen and in the server's list. The empty case must show a note and fill a
 * separate recommendation list, and must hide the management button.
 */
package io.dcloud.diangou.shuxiang.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.diangou.shuxiang.AppTestBase;
import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.ui.ShopperTestSupport;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.Map;

/** Job "favourites": the favourite products, removed in the "管理" mode; an empty list shows recommendations. */
public class CollectionTest extends AppTestBase {

    @Test
    public void favouritesAreListedAndSelectedOnesRemoved() {
        logInNewUser();
        ok("favorite/add", token, "productId", "1");
        ok("favorite/add", token, "productId", "5");

        CollectionActivity screen = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.collection_list);
        ShopperTestSupport.waitForRow(list, "明前龙井 250g");
        // Each product shows its title and its price with two decimals.
        assertTrue(visibleTexts(list).containsAll(List.of("昭通丑苹果 5斤装", "￥39.90", "明前龙井 250g", "￥168.00")));

        View manage = screen.findViewById(R.id.toolbar_right_btn);
        // The toolbar's right button switches the list into the mode where rows can be selected
        // and deleted.
        manage.performClick();
        // nothing chosen yet
        screen.findViewById(R.id.delete_button).performClick();
        waitForToast("请选择要删除的收藏");

        // Selects only this row, so the delete that follows must remove one product and keep the
        // other.
        ShopperTestSupport.row(list, "明前龙井 250g").findViewById(R.id.iv_collection_select).performClick();
        screen.findViewById(R.id.delete_button).performClick();
        waitForToast("取消收藏成功");
        waitFor(() -> !visibleTexts(list).contains("明前龙井 250g") && visibleTexts(list).contains("昭通丑苹果 5斤装"));
        // The server now lists only the remaining product, compared by title.
        assertEquals(List.of("昭通丑苹果 5斤装"), favourites());
    }

    @Test
    public void noFavouritesShowsTheEmptyNoteAndRecommendations() {
        logInNewUser();
        CollectionActivity screen = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        RecyclerView recommends = screen.findViewById(R.id.recommend_list);
        waitFor(() -> visibleTexts(screen.findViewById(R.id.collection_list)).contains("您还没有收藏的商品哦！"));
        ShopperTestSupport.waitForRow(recommends, "昭通丑苹果 5斤装");
        // no "管理" without favourites
        assertTrue(!screen.findViewById(R.id.toolbar_right_btn).isShown());
    }

    /**
     * Returns the titles of the products the server lists as favourites, in the server's order.
     */
    @SuppressWarnings("unchecked")
    private static List<Object> favourites() {
        List<Map<String, Object>> list = (List<Map<String, Object>>) ok("favorite/list", token).get("myFavorites");
        return list.stream().map(f -> f.get("title")).collect(java.util.stream.Collectors.toList());
    }
}
