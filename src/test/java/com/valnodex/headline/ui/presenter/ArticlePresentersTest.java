/*
 * Drives the article presenters against the local test server: channel lists, the channel choice,
 * detail and reading rewards, route tips, search, favourites and reading history. Presenters that
 * store articles use a Room database kept in memory. As in the account tests, one Screen
 * implements every view and files each callback's result under a key; await waits for a key and
 * then removes it, and titles turns an article-list result into its titles. Some outcomes have no
 * callback, so the tests watch ShadowLog entries or the CountdownHandler's queued messages
 * instead. The database is closed after each test.
 */
package com.valnodex.headline.ui.presenter;

import static com.elvetor.module.testing.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.arch.persistence.room.Room;
import android.os.Looper;

import com.valnodex.headline.data.dao.HLDatabase;
import com.valnodex.headline.data.proto.ArticleModels;
import com.valnodex.headline.data.proto.NavigationProto;
import com.valnodex.headline.error.ServerException;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.testing.HeadlineTestServer;
import com.valnodex.headline.ui.callback.ArticleDetailView;
import com.valnodex.headline.ui.callback.ArticleReadView;
import com.valnodex.headline.ui.callback.BrowseView;
import com.valnodex.headline.ui.callback.CategoryView;
import com.valnodex.headline.ui.callback.CleanBrowseListener;
import com.valnodex.headline.ui.callback.EventHandler;
import com.valnodex.headline.ui.callback.FavoriteActionListener;
import com.valnodex.headline.ui.callback.SearchView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import headlineserver.User;

