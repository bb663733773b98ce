/*
 * Drives the article screens through a started MainActivity against the test server rule, and
 * checks both what the screens show and the server's user records. Helpers read the visible text
 * of a view tree, climb from a shown title to the row or list that owns it, and take started
 * intents off the application's queue to build the next activity. Each test therefore follows the
 * tap, start and settle order a user would. Screens that no tap reaches here are opened by calling
 * the private router of the first BaseFragment. Tests that pay rewards or keep favourites log in
 * user 20001 first; the others make no logIn call.
 */
package com.valnodex.headline;

import static com.elvetor.module.testing.Screens.settle;
import static com.valnodex.headline.testing.HeadlineProgram.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elvetor.ycb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valnodex.headline.base.HeadlineApp;
import com.valnodex.headline.base.NavigationHandler;
import com.valnodex.headline.data.proto.ArticleModels;
import com.valnodex.headline.data.proto.NavigationProto;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.testing.HeadlineProgram;
import com.valnodex.headline.testing.HeadlineTestServer;
import com.valnodex.headline.ui.activity.ArticleDetailActivity;
import com.valnodex.headline.ui.activity.ArticleSearchActivity;
import com.valnodex.headline.ui.activity.FavoriteActivity;
import com.valnodex.headline.ui.activity.HistoryBrowserActivity;
import com.valnodex.headline.ui.activity.MainActivity;
import com.valnodex.headline.ui.base.BaseFragment;
import com.valnodex.headline.ui.callback.BrowseView;
import com.valnodex.headline.ui.dialog.PlaneDialog;
import com.valnodex.headline.ui.presenter.ArticleReadPresenter;
import com.valnodex.headline.ui.presenter.FavoriteManagerImpl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import headlineserver.User;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

