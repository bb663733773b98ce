/*
 * Drives the article search screen and the click-ranking screen under Robolectric against the stub
 * server that the TestServer rule starts, and checks what their lists show. Each test opens a
 * screen, either from the home article tab or directly, types or taps, and then waits with
 * Screens.settle until a list reaches an expected count before it reads titles off bound rows. The
 * private helpers find a ranking page's RecyclerView by the rank type stored in its fragment
 * arguments and read titles row by row. As the tests pair them, rank types 0, 1 and 2 are the
 * pages behind the day, week and month radios.
 */
package com.elvetor.module.ui.activity.article;

import static com.elvetor.module.testing.Screens.settle;
import static com.elvetor.module.testing.Screens.started;
import static com.elvetor.module.ui.activity.article.Articles.article;
import static com.elvetor.module.ui.activity.article.Articles.page;
import static com.elvetor.module.ui.activity.article.Articles.showTab;
import static com.elvetor.module.ui.activity.article.Articles.tap;
import static com.elvetor.module.ui.activity.article.Articles.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.elvetor.module.data.protobuf.article.PBArticle;
import com.elvetor.module.testing.Screens;
import com.elvetor.module.testing.TestServer;
import com.elvetor.module.ui.customviews.ArticleDetailWebView;
import com.elvetor.module.ui.customviews.PullRefreshLayout;
import com.elvetor.module.ui.fragment.HomeArticleFragment;
import com.elvetor.module.ui.helper.ArticleReadTracker;
import com.elvetor.ycb.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ArticleSearchAndRankTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own TestServer; the
     * last test stops it partway through.
     */
    @Rule
    public TestServer testServer = new TestServer();

    @Test
    public void aKeywordListsJustTheTitlesThatHoldItAndAResultOpensItsArticle() throws Exception {
        HomeArticleFragment tab = new HomeArticleFragment();
        showTab(tab);
        // The tap on the tab's search button launches the search screen, and started() hands back
        // the activity that tap began.
        tap(tab.getView().findViewById(R.id.search_btn));
        ArticleSearchActivity search = started(ArticleSearchActivity.class);

        // Setting the text alone starts the search, since nothing is submitted.
        search.mSearchKeyEdit.setText("手机");
        settle(() -> count(search.mSearchResultList) == 3);
        assertEquals(Arrays.asList("手机电池越用越不耐用？三个习惯要改掉", "新款折叠屏手机上手体验", "睡前刷手机对睡眠的影响"),
                results(search));

        // Position 1 is the middle of the three results, so the detail page must show that same
        // title.
        tap(search.mSearchResultList.findViewHolderForAdapterPosition(1).itemView);
        settle(() -> shadowOf(search).peekNextStartedActivity() != null);
        assertEquals("新款折叠屏手机上手体验", started(ArticleDetailActivity.class).mArticleTitleTv.getText().toString());
    }

    @Test
    public void aKeywordThatNoTitleHoldsShowsTheEmptyResult() throws Exception {
        // Built directly, without the tab, because only the search list matters here.
        ArticleSearchActivity search = Robolectric.buildActivity(ArticleSearchActivity.class).setup().get();
        search.mSearchKeyEdit.setText("理财");
        settle(() -> count(search.mSearchResultList) == 2);

        // The list must empty at once on the new keyword, and still be empty after a 300 ms wait
        // and a settle, so no delayed work refills it.
        search.mSearchKeyEdit.setText("火箭");
        assertEquals(0, count(search.mSearchResultList));
        Thread.sleep(300);
        settle(() -> true);
        assertEquals(0, count(search.mSearchResultList));
    }

    @Test
    public void theThreeRankTabsListTheArticlesInClickOrderAndAReadCountsAsAClick() throws Exception {
        HomeArticleFragment tab = new HomeArticleFragment();
        showTab(tab);
        // The first row of page 0 holds the rank buttons, so the test waits until that page has a
        // view and more than one item.
        settle(() -> page(tab, 0) != null && page(tab, 0).getAdapter().getItemCount() > 1);
        tap(page(tab, 0).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rank_week_btn));
        // Read from the application shadow because the tab's host activity, not the test, started
        // the ranking screen.
        Intent week = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ArticleRankActivity.class.getName(), week.getComponent().getClassName());
        ArticleRankActivity ranking = Screens.open(ArticleRankActivity.class, week);
        // The week button opens the pager at page 1 with the week radio already checked.
        assertEquals(1, ranking.mRankViewPage.getCurrentItem());
        assertTrue(ranking.mWeekRankRadio.isChecked());

        settle(() -> count(rankList(ranking, 1)) == 15);
        assertEquals(Arrays.asList("手机电池越用越不耐用？三个习惯要改掉", "久坐办公族的五分钟拉伸操", "理财小白如何看懂基金净值"),
                ranked(ranking, 1).subList(0, 3));
        tap(ranking.mMonthRankRadio);
        settle(() -> count(rankList(ranking, 2)) == 16);
        assertEquals(Arrays.asList("理财小白如何看懂基金净值", "手机电池越用越不耐用？三个习惯要改掉", "家庭理财入门：先把账记清楚"),
                ranked(ranking, 2).subList(0, 3));

        // Article 106 must not be in the month list's first 14, so a single reported read is what
        // brings it into the day list.
        PBArticle unclicked = article(106);
        assertFalse(ranked(ranking, 2).subList(0, 14).contains(unclicked.title));
        // The article page's read tracker reports the read when the page closes.
        new ArticleReadTracker(ranking, new ArticleDetailWebView(ranking), unclicked.id).report(1);
        // autoRefresh makes the day page reload, so the list reflects the read reported just
        // before.
        tap(ranking.mDayRankRadio);
        ((PullRefreshLayout) rankList(ranking, 0).getParent()).autoRefresh();
        settle(() -> count(rankList(ranking, 0)) == 12);
        assertTrue(ranked(ranking, 0).contains(unclicked.title));
        assertEquals(Arrays.asList("新款折叠屏手机上手体验", "手机电池越用越不耐用？三个习惯要改掉", "久坐办公族的五分钟拉伸操"),
                ranked(ranking, 0).subList(0, 3));
    }

    @Test
    public void aRankingShownAgainComesFromItsCacheWhenTheServerIsDown() throws Exception {
        // Opened with a bare intent, the screen starts on the day page, so page 0 loads without a
        // tap.
        ArticleRankActivity ranking = Screens.open(ArticleRankActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ArticleRankActivity.class));
        settle(() -> count(rankList(ranking, 0)) == 11);
        List<String> day = ranked(ranking, 0);

        tap(ranking.mMonthRankRadio);
        // Robolectric draws no frames, so the pager's smooth scroll is moved on here; once it ends
        // the day page, two pages away, gives up its view.
        settle(() -> scrolled(ranking.mRankViewPage) && rankList(ranking, 0) == null);
        // The server is stopped only after the day page has dropped its view, so rebuilding that
        // page has to fall back on the cache.
        testServer.server.stop();
        tap(ranking.mDayRankRadio);
        // The cached ranking is read after the failed call, so the list may fill a moment later.
        settle(() -> scrolled(ranking.mRankViewPage) && rankList(ranking, 0) != null && count(rankList(ranking, 0)) > 0);
        assertEquals(day, ranked(ranking, 0));
    }

    /**
     * Advances the pager's scroller one step on each poll and always returns true, so it can sit
     * first in a settle condition just for that side effect.
     */
    private static boolean scrolled(ViewPager pager) {
        pager.computeScroll();
        return true;
    }

    /**
     * Returns -1 for a page without a view, so a count condition cannot match before the list
     * exists.
     */
    private static int count(RecyclerView list) {
        return list == null ? -1 : list.getAdapter().getItemCount();
    }

    /**
     * Scrolls to each position and settles first, because a RecyclerView only has a view holder
     * for rows it has laid out.
     */
    private static List<String> results(ArticleSearchActivity search) throws InterruptedException {
        List<String> titles = new ArrayList<>();
        RecyclerView list = search.mSearchResultList;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            settle(() -> true);
            titles.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView
                    .findViewById(R.id.search_result_title)).getText().toString());
        }
        return titles;
    }

    /** The list of the ranking page for the rank type, while it has a view. */
    private static RecyclerView rankList(ArticleRankActivity ranking, int rankType) {
        // A page matches only when its "ClickRankFragment" argument equals the rank type and it
        // still has a view; pages the pager has released give null.
        for (Fragment page : ranking.getSupportFragmentManager().getFragments()) {
            if (page.getArguments().getInt("ClickRankFragment") == rankType && page.getView() != null) {
                return (RecyclerView) page.getView().findViewById(R.id.rank_rv);
            }
        }
        return null;
    }

    /**
     * Returns an empty list when the page has no view, since the loop stops on a null list.
     */
    private static List<String> ranked(ArticleRankActivity ranking, int rankType) throws InterruptedException {
        RecyclerView list = rankList(ranking, rankType);
        List<String> titles = new ArrayList<>();
        for (int i = 0; list != null && i < list.getAdapter().getItemCount(); i++) {
            titles.add(title(list, i));
        }
        return titles;
    }
}
