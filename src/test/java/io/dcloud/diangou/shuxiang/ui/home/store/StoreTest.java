/*
 * Opens store 1 through StoreActivity with an intent carrying "store_id" and "tab". It then
 * inspects the fragments the activity creates: "store_home" holds a pager of StoreChildFragment
 * lists, and "store_all_goods" holds StoreProductFragment pages. Follow and coupon actions are
 * checked twice: on screen, and against the server through ok with the token that logInNewUser
 * sets. Tests that call ok need a logged-in user first. Helpers find fragments by tag or by
 * argument, and return null while a view is missing, so the waitFor conditions keep polling until
 * the screen is ready.
 */
package io.dcloud.diangou.shuxiang.ui.home.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import io.dcloud.diangou.shuxiang.AppTestBase;
import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.ui.LoginActivity;
import io.dcloud.diangou.shuxiang.ui.ShopperTestSupport;
import io.dcloud.diangou.shuxiang.ui.home.GoodsDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/**
 * Jobs "store home, follow, store goods" (also by price), "claim a store coupon" and "search inside a store", on
 * store 1 of the seed (山野茶铺: four products, coupons 满100减10 and 满300减40).
 */
public class StoreTest extends AppTestBase {

    @Test
    public void storeHomeShowsItsGoodsAndFollowsAndUnfollows() {
        // Gives the token that followedStores and claimed later send to the server.
        logInNewUser();
        StoreActivity store = open(1);
        View home = waitForHome(store);
        TextView follow = home.findViewById(R.id.toolbar_right_btn);
        assertEquals("关注", follow.getText().toString());
        // The follower count is read from the screen before following, so the next checks compare
        // against it rather than against a fixed seed value.
        int followers = count(home);

        // the recommend tab lists the store's four products under the header
        RecyclerView goods = childList(store, 0);
        // 1 + 4 is the header row plus the store's four products; the text check also requires
        // that a product row is actually laid out.
        waitFor(() -> goods.getAdapter().getItemCount() == 1 + 4 && visibleTexts(goods).contains("明前龙井 250g"));

        follow.performClick();
        waitForToast("已关注");
        assertEquals("已关注", follow.getText().toString());
        // One follow adds exactly one to the shown count; unfollowing below brings it back to this
        // baseline.
        assertEquals(followers + 1, count(home));
        // The server's ids compare equal to 1.0, so they come back as Double values, not as
        // integers.
        assertEquals(List.of(1.0), followedStores());

        follow.performClick();
        waitForToast("已取消关注");
        assertEquals("关注", follow.getText().toString());
        assertEquals(followers, count(home));
        assertTrue(followedStores().isEmpty());
    }