/** The article jobs of the second program, reached from its start the way a user reaches them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HeadlineApp.class)
public class ArtJobsTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own rule
     * object; tests reach the server's data through its server field and log in through it.
     */
    @Rule
    public HeadlineTestServer testServer = new HeadlineTestServer();

    /**
     * The Robolectric application, whose shadow queues every activity start; started() drains that
     * queue.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The texts the screen shows. */
    private static List<String> texts(View view) {
        // Walks the tree depth first, parent before children, so the list follows layout order;
        // several tests compare whole lists with equals and rely on that order.
        List<String> texts = new ArrayList<>();
        // A view that is not VISIBLE hides its whole subtree: none of its children's texts are
        // collected, even children that are themselves visible.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** A tap on the list row showing the article's title. */
    private static void tapRow(Activity activity, String title) {
        // find gives the view that shows the title, and rows carry their Article as tag, so the
        // loop climbs parents until it reaches the row view and clicks that.
        View row = find(activity.getWindow().getDecorView(), title);
        while (!(row.getTag() instanceof ArticleModels.Article)) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    /** The activity the screen started, started as Android would start it. */
    private <T extends Activity> ActivityController<T> started(Class<T> type) {
        // Each getNextStartedActivity call removes one intent, so intents for other screens queued
        // before the wanted one are dropped; null ends the loop.
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (type.getName().equals(intent.getComponent().getClassName())) {
                // setup runs the usual create, start and resume steps with the intent the app
                // sent, so the screen gets the same extras it would on a device.
                return Robolectric.buildActivity(type, intent).setup();
            }
        }
        // Reached when the queue runs empty with no match, including when the start has not
        // happened yet.
        throw new AssertionError(type.getSimpleName() + " was not started");
    }

    /**
     * Depth-first search that tests the view itself before its children, in child order; returns
     * null when no view of the type is in the tree.
     */
    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The route a tapped view sends, given to the program's router. */
    private static void route(MainActivity main, NavigationProto.NavigationTarget target) throws ReflectiveOperationException {
        // The router is a private field declared on BaseFragment, so it is read by reflection from
        // whatever subclass instance is found.
        Field field = BaseFragment.class.getDeclaredField("router");
        field.setAccessible(true);
        // Only the first BaseFragment in the manager's list is used; its router gets main and the
        // target wrapped in ModifyArgs.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseFragment) {
                ((NavigationHandler) field.get(fragment)).route(main, NavigationProto.ModifyArgs.newBuilder().setTarget(target).build());
                return;
            }
        }
        throw new AssertionError("no screen to route from");
    }

    /** Opens the article of the first channel with the title, reads it and leaves it. */
    private void read(MainActivity main, String title) throws Exception {
        settle(() -> texts(main).contains(title));
        tapRow(main, title);
        // Pausing the detail page is what sends the read report.
        started(ArticleDetailActivity.class).pause();
        // String.valueOf turns a missing toast into the text "null" instead of throwing, so the
        // wait keeps polling until the reward toast appears; the amount is not checked here.
        settle(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("阅读奖励"));
    }

    @Test
    public void aTappedArticleOpensItsPageAndReadingItPaysTheReward() throws Exception {
        // This is the server's own User record, so its balance field shows what the server paid
        // without another request.
        User user = testServer.server.data.users.get(20001);
        testServer.logIn(user);
        MainActivity main = HeadlineProgram.start(testServer).get();
        settle(() -> texts(main).contains("周末天气晴好适合出游"));
        tapRow(main, "周末天气晴好适合出游");
        ActivityController<ArticleDetailActivity> page = started(ArticleDetailActivity.class);
        WebView web = first(page.get().getWindow().getDecorView(), WebView.class);
        settle(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The tapped row opens the server's page for article 102; only the prefix is compared, so
        // anything the page appends after it is allowed.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(testServer.server.url() + "article/102.html"));
        page.pause();
        // The pause sends the read report; the reward of 20 shows in the toast and lands in the
        // balance, which is then checked as 1270.
        settle(() -> "阅读奖励 +20".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(1270, user.balance);
    }

    @Test
    public void theHotArticleBubbleThatCameWhileTheMainScreenWasStoppedShowsWhenItComesBack() throws Exception {
        testServer.logIn(testServer.server.data.users.get(20001));
        ActivityController<MainActivity> main = HeadlineProgram.start(testServer);
        settle(() -> texts(main.get()).contains("周末天气晴好适合出游"));
        tapRow(main.get(), "周末天气晴好适合出游");
        ActivityController<ArticleDetailActivity> page = started(ArticleDetailActivity.class);
        // The main screen is paused, stopped and has its state saved before the report goes, so
        // the answer arrives after its state is saved.
        main.pause().stop().saveInstanceState(new Bundle());
        // the read report goes as the page pauses; its answer brings the hot article to the stopped main screen
        page.pause();
        // The PlaneDialog fragment is already added while the screen is stopped; showing it has to
        // wait for the restart and resume below.
        settle(() -> main.get().getSupportFragmentManager().findFragmentByTag("PlaneDialog") != null);
        main.restart().resume();
        PlaneDialog bubble = (PlaneDialog) main.get().getSupportFragmentManager().findFragmentByTag("PlaneDialog");
        // The check reads the bubble dialog's own window, not the main screen's.
        settle(() -> bubble.getDialog() != null && bubble.getDialog().isShowing());
        assertTrue(texts(bubble.getDialog().getWindow().getDecorView()).contains(main.get().getString(R.string.dialog_article_push_title)));
    }

    @Test
    public void theFirstTabShowsTheChosenChannelsAndTheFirstChannelsArticles() throws Exception {
        MainActivity main = HeadlineProgram.start(testServer).get();
        // This article arrives with the first channel's list, so once it shows, both the tabs and
        // the articles are on screen.
        settle(() -> texts(main).contains("新款手机发布会今晚举行"));
        List<String> shown = texts(main);
        assertTrue(shown.containsAll(Arrays.asList("推荐", "科技", "体育", "周末天气晴好适合出游", "家常菜的十种做法")));
        // 财经 is a channel the editor offers but the default choice leaves out, so it must not
        // appear as a tab.
        assertFalse(shown.contains("财经"));
    }

    @Test
    public void theChannelEditorSavesTheChoiceAndTheTabsFollowIt() throws Exception {
        MainActivity main = HeadlineProgram.start(testServer).get();
        // Only the tab strip is read, so article texts elsewhere on the screen cannot match
        // channel names.
        settle(() -> texts(main.findViewById(R.id.tabs)).contains("体育"));
        main.findViewById(R.id.edit_channels).performClick();
        settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.channels) != null);
        Dialog editor = ShadowDialog.getLatestDialog();
        ViewGroup boxes = editor.findViewById(R.id.channels);
        // The editor lists every channel in this order, chosen or not; by this order, box 2 is 体育
        // and box 3 is 财经.
        assertEquals(Arrays.asList("推荐", "科技", "体育", "财经"), texts(boxes));
        ((CheckBox) boxes.getChildAt(2)).setChecked(false);
        ((CheckBox) boxes.getChildAt(3)).setChecked(true);
        // Confirm sends the new choice; the tabs keep the editor's order, so 体育 drops out and 财经
        // comes last.
        editor.findViewById(R.id.confirm).performClick();
        settle(() -> !texts(main.findViewById(R.id.tabs)).contains("体育"));
        assertEquals(Arrays.asList("推荐", "科技", "财经"), texts(main.findViewById(R.id.tabs)));
        // The server kept the choice: the program started again shows it.
        main.finish();
        MainActivity again = HeadlineProgram.start(testServer).get();
        settle(() -> texts(again.findViewById(R.id.tabs)).contains("财经"));
        assertEquals(Arrays.asList("推荐", "科技", "财经"), texts(again.findViewById(R.id.tabs)));
    }

    @Test
    public void aChannelAddedInTheEditorShowsItsOwnArticles() throws Exception {
        MainActivity main = HeadlineProgram.start(testServer).get();
        settle(() -> texts(main.findViewById(R.id.tabs)).contains("体育"));
        // Opening 体育 first puts its articles on screen, so the final check shows that switching to
        // 财经 replaced them.
        find(main.findViewById(R.id.tabs), "体育").performClick();
        settle(() -> texts(main).contains("足球少年的冠军梦"));
        main.findViewById(R.id.edit_channels).performClick();
        settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.channels) != null);
        Dialog editor = ShadowDialog.getLatestDialog();
        ViewGroup boxes = editor.findViewById(R.id.channels);
        ((CheckBox) boxes.getChildAt(2)).setChecked(false);
        ((CheckBox) boxes.getChildAt(3)).setChecked(true);
        editor.findViewById(R.id.confirm).performClick();
        settle(() -> texts(main.findViewById(R.id.tabs)).contains("财经"));
        find(main.findViewById(R.id.tabs), "财经").performClick();
        settle(() -> texts(main).contains("理财入门的三个要点"));
        assertFalse(texts(main).contains("足球少年的冠军梦"));
    }

    @Test
    public void theSearchShowsTheHotKeywordsAndTheArticlesOfATappedKeyword() throws Exception {
        MainActivity main = HeadlineProgram.start(testServer).get();
        main.findViewById(R.id.search).performClick();
        ArticleSearchActivity search = started(ArticleSearchActivity.class).get();
        // The hot keywords are compared as an exact ordered list, so a different order fails the
        // wait.
        settle(() -> texts(search.findViewById(R.id.keywords)).equals(Arrays.asList("手机", "足球", "理财")));
        find(search.findViewById(R.id.keywords), "手机").performClick();
        // Only the results view is read, so the keyword list and other screen text cannot satisfy
        // these checks.
        settle(() -> texts(search.findViewById(R.id.results)).contains("新款手机发布会今晚举行"));
        List<String> shown = texts(search.findViewById(R.id.results));
        assertTrue(shown.contains("如何挑选一台好用的手机"));
        // An article without the tapped keyword must be left out of the results.
        assertFalse(shown.contains("周末天气晴好适合出游"));
    }

    @Test
    public void theHistoryShowsTheArticlesRead() throws Exception {
        testServer.logIn(testServer.server.data.users.get(20001));
        MainActivity main = HeadlineProgram.start(testServer).get();
        // read pauses the page, which reports the read and so puts the article in the history
        // listed next.
        read(main, "周末天气晴好适合出游");
        route(main, NavigationProto.NavigationTarget.histroy);
        HistoryBrowserActivity history = started(HistoryBrowserActivity.class).get();
        settle(() -> texts(history).contains("周末天气晴好适合出游"));
        // An article that was never opened must not be in the history.
        assertFalse(texts(history).contains("新款手机发布会今晚举行"));
    }

    /** Opens 家常菜的十种做法 from the first channel and marks it 收藏; answers its page. */
    private ActivityController<ArticleDetailActivity> markFavourite(MainActivity main) throws InterruptedException {
        settle(() -> texts(main).contains("家常菜的十种做法"));
        tapRow(main, "家常菜的十种做法");
        ActivityController<ArticleDetailActivity> page = started(ArticleDetailActivity.class);
        // The mark is found by its 收藏 text on the page; its selected state is what the page shows
        // as marked.
        View mark = find(page.get().getWindow().getDecorView(), "收藏");
        mark.performClick();
        // The wait ends only when the mark turns selected, which may be after the click returns.
        settle(mark::isSelected);
        // The page is left open and its controller returned, so callers can drive its lifecycle.
        return page;
    }

    @Test
    public void aFavouriteMarkedOnTheArticlePageIsListedInTheFavourites() throws Exception {
        testServer.logIn(testServer.server.data.users.get(20001));
        MainActivity main = HeadlineProgram.start(testServer).get();
        markFavourite(main);
        // The favourites screen is reached through the router, since no entry to it is tapped
        // here.
        route(main, NavigationProto.NavigationTarget.favorite);
        FavoriteActivity favorites = started(FavoriteActivity.class).get();
        settle(() -> texts(favorites).contains("家常菜的十种做法"));
        assertFalse(texts(favorites).contains("周末天气晴好适合出游"));
    }

    @Test
    public void anArticleReopenedShowsItsFavouriteMarked() throws Exception {
        testServer.logIn(testServer.server.data.users.get(20001));
        MainActivity main = HeadlineProgram.start(testServer).get();
        // The first page goes through pause, stop and destroy, so the reopened page cannot reuse
        // its state.
        markFavourite(main).pause().stop().destroy();
        tapRow(main, "家常菜的十种做法");
        ArticleDetailActivity again = started(ArticleDetailActivity.class).get();
        // This is checked right after setup with no wait, so the marked state must already show
        // when the reopened page has resumed.
        assertTrue(find(again.getWindow().getDecorView(), "收藏").isSelected());
    }

    /** The count of rows the screen's list holds. */
    private static int rows(Activity activity) {
        // Counts the adapter's items, including rows not laid out on screen, so paging can be
        // checked without scrolling.
        return ((RecyclerView) activity.findViewById(R.id.recycler)).getAdapter().getItemCount();
    }

    @Test
    public void theHistoryLoadsPageByPageToTheLastRead() throws Exception {
        User user = testServer.server.data.users.get(20001);
        testServer.logIn(user);
        int balance = user.balance;
        // Reads are sent through the presenter directly, with no screen, to fill the history with
        // seven articles.
        ArticleReadPresenter reads = new ArticleReadPresenter(testServer.apiClient, new CountdownHandler(), testServer.cacheStore, testServer.apiService);
        for (int id = 101; id <= 107; id++) {
            reads.readArticle(ArticleModels.TouchEvents.newBuilder().setArticleId(id).build());
        }
        // Each read pays 20, so all seven reads are in once the balance has risen by 7 × 20 = 140.
        settle(() -> user.balance == balance + 7 * 20);
        MainActivity main = HeadlineProgram.start(testServer).get();
        route(main, NavigationProto.NavigationTarget.histroy);
        HistoryBrowserActivity history = started(HistoryBrowserActivity.class).get();
        SmartRefreshLayout pages = history.findViewById(R.id.refresh);
        // The history comes in pages of three: 3 rows, then 6 after one more load, then 7 when the
        // last page holds the one read left.
        settle(() -> rows(history) == 3);
        // autoLoadMore returns true when it starts a load.
        assertTrue(pages.autoLoadMore());
        settle(() -> rows(history) == 6);
        assertTrue(pages.autoLoadMore());
        settle(() -> rows(history) == 7);
    }

    @Test
    public void theFavouritesLoadTheLastPage() throws Exception {
        testServer.logIn(testServer.server.data.users.get(20001));
        // Gets one id per setFavorite answer, whatever the answer's error argument holds.
        List<Integer> marked = new ArrayList<>();
        FavoriteManagerImpl favourites = new FavoriteManagerImpl(testServer.apiClient, new CountdownHandler(), testServer.cacheStore, testServer.appPreferences);
        // Only onFavoriteResult feeds the wait; the other callbacks are left empty.
        favourites.attachView(new BrowseView() {
            @Override
            public void onCollectId(Set<Integer> collectIds) {
            }

            @Override
            public void onFavoriteResult(ArticleModels.Article article, boolean favorite, Exception e) {
                marked.add(article.getId());
            }

            @Override
            public void onCleanBrowse(Exception e) {
            }
        });
        // Articles 101 to 104 are marked with no screen, each built with only its id.
        for (int id = 101; id <= 104; id++) {
            favourites.setFavorite(ArticleModels.Article.newBuilder().setId(id).build(), true);
        }
        // Four answers mean all four marks are in before the favourites screen asks for them.
        settle(() -> marked.size() == 4);
        MainActivity main = HeadlineProgram.start(testServer).get();
        route(main, NavigationProto.NavigationTarget.favorite);
        FavoriteActivity favorites = started(FavoriteActivity.class).get();
        // a page of three, then the end line
        settle(() -> rows(favorites) == 3 + 1);
        assertTrue(((SmartRefreshLayout) favorites.findViewById(R.id.refresh)).autoLoadMore());
        // The second page holds the one favourite left, 4 rows in all, still followed by the end
        // line.
        settle(() -> rows(favorites) == 4 + 1);
    }

    @Test
    public void aPullBringsTheUnsentArticlesAboveTheLastReadRowWhoseTapPullsAgain() throws Exception {
        MainActivity main = HeadlineProgram.start(testServer).get();
        settle(() -> texts(main).contains("家常菜的十种做法"));
        View list = find(main.getWindow().getDecorView(), "家常菜的十种做法");
        // Climbs from a row of the first channel to the refresh layout that wraps its list.
        while (!(list instanceof SmartRefreshLayout)) {
            list = (View) list.getParent();
        }
        ((SmartRefreshLayout) list).autoRefresh();
        settle(() -> texts(main).contains("足球联赛第十轮战报"));
        RecyclerView rows = first(list, RecyclerView.class);
        // Scrolling to position 3 brings the last-read row below the new articles into view, since
        // texts only sees rows the RecyclerView has laid out.
        rows.scrollToPosition(3);
        settle(() -> texts(main).contains("上次看到这里，点击刷新"));
        // Tapping the last-read row pulls again, which brings one more article.
        find(main.getWindow().getDecorView(), "上次看到这里，点击刷新").performClick();
        settle(() -> texts(main).contains("老街里的手工面馆"));
    }
}
