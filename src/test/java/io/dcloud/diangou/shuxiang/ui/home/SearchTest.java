/*
 * Drives the product search flow through Robolectric. It types a keyword or relies on a hint, taps
 * search, and inspects the intent that would start the results screen. It then builds that results
 * screen from the same intent and checks its list against the seed's products. The keyword also
 * has to appear first in the on-screen history chips and in the stored "search_history"
 * preference. The titles helper reads product titles straight from the results adapter's data. It
 * is package-visible, so other tests in this package can reuse it.
 */
package io.dcloud.diangou.shuxiang.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.diangou.shuxiang.AppTestBase;
import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.adapter.GoodsRecommendAdapter2;
import io.dcloud.diangou.shuxiang.bean.CommodityBean;
import io.dcloud.diangou.shuxiang.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Job "search products": the search screen (box, history) and its results screen. */
public class SearchTest extends AppTestBase {

    @Test
    public void typedKeywordIsRememberedAndItsProductsAreListed() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("苹果");
        search.findViewById(R.id.btn_search).performClick();

        // Robolectric records started activities instead of launching them; this pops the one the
        // search tap asked for.
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(CategoryDisplayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("苹果", next.getStringExtra("key_word"));
        // the history chips now start with the keyword, and it is kept for the next visit
        ViewGroup history = search.findViewById(R.id.fl_history);
        assertTrue(history.isShown());
        assertEquals("苹果", ((TextView) history.getChildAt(0)).getText().toString());
        // The history is stored as a serialized array string, newest first, so the keyword must
        // open it as the first quoted element.
        assertTrue(SpUtils.getString("search_history", "").startsWith("[\"苹果\""));

        // Passing the captured intent carries the "key_word" extra into the results screen just as
        // a real launch would.
        CategoryDisplayActivity results = Robolectric.buildActivity(CategoryDisplayActivity.class, next).setup().get();
        RecyclerView list = results.findViewById(R.id.rv_result);
        // Both conditions are needed: adapter data can arrive before any row is laid out, and
        // visibleTexts reads only the laid-out rows.
        waitFor(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        // Only one seed product matches "苹果", so the whole result list is exactly this title.
        assertEquals(List.of("昭通丑苹果 5斤装"), titles(list));
        assertTrue(visibleTexts(list).toString(), visibleTexts(list).contains("昭通丑苹果 5斤装"));
    }

    @Test
    public void emptyBoxSearchesTheSuggestionOrAsksForText() {
        Intent withHint = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("search_keywords", "坚果");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, withHint).setup().get();
        // The suggestion arrives as the box's hint, not its text, so the box itself stays empty.
        assertEquals("坚果", ((EditText) search.findViewById(R.id.et_search)).getHint().toString());
        // With an empty box but a hint present, tapping search uses the hint as the keyword.
        search.findViewById(R.id.btn_search).performClick();
        assertEquals("坚果", shadowOf(search).getNextStartedActivity().getStringExtra("key_word"));

        SearchActivity plain = Robolectric.buildActivity(SearchActivity.class).setup().get();
        plain.findViewById(R.id.btn_search).performClick();
        // Without text or hint, no screen is started; instead a toast asks for input.
        assertNull(shadowOf(plain).getNextStartedActivity());
        waitForToast("请输入搜索内容！");
    }

    @Test
    public void unknownKeywordShowsTheEmptyView() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryDisplayActivity.class)
                .putExtra("key_word", "没有这种东西");
        CategoryDisplayActivity results = Robolectric.buildActivity(CategoryDisplayActivity.class, intent).setup().get();
        RecyclerView list = results.findViewById(R.id.rv_result);
        // A keyword that matches nothing shows the empty view's text, and the adapter data stays
        // empty.
        waitFor(() -> visibleTexts(list).contains("未找到相关内容！"));
        assertTrue(titles(list).isEmpty());
    }

    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // The cast assumes the results list uses GoodsRecommendAdapter2; another adapter type
        // would throw ClassCastException here.
        for (CommodityBean bean : ((GoodsRecommendAdapter2) list.getAdapter()).getData()) {
            titles.add(bean.getTitle());
        }
        return titles;
    }
}