/** The article presenters (channels, lists, detail, reading, search, favourites, history) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ArticlePresentersTest {

    @Rule
    public HeadlineTestServer testServer = new HeadlineTestServer();

    /**
     * Kept in memory, so each test starts with no articles. allowMainThreadQueries lets the test
     * call articleDao directly on its own thread.
     */
    private final HLDatabase database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), HLDatabase.class)
            .allowMainThreadQueries().build();

    @After
    public void closeDatabase() {
        database.close();
    }

    /** A screen of each kind: it keeps what each callback got, the error if there was one. */
    private static class Screen implements EventHandler, CategoryView, ArticleDetailView, ArticleReadView, SearchView,
            BrowseView, CleanBrowseListener, FavoriteActionListener {
        /**
         * Results are chosen in got so that no null value reaches this map.
         */
        final Map<String, Object> results = new ConcurrentHashMap<>();
        /**
         * The load type of the latest onArticlesLoaded call, overwritten on each call; tests read
         * it right after titles("articles").
         */
        ArticleModels.ArticleListRequest.LoadType mode;

        private void got(String callback, Object result, Exception e) {
            // The error comes first, then the result, then "ok". For example, a list with no error
            // stores the list, an empty list stays an empty list, and both null stores "ok".
            results.put(callback, e != null ? e : result != null ? result : "ok");
        }

        /** What the callback got, waited for and then forgotten. */
        Object await(String callback) throws InterruptedException {
            settle(() -> results.containsKey(callback));
            return results.remove(callback);
        }

        /** The titles of the articles the callback got. */
        List<String> titles(String callback) throws InterruptedException {
            List<String> titles = new ArrayList<>();
            // If the callback stored an exception, this cast throws ClassCastException, so a
            // failed load fails the test at this point.
            for (Object article : (List<?>) await(callback)) {
                titles.add(((ArticleModels.Article) article).getTitle());
            }
            return titles;
        }

        @Override public void onArticlesLoaded(ArticleModels.ArticleListRequest.LoadType mode, List<ArticleModels.Article> articles, Exception e) {
            this.mode = mode;
            got("articles", articles, e);
        }
        @Override public void onCategoriesLoaded(List<ArticleModels.ArticleListOptions> categories, Exception e) { got("categories", categories, e); }
        @Override public void onSuccess(ArticleModels.Article article, Exception e) { got("detail", article, e); }
        /**
         * The code is not kept and the error is always null, so a null response is filed as "ok".
         */
        @Override public void onReadArticle(int code, ArticleModels.ReadArticleResponse response) { got("read", response, null); }
        @Override public void onWelfare(NavigationProto.WelfareResponse pageTips) { got("tips", pageTips, null); }
        @Override public void onKeywordsLoaded(List<String> keywords, Exception e) { got("hot", keywords, e); }
        @Override public void onKeywordsSearched(List<String> keywords, Exception e) { got("keywords", keywords, e); }
        @Override public void onArticlesSearched(List<ArticleModels.Article> articles, Exception e) { got("found", articles, e); }
        @Override public void onMoreArticlesLoaded(List<ArticleModels.Article> articles, Exception e) { got("foundMore", articles, e); }
        @Override public void onCollectId(Set<Integer> collectIds) { got("ids", collectIds, null); }
        /**
         * The article, not the favourite flag, is stored, so tests check which article the call
         * was about.
         */
        @Override public void onFavoriteResult(ArticleModels.Article article, boolean favorite, Exception e) { got("favorite", article, e); }
        @Override public void onCleanBrowse(Exception e) { got("clean", null, e); }
        @Override public void onLoadBrowse(List<ArticleModels.Article> articles, Exception e) { got("history", articles, e); }
        @Override public void onListLoaded(List<ArticleModels.Article> articles, Exception e) { got("favorites", articles, e); }
        @Override public void onMoreLoaded(List<ArticleModels.Article> articles, Exception e) { got("moreFavorites", articles, e); }
    }

    private final Screen screen = new Screen();

    /**
     * A touch event of type read for one article id, which ArticleReadPresenter reports to the
     * server.
     */
    private static ArticleModels.TouchEvents read(int articleId) {
        return ArticleModels.TouchEvents.newBuilder().setEvent(ArticleModels.TouchEvents.Event.read).setArticleId(articleId).build();
    }

    private static ArticleModels.Article article(int id) {
        return ArticleModels.Article.newBuilder().setId(id).build();
    }

    /** How many answers to the reading report the presenter has logged. */
    private static long readAnswers() {
        // A repeated read gets a logged answer but no read callback, so the logged answers under
        // the presenter's tag are counted instead.
        return ShadowLog.getLogsForTag(ArticleReadPresenter.class.getSimpleName()).stream()
                .filter(log -> log.msg.startsWith("on read article action response")).count();
    }

    private ArticleReadPresenter reader() {
        ArticleReadPresenter presenter = new ArticleReadPresenter(testServer.apiClient, new CountdownHandler(), testServer.cacheStore, testServer.apiService);
        presenter.attachView(screen);
        return presenter;
    }

    @Test
    public void aChannelPagesThroughItsArticlesAndARefreshStartsAgain() throws Exception {
        ArticleListPresenter presenter = new ArticleListPresenter(testServer.apiClient, new CountdownHandler(), database);
        // A page size of 3 splits the channel's seven articles into pages of 3, 3 and 1.
        presenter.attachView(screen, ArticleModels.ArticleListOptions.newBuilder().setTitle("推荐").setPageSize(3).build());

        presenter.loadFirstPage();
        assertEquals(Arrays.asList("新款手机发布会今晚举行", "周末天气晴好适合出游", "家常菜的十种做法"), screen.titles("articles"));
        // The first page is loaded with the init type; the following pages use normal.
        assertEquals(ArticleModels.ArticleListRequest.LoadType.init, screen.mode);
        presenter.loadNextPage();
        assertEquals(Arrays.asList("足球联赛第十轮战报", "如何挑选一台好用的手机", "春季养生小常识"), screen.titles("articles"));
        assertEquals(ArticleModels.ArticleListRequest.LoadType.normal, screen.mode);
        presenter.loadMore();
        // The last page holds the one remaining article, after which isLoadCompleted reports the
        // list as finished.
        assertEquals(Arrays.asList("老街里的手工面馆"), screen.titles("articles"));
        assertTrue(presenter.isLoadCompleted());

        // A refresh starts again from the first page with the init type, and isLastPage is false
        // again.
        presenter.refresh();
        assertEquals(Arrays.asList("新款手机发布会今晚举行", "周末天气晴好适合出游", "家常菜的十种做法"), screen.titles("articles"));
        assertEquals(ArticleModels.ArticleListRequest.LoadType.init, screen.mode);
        assertFalse(presenter.isLastPage());
        // findById finds article 107 in the database after loading, and only listing it leaves it
        // unread.
        assertFalse(database.articleDao().findById(107).isRead());
    }

    @Test
    public void aSavedChannelChoiceComesBack() throws Exception {
        testServer.logIn(testServer.server.data.users.get(20001));
        CountdownHandler handler = new CountdownHandler();
        CategoryPresenter presenter = new CategoryPresenter(testServer.apiClient, handler, testServer.cacheStore);
        presenter.attachView(screen);
        // Before any save, the test expects the three channels listed below to be the selected
        // ones.
        presenter.loadCategories(ArticleModels.ArticleListOptions.ArticleType.normal);
        assertEquals(Arrays.asList("推荐", "科技", "体育"), selected(screen.await("categories")));

        // A refused choice (no channel) queues a retry (message 2); the good save meanwhile leaves
        // nothing for it to send.
        presenter.saveCategories(ArticleModels.ArticleListOptions.ArticleType.normal, new ArrayList<>());
        // Waiting for the queued retry before the good save fixes the order of the two calls.
        settle(() -> handler.hasMessages(2));
        presenter.saveCategories(ArticleModels.ArticleListOptions.ArticleType.normal, Arrays.asList("科技", "财经"));
        // A successful save has no callback, so the presenter's log line is watched instead.
        settle(() -> ShadowLog.getLogsForTag(CategoryPresenter.class.getSimpleName()).stream().anyMatch(log -> log.msg.equals("save cate success")));
        // Seven seconds of main-looper time let the delayed retry run. If it sent the empty choice
        // again, the load below would no longer return the two saved channels.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        presenter.loadCategories(ArticleModels.ArticleListOptions.ArticleType.normal);
        assertEquals(Arrays.asList("科技", "财经"), selected(screen.await("categories")));
    }

    /**
     * Keeps, in list order, the titles of the entries marked selected.
     */
    private static List<String> selected(Object categories) {
        List<String> titles = new ArrayList<>();
        for (Object category : (List<?>) categories) {
            if (((ArticleModels.ArticleListOptions) category).getSelected()) {
                titles.add(((ArticleModels.ArticleListOptions) category).getTitle());
            }
        }
        return titles;
    }

    @Test
    public void anArticleReadPaysItsRewardOnce() throws Exception {
        User user = testServer.server.data.users.get(20001);
        testServer.logIn(user);
        ArticleDetailPresenter detail = new ArticleDetailPresenter(testServer.apiClient, new CountdownHandler());
        detail.attachView(screen);
        // Article 101 exists on the server and 999 does not; the test expects code -3001 for the
        // missing one.
        detail.loadDetail(101);
        assertEquals("新款手机发布会今晚举行", ((ArticleModels.Article) screen.await("detail")).getTitle());
        detail.loadDetail(999);
        assertEquals(-3001, ((ServerException) screen.await("detail")).getCode());

        ArticleReadPresenter reader = reader();
        // Each paid read adds 20 to the server balance: 1270 after article 101, unchanged on the
        // repeat, then 1290 after 102.
        reader.readArticle(read(101));
        assertEquals(20, ((ArticleModels.ReadArticleResponse) screen.await("read")).getCoin());
        assertEquals(1270, user.balance);
        // The cached login user is expected to show the 20 coins from the reading reply.
        assertEquals(20, testServer.cacheStore.getLoginUser().getCoin());

        reader.readArticle(read(101));
        // The second report gets an answer but no read callback; waiting for two logged answers
        // means the check below runs only after that answer has arrived.
        settle(() -> readAnswers() == 2);
        assertFalse(screen.results.containsKey("read"));
        assertEquals(1270, user.balance);

        reader.readArticle(read(102));
        assertEquals(20, ((ArticleModels.ReadArticleResponse) screen.await("read")).getCoin());
        assertEquals(1290, user.balance);
    }

    @Test
    public void aRoutesPageTipsComeBack() throws Exception {
        ArticleReadPresenter reader = reader();
        // Asks for the tips of the route named articleDetail; the reply is expected to carry
        // welfare 1 and popup 2.
        reader.loadRouteExtra("articleDetail");
        NavigationProto.WelfareResponse tips = (NavigationProto.WelfareResponse) screen.await("tips");
        assertEquals(1, tips.getWelfare().getId());
        assertEquals(2, tips.getPopup().getId());
    }

    @Test
    public void aKeywordFindsJustTheMatchingTitlesPageByPage() throws Exception {
        SearchPresenter presenter = new SearchPresenter(testServer.apiClient, new CountdownHandler(), database);
        presenter.attachView(screen);
        presenter.requestKeywords();
        // The hot keywords come back in the server's order.
        assertEquals(Arrays.asList("手机", "足球", "理财"), screen.await("hot"));
        presenter.searchKeywords("手机");
        // Suggestions for the typed text come back with the text itself first.
        assertEquals(Arrays.asList("手机", "手机评测", "手机发布会"), screen.await("keywords"));

        presenter.search("手机");
        assertEquals(Arrays.asList("新款手机发布会今晚举行", "如何挑选一台好用的手机"), screen.titles("found"));
        // Two matches fill less than a page, so hasNoMore is already true after the first search.
        assertTrue(presenter.hasNoMore());

        presenter.search("的");
        // A broader term finds six titles: the first three here, the rest through loadMore under
        // its own key, foundMore.
        assertEquals(Arrays.asList("家常菜的十种做法", "如何挑选一台好用的手机", "老街里的手工面馆"), screen.titles("found"));
        presenter.loadMore();
        assertEquals(Arrays.asList("芯片产业的新进展", "足球少年的冠军梦", "理财入门的三个要点"), screen.titles("foundMore"));
        assertTrue(presenter.hasNoMore());
    }

    @Test
    public void aFavouriteIsListedUntilRemoved() throws Exception {
        testServer.logIn(testServer.server.data.users.get(20001));
        FavoriteManagerImpl manager = new FavoriteManagerImpl(testServer.apiClient, new CountdownHandler(), testServer.cacheStore, testServer.appPreferences);
        manager.attachView(screen);
        FavoritePresenterImpl articles = new FavoritePresenterImpl(testServer.apiClient, new CountdownHandler(), database);
        articles.attachView(screen);
        articles.setFilter(ArticleModels.ArticleListRequest.GetType.favorite, ArticleModels.Article.ArticleKind.article);

        manager.setFavorite(article(102), true);
        assertEquals(102, ((ArticleModels.Article) screen.await("favorite")).getId());
        assertTrue(testServer.cacheStore.getCollectionIds(0).contains(102));
        // 501 is also made a favourite, but the list below has one title; the filter set to kind
        // article is expected to leave 501 out.
        manager.setFavorite(article(501), true);
        screen.await("favorite");
        articles.refresh();
        assertEquals(Arrays.asList("周末天气晴好适合出游"), screen.titles("favorites"));

        // Removing the favourite also drops 102 from the cached collection ids, and the next
        // refresh lists nothing.
        manager.setFavorite(article(102), false);
        screen.await("favorite");
        assertFalse(testServer.cacheStore.getCollectionIds(0).contains(102));
        articles.refresh();
        assertEquals(new ArrayList<String>(), screen.titles("favorites"));
    }

    @Test
    public void theHistoryKeepsWhatWasReadUntilCleared() throws Exception {
        testServer.logIn(testServer.server.data.users.get(20001));
        ArticleReadPresenter reader = reader();
        // Each read is awaited before the next one, so the server records them one after the
        // other.
        reader.readArticle(read(103));
        screen.await("read");
        reader.readArticle(read(201));
        screen.await("read");

        HomeContractImpl history = new HomeContractImpl(testServer.apiClient, new CountdownHandler(), database);
        history.attachView(screen);
        history.loadData();
        // The history lists the two articles just read, as the server returns them.
        assertEquals(Arrays.asList("芯片产业的新进展", "家常菜的十种做法"), screen.titles("history"));
        // Reading also marks the article as read in the local database.
        assertTrue(database.articleDao().findById(103).isRead());

        FavoriteManagerImpl manager = new FavoriteManagerImpl(testServer.apiClient, new CountdownHandler(), testServer.cacheStore, testServer.appPreferences);
        manager.attachView(screen);
        // Clearing goes through the favourite manager, not the history presenter; afterwards a
        // reload of the history is empty.
        manager.clean();
        assertEquals("ok", screen.await("clean"));
        history.loadData();
        assertEquals(new ArrayList<String>(), screen.titles("history"));
    }
}