    @Test
    public void followingAsksAGuestToLogIn() {
        // No logInNewUser here, so the shopper is a guest.
        StoreActivity store = open(1);
        View home = waitForHome(store);
        home.findViewById(R.id.toolbar_right_btn).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(store).getNextStartedActivity().getComponent().getClassName());
        waitForToast("请先登录");
    }

    @Test
    public void couponOfTheStoreIsClaimedOnce() {
        logInNewUser();
        StoreActivity store = open(1);
        waitForHome(store);
        RecyclerView goods = childList(store, 0);
        // The button must exist and also be shown, because findViewById can return it before the
        // header is visible.
        waitFor(() -> goods.findViewById(R.id.btn_receive) != null && goods.findViewById(R.id.btn_receive).isShown());
        assertTrue(visibleTexts(goods).contains("满100减10"));
        goods.findViewById(R.id.btn_receive).performClick();

        // The receive tap opens a dialog listing the store's coupons; it is the most recent
        // dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView promos = dialog.findViewById(R.id.rv_params);
        View first = ShopperTestSupport.waitForRow(promos, "满100减10");
        first.performClick();
        // The claim must show in two places: in the server's unused coupons and as "已领取" on the
        // row.
        waitFor(() -> claimed().contains("满100减10") && visibleTexts(promos).contains("已领取"));
        assertEquals(List.of("满100减10"), claimed());

        // a claimed coupon is not asked for again: no "已经领取过了" from the server
        first.performClick();
        waitFor(() -> true);
        assertEquals(List.of("满100减10"), claimed());
        assertEquals(null, latestToast());
    }

    @Test
    public void searchInsideTheStoreFindsOnlyItsGoods() {
        logInNewUser();
        StoreActivity store = open(1);
        View home = waitForHome(store);
        home.findViewById(R.id.iv_shop_search).performClick();
        Intent next = shadowOf(store).getNextStartedActivity();
        assertEquals(StoreSearchActivity.class.getName(), next.getComponent().getClassName());

        // Built from the captured intent, so the store search keeps the store's id.
        StoreSearchActivity search = Robolectric.buildActivity(StoreSearchActivity.class, next).setup().get();
        // the store's suggested keywords, one tap searches one
        View keywords = search.findViewById(R.id.fl_store_keywords);
        assertEquals(List.of("龙井", "白茶", "茶具"), visibleTexts(keywords));
        RecyclerView results = search.findViewById(R.id.rv_store_search);
        ((android.view.ViewGroup) keywords).getChildAt(2).performClick();
        // Tapping the third chip, "茶具", finds exactly one product of this store.
        ShopperTestSupport.waitForRow(results, "粗陶旅行茶具套装");
        assertEquals(1, results.getAdapter().getItemCount());

        // apples are sold by another store
        ((EditText) search.findViewById(R.id.et_store_search)).setText("苹果");
        search.findViewById(R.id.btn_store_search).performClick();
        // With no match, the empty view is shown and the results list is hidden.
        waitFor(() -> search.findViewById(R.id.tv_store_search_empty).isShown());
        assertFalse(results.isShown());
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp") // all four goods on screen
    public void thePriceTabListsTheGoodsByPriceBothWays() {
        // Opening straight on the all-goods tab adds the "store_all_goods" fragment instead of the
        // home one.
        StoreActivity store = open(1, StoreActivity.TAB_ALL_GOODS);
        Fragment all = store.getSupportFragmentManager().findFragmentByTag("store_all_goods");
        waitFor(() -> all.getView() != null && all.getView().findViewById(R.id.price_layout).isShown());
        // The first tap on the price tab sorts ascending; a second tap is only read as a flip once
        // line4 shows the tab as selected.
        all.getView().findViewById(R.id.price_layout).performClick();
        List<String> byPrice = List.of("粗陶旅行茶具套装", "洞庭碧螺春 100g", "明前龙井 250g", "福鼎白牡丹饼 350g");
        // the tab is marked selected a moment later, off the main thread; only then does a tap flip the order
        waitFor(() -> byPrice.equals(priceTabTitles(all)) && all.getView().findViewById(R.id.line4).isShown());

        all.getView().findViewById(R.id.price_layout).performClick(); // again: highest price first
        List<String> highestFirst = List.of("福鼎白牡丹饼 350g", "明前龙井 250g", "洞庭碧螺春 100g", "粗陶旅行茶具套装");
        waitFor(() -> highestFirst.equals(priceTabTitles(all)));
    }

    @Test
    public void storeOpenedOnItsGoodsKeepsThreeHomeTabsAndOpensTheTappedProduct() {
        // Starting on the goods tab and then switching to home is the path under test, as opposed
        // to opening on home.
        StoreActivity store = open(1, StoreActivity.TAB_ALL_GOODS);
        store.findViewById(R.id.tv_store_tab_home).performClick();
        View home = waitForHome(store);
        ViewPager pager = home.findViewById(R.id.vp_shop);
        PagerAdapter shown = pager.getAdapter();
        // shown again, the store home reloads and binds its tabs once more
        store.findViewById(R.id.tv_store_tab_goods).performClick();
        store.findViewById(R.id.tv_store_tab_home).performClick();
        // A new adapter instance shows the home rebound its pager, after which the tab count must
        // still be three, not doubled.
        waitFor(() -> pager.getAdapter() != shown);
        assertEquals(3, ((TabLayout) home.findViewById(R.id.tab_shop)).getTabCount());

        // opened from its goods, the recommend tab has no header: the first row is the first product
        RecyclerView goods = childList(store, 0);
        // Four items and no header row, unlike the 1 + 4 seen when the store opens on home.
        waitFor(() -> goods.getAdapter().getItemCount() == 4 && goods.findViewHolderForAdapterPosition(0) != null);
        View first = goods.findViewHolderForAdapterPosition(0).itemView;
        List<String> titles = List.of("明前龙井 250g", "洞庭碧螺春 100g", "福鼎白牡丹饼 350g", "粗陶旅行茶具套装");
        // The first row's title is looked up rather than assumed, so the check holds whatever
        // order the list uses.
        String title = visibleTexts(first).stream().filter(titles::contains).findFirst().get();
        first.performClick();
        Intent next = shadowOf(store).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), next.getComponent().getClassName());
        // Seed commodity ids follow this list's order: 明前龙井 is 1, and so on up to 4.
        assertEquals(titles.indexOf(title) + 1, next.getLongExtra("commodity_id", 0));
    }

    /** The goods titles the price page of the store's goods shows, in order. */
    private static List<String> priceTabTitles(Fragment all) {
        for (Fragment f : all.getChildFragmentManager().getFragments()) {
            // The price page is the StoreProductFragment whose "pos" argument is 3.
            if (f instanceof StoreProductFragment && f.getArguments().getInt("pos") == 3 && f.getView() != null) {
                List<String> texts = visibleTexts(f.getView().findViewById(R.id.store_product_list));
                // Drops prices and other texts but keeps on-screen order; for example, a row
                // showing "明前龙井 250g" and a price leaves only the title.
                texts.retainAll(List.of("福鼎白牡丹饼 350g", "明前龙井 250g", "洞庭碧螺春 100g", "粗陶旅行茶具套装"));
                return texts;
            }
        }
        // Null while the page has no view; List.equals(null) is false, so the caller's wait keeps
        // polling.
        return null;
    }

    private static StoreActivity open(long storeId) {
        return open(storeId, StoreActivity.TAB_HOME);
    }

    private static StoreActivity open(long storeId, int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreActivity.class)
                .putExtra("store_id", storeId).putExtra("tab", tab);
        return Robolectric.buildActivity(StoreActivity.class, intent).setup().get();
    }

    /** Waits for the store home to show the store and returns its view. */
    private static View waitForHome(StoreActivity store) {
        // Waiting for the name, not just the view, ensures store 1's data has been bound.
        waitFor(() -> homeView(store) != null
                && "山野茶铺".equals(((TextView) homeView(store).findViewById(R.id.tv_shop_name)).getText().toString()));
        return homeView(store);
    }

    private static View homeView(StoreActivity store) {
        Fragment home = store.getSupportFragmentManager().findFragmentByTag("store_home");
        // Null until the fragment is added or while it has no view.
        return home == null ? null : home.getView();
    }

    /** The list of the store home's child tab (0 recommend, 1 new, 2 video). */
    private static RecyclerView childList(StoreActivity store, int tag) {
        Fragment home = store.getSupportFragmentManager().findFragmentByTag("store_home");
        waitFor(() -> child(home, tag) != null);
        return child(home, tag).findViewById(R.id.rv_store_child);
    }

    private static View child(Fragment home, int tag) {
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            // Child lists are told apart by their "store_tag" argument: 0 recommend, 1 new, 2
            // video.
            if (f instanceof StoreChildFragment && f.getArguments().getInt("store_tag") == tag && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    /** The follower count shown ("关注 128" or "关注129"). */
    private static int count(View home) {
        String text = ((TextView) home.findViewById(R.id.tv_attention_amount)).getText().toString();
        // Strips every non-digit, so "关注 128" and "关注129" both parse, giving 128 and 129.
        return Integer.parseInt(text.replaceAll("\\D", ""));
    }

    @SuppressWarnings("unchecked")
    private static List<Object> followedStores() {
        List<Map<String, Object>> follows = (List<Map<String, Object>>) ok("follow/list", token).get("follows");
        return follows.stream().map(f -> f.get("id")).collect(java.util.stream.Collectors.toList());
    }

    /** The titles of the shopper's unused coupons. */
    @SuppressWarnings("unchecked")
    private static List<String> claimed() {
        // Status "0" asks for unused coupons; they come grouped per store, each group's coupons
        // sitting under "prams".
        List<Map<String, Object>> stores = (List<Map<String, Object>>) ok("promo/list", token, "status", "0").get("list");
        List<String> titles = new java.util.ArrayList<>();
        for (Map<String, Object> s : stores) {
            for (Map<String, Object> promo : (List<Map<String, Object>>) s.get("prams")) {
                titles.add((String) promo.get("title"));
            }
        }
        return titles;
    }
}
