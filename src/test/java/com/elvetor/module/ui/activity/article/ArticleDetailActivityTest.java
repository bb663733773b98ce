/*
 * Covers the article detail screen: favouriting an article opened from the home tab, the reading
 * reward, and the login rules for favourites. Steps go through the Articles helpers (log in, show
 * the tab, tap, open) and wait with settle on state in the stub server or the local
 * ArticleFavStore. Activities are built with ActivityController so each test can pause, stop and
 * destroy them at the point where that triggers saving or paying.
 */
package com.elvetor.module.ui.activity.article;

import static com.elvetor.module.testing.Screens.settle;
import static com.elvetor.module.testing.Screens.started;
import static com.elvetor.module.ui.activity.article.Articles.article;
import static com.elvetor.module.ui.activity.article.Articles.loggedIn;
import static com.elvetor.module.ui.activity.article.Articles.open;
import static com.elvetor.module.ui.activity.article.Articles.page;
import static com.elvetor.module.ui.activity.article.Articles.showTab;
import static com.elvetor.module.ui.activity.article.Articles.tap;
import static com.elvetor.module.ui.activity.article.Articles.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elvetor.module.data.protobuf.article.PBArticle;
import com.elvetor.module.db.dao.ArticleFavStore;
import com.elvetor.module.testing.TestServer;
import com.elvetor.module.ui.dialog.ArticleReadFinishDialog;
import com.elvetor.module.ui.fragment.HomeArticleFragment;
import com.elvetor.ycb.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import stubserver.User;

@RunWith(RobolectricTestRunner.class)
public class ArticleDetailActivityTest {

    @Rule
    public TestServer testServer = new TestServer();

    @Test
    public void anArticleFromTheTabIsKeptAsFavouriteAndListedThereUntilRemoved() throws Exception {
        // Logs a stub user in and returns it, so the test can later read the uid and balance the
        // stub server keeps.
        User user = loggedIn(testServer.server);
        HomeArticleFragment tab = new HomeArticleFragment();
        showTab(tab);
        // Waits for the first page of the tab to hold more than two rows, so position 2 exists.
        settle(() -> page(tab, 0) != null && page(tab, 0).getAdapter().getItemCount() > 2);
        RecyclerView list = page(tab, 0);
        String title = title(list, 2);
        tap(list.findViewHolderForAdapterPosition(2).itemView);

        ArticleDetailActivity detail = started(ArticleDetailActivity.class);
        assertEquals(title, detail.mArticleTitleTv.getText().toString());
        // The row at position 2 is expected to be article 102, whose body loads from the stub
        // server's HtmlPage path.
        assertEquals(testServer.server.url() + "HtmlPage/102.html?from=appshow", shadowOf(detail.mContentWv).getLastLoadedUrl());
        tap(detail.mCollectionBtn);
        // Favourites are stored locally under the user's uid and the article id.
        settle(() -> new ArticleFavStore().find(user.uid, 102) != null);
        assertEquals(R.mipmap.icon_collect_star_pressed, shadowOf(detail.mCollectionBtn.getDrawable()).getCreatedFromResId());

        ActivityController<ArticleFavActivity> favourites = Robolectric.buildActivity(ArticleFavActivity.class).setup();
        RecyclerView favList = favourites.get().mFavList;
        settle(() -> favList.getAdapter().getItemCount() == 1);
        assertEquals(title, title(favList, 0));

        favourites.get().onContextItemSelected(new RoboMenuItem(0));
        settle(() -> favList.getAdapter().getItemCount() == 0);
        assertNull(new ArticleFavStore().find(user.uid, 102));
        // The screen is destroyed and rebuilt so the empty state comes from a fresh load, not from
        // the old adapter.
        favourites.pause().stop().destroy();
        favourites = Robolectric.buildActivity(ArticleFavActivity.class).setup();
        ArticleFavActivity reopened = favourites.get();
        settle(() -> reopened.mLoadDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(reopened.getString(R.string.fav_get_data_empty), reopened.mLoadDataTv.getText().toString());
    }

    @Test
    public void readingToTheEndPaysTheReaderOnceAndAReadThatStopsShortPaysNothing() throws Exception {
        User user = loggedIn(testServer.server);
        float balance = user.balance;
        PBArticle article = article(301);

        ActivityController<ArticleDetailActivity> read = readToTheEnd(article);
        // Scrolling to the end queues the read-finished dialog.
        Intent finished = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ArticleReadFinishDialog.class.getName(), finished.getComponent().getClassName());
        read.pause().stop().destroy();
        // The reward is checked only after the page is destroyed, by waiting for the stub user's
        // balance to rise and then expecting exactly 0.1 more.
        settle(() -> user.balance > balance);
        assertEquals(balance + 0.1f, user.balance, 0.001f);

        // A second full read of the same article, and a read of article 302 closed without
        // scrolling, must both leave the balance unchanged.
        readToTheEnd(article).pause().stop().destroy();
        ActivityController<ArticleDetailActivity> stopped = Robolectric.buildActivity(ArticleDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class)
                        .putExtra(ArticleDetailActivity.ARTICLE_DATA_EXTRA, article(302))).setup();
        stopped.pause().stop().destroy();
        // Gives any late payment time to reach the stub server before the unchanged balance is
        // asserted.
        Thread.sleep(500);
        assertEquals(balance + 0.1f, user.balance, 0.001f);
    }

    @Test
    public void aFavouriteNeedsALoginAndAnExpiredSessionLeavesTheStarOff() throws Exception {
        ArticleDetailActivity detail = open(article(201));
        tap(detail.mCollectionBtn);
        // Without a session the tap only shows the login tip.
        assertEquals(detail.getString(R.string.collection_not_login_tips), ShadowToast.getTextOfLatestToast());

        User user = loggedIn(testServer.server);
        // Ending the session on the stub server leaves the local token stale, so the next tap
        // fails with the token-timeout toast and stores nothing.
        testServer.server.data.logoutEverywhere(user);
        tap(detail.mCollectionBtn);
        settle(() -> detail.getString(R.string.user_token_timeout).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.mipmap.icon_collect_star_normal, shadowOf(detail.mCollectionBtn.getDrawable()).getCreatedFromResId());
        assertNull(new ArticleFavStore().find(user.uid, 201));
    }

    private static ActivityController<ArticleDetailActivity> readToTheEnd(PBArticle article) {
        // Builds the screen with the article extra, then scrolls 2000 pixels down to reach the end
        // of the page. The controller is returned so the caller decides when to destroy it.
        ActivityController<ArticleDetailActivity> page = Robolectric.buildActivity(ArticleDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class)
                        .putExtra(ArticleDetailActivity.ARTICLE_DATA_EXTRA, article)).setup();
        page.get().mContentWv.scrollTo(0, 2000);
        return page;
    }
}
