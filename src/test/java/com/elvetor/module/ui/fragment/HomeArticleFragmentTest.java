/*
 * Robolectric tests that drive the home article tab against the TestServer rule's server. The
 * first checks the category strip and the first category's paged list. The second hides a category
 * through the sort panel, tears the host down and stops the server, then shows that a fresh tab
 * keeps the category hidden and fills its first list from the cache. The helpers read tab titles
 * off the navigation strip and count cached articles by decoding the stored protobuf list.
 */
package com.elvetor.module.ui.fragment;

import static com.elvetor.module.testing.Screens.settle;
import static com.elvetor.module.ui.activity.article.Articles.page;
import static com.elvetor.module.ui.activity.article.Articles.showTab;
import static com.elvetor.module.ui.activity.article.Articles.tap;
import static com.elvetor.module.ui.activity.article.Articles.title;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvetor.module.data.bean.db.ArticleCacheBean;
import com.elvetor.module.data.protobuf.article.PBArticleList;
import com.elvetor.module.db.dao.ArticleCacheDao;
import com.elvetor.module.testing.TestServer;
import com.elvetor.ycb.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeArticleFragmentTest {

    @Rule
    public TestServer testServer = new TestServer();

    @Test
    public void theTabShowsTheServersCategoriesAndTheFirstCategoryPageAfterPage() throws Exception {
        HomeArticleFragment tab = new HomeArticleFragment();
        showTab(tab);
        // The categories arrive asynchronously, so this waits for four tabs before the order
        // assertion can hold.
        settle(() -> tabs(tab).size() == 4);
        assertEquals(Arrays.asList("推荐", "科技", "财经", "健康"), tabs(tab));

        // The list asks for the next page by time as its end comes into view, until a page is empty
        // (the header, then seven articles).
        settle(() -> page(tab, 0) != null && page(tab, 0).getAdapter().getItemCount() == 8);
        RecyclerView list = page(tab, 0);
        // Index 0 is the header, so index 1 is the first article and index 7 is the seventh and
        // last.
        assertEquals("春节返乡攻略：这些高铁线路最抢手", title(list, 1));
        assertEquals("周末去哪儿：城郊露营地推荐", title(list, 7));
    }

    @Test
    public void aCategoryHiddenInTheSortPanelStaysHiddenAndTheListsShowTheirCacheAfterARestart() throws Exception {
        HomeArticleFragment tab = new HomeArticleFragment();
        ActivityController<FragmentActivity> host = showTab(tab);
        // Waits until both sort-panel grids have adapters and the shown grid holds all four
        // categories, so the grid click below has children to hit.
        settle(() -> tab.mHiddenItemGrid.getAdapter() != null && tab.mShowItemGrid.getAdapter().getCount() == 4);
        // Waits until category id 1's list cache holds seven articles, so the restart later has a
        // stored page to show once the server is stopped.
        settle(() -> cached(1) == 7);

        tap(tab.mItemSortMenuTbtn);
        assertEquals(View.VISIBLE, tab.mHomeSortMenuLayout.getVisibility());
        tap(tab.mSortNavigationOptBtn);
        // Position 2 is the third category in the order asserted earlier, and the tab list that
        // follows shows it removed.
        tab.mShowItemGrid.performItemClick(tab.mShowItemGrid.getChildAt(2), 2, 3);
        tap(tab.mItemSortMenuTbtn);
        assertEquals(View.GONE, tab.mHomeSortMenuLayout.getVisibility());
        assertEquals(Arrays.asList("推荐", "科技", "健康"), tabs(tab));
        // Destroying the host ends the first tab before the restart, so the second tab can only
        // see what was persisted.
        host.pause().stop().destroy();

        // With the server stopped, both the hidden category and the list the restarted tab shows
        // must come from local storage.
        testServer.server.stop();
        HomeArticleFragment restarted = new HomeArticleFragment();
        showTab(restarted);
        assertEquals(Arrays.asList("推荐", "科技", "健康"), tabs(restarted));
        settle(() -> page(restarted, 0) != null && page(restarted, 0).getAdapter().getItemCount() == 8);
        assertEquals("春节返乡攻略：这些高铁线路最抢手", title(page(restarted, 0), 1));
    }

    /** How many articles the list cache holds for the category. */
    private static int cached(int cid) {
        ArticleCacheBean cache = new ArticleCacheDao().load(cid);
        try {
            // A missing cache row counts as zero, and a stored row is decoded as a PBArticleList
            // whose article count is returned. A decode failure is rethrown as an AssertionError
            // so the test fails without a checked exception.
            return cache == null ? 0 : PBArticleList.ADAPTER.decode(cache.getData()).article.size();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static List<String> tabs(HomeArticleFragment tab) {
        // The navigation view's first child is treated as the strip of tab views, and each label
        // is read from its category_text view in strip order.
        ViewGroup strip = (ViewGroup) tab.mHomeNavigationView.getChildAt(0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < strip.getChildCount(); i++) {
            names.add(((TextView) strip.getChildAt(i).findViewById(R.id.category_text)).getText().toString());
        }
        return names;
    }
}
