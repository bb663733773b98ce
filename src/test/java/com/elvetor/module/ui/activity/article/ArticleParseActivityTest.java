/*
 * Drives the screen that adds articles by link, against the stub server. A link reaches it in one
 * of two ways: a clipboard paste, checked against a list of allowed hosts and for duplicates, or
 * the upload button of the in-app browser opened from the header's site links. That browser
 * returns RESULT_OK, and handing the result back makes the list reload. open waits out the
 * screen's delayed first refresh, and titles reads the rows on screen. The list is paged twenty at
 * a time.
 */
package com.elvetor.module.ui.activity.article;

import static com.elvetor.module.testing.Screens.settle;
import static com.elvetor.module.ui.activity.article.Articles.answer;
import static com.elvetor.module.ui.activity.article.Articles.loggedIn;
import static com.elvetor.module.ui.activity.article.Articles.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.elvetor.module.base.UserSession;
import com.elvetor.module.net.api.ArticleApi;
import com.elvetor.module.testing.Screens;
import com.elvetor.module.testing.TestServer;
import com.elvetor.ycb.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import stubserver.User;

@RunWith(RobolectricTestRunner.class)
public class ArticleParseActivityTest {

    /**
     * An article link on a listed host. The tests expect the row title to be the link itself.
     */
    private static final String ARTICLE = "https://mp.weixin.qq.com/s/Kx7aQ2";

    @Rule
    public TestServer testServer = new TestServer();

    @Test
    public void aPastedLinkAppearsInTheListAndTheSameLinkAgainIsAlreadyAdded() throws Exception {
        loggedIn(testServer.server);
        ArticleParseActivity screen = open();
        assertEquals(0, titles(screen).size());

        // The surrounding spaces and newline are dropped, so exactly one row with the bare link
        // appears.
        paste(screen, "  " + ARTICLE + "\n");
        settle(() -> titles(screen).size() == 1);
        assertEquals(Arrays.asList(ARTICLE), titles(screen));

        // Pasting the same link again only shows the already-added toast, and the list keeps its
        // one row.
        paste(screen, ARTICLE);
        settle(() -> "这篇文章已经添加过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList(ARTICLE), titles(screen));
    }

    @Test
    public void aLinkFromAnUnlistedHostOrNoLinkAtAllIsRefused() throws Exception {
        loggedIn(testServer.server);
        ArticleParseActivity screen = open();

        // The host must be a listed one, not merely hold its name.
        paste(screen, "https://mp.weixin.qq.com.example.org/s/Kx7aQ2");
        settle(() -> "暂不支持该网站的文章，请从支持的网站复制链接".equals(ShadowToast.getTextOfLatestToast()));
        // A clip holding only a space has no link and is refused at once with the no-link text.
        paste(screen, " ");
        assertEquals(screen.getString(R.string.article_public_paste_no_link), ShadowToast.getTextOfLatestToast());
        assertEquals(0, titles(screen).size());
    }

    @Test
    public void theUploadButtonOfASupportedSiteAddsThePageShownAndTheListReloads() throws Exception {
        loggedIn(testServer.server);
        ArticleParseActivity screen = open();
        // The list's first child is the header, whose link layout holds one view per supported
        // site. The first one is the WeChat entry.
        View link = ((ViewGroup) screen.mArticleList.getChildAt(0).findViewById(R.id.parse_link_layout)).getChildAt(0);
        assertEquals("微信公众号文章", ((TextView) link).getText().toString());
        tap(link);

        ArticleParseBrowserActivity browser = Screens.started(ArticleParseBrowserActivity.class);
        assertEquals("https://weixin.sogou.com/", shadowOf(browser.mBrowser).getLastLoadedUrl());
        // The browser is started on the site's search page and is handed the allowed hosts as a
        // string list.
        assertEquals(Arrays.asList("mp.weixin.qq.com", "toutiao.com"), browser.getIntent().getStringArrayListExtra("host"));
        WebViewClient client = shadowOf(browser.mBrowser).getWebViewClient();
        client.onPageFinished(browser.mBrowser, "https://weixin.sogou.com/");
        // On the search page, whose host is not listed, the upload button stays hidden. It appears
        // once an article page on a listed host has finished.
        assertEquals(View.GONE, browser.mParseUploadBtn.getVisibility());
        client.onPageStarted(browser.mBrowser, ARTICLE, null);
        client.onPageFinished(browser.mBrowser, ARTICLE);
        assertEquals(View.VISIBLE, browser.mParseUploadBtn.getVisibility());

        tap(browser.mParseUploadBtn);
        settle(() -> browser.getString(R.string.article_public_add_link_success).equals(ShadowToast.getTextOfLatestToast()));
        // A second upload of the same page is refused as added already; the page still reports an addition.
        tap(browser.mParseUploadBtn);
        settle(() -> "这篇文章已经添加过了".equals(ShadowToast.getTextOfLatestToast()));
        // Backing out after a successful addition finishes the browser with RESULT_OK.
        tap(browser.findViewById(R.id.action_head_back_text));
        assertTrue(browser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(browser).getResultCode());

        // The browser's result is handed to the list screen by hand, and the screen answers it by
        // reloading the list.
        shadowOf(screen).receiveResult(browser.getIntent(), Activity.RESULT_OK, null);
        settle(() -> titles(screen).size() == 1);
        assertEquals(Arrays.asList(ARTICLE), titles(screen));
    }

    @Test
    public void aSupportedSiteOffersTheUploadOnItsFirstPage() throws Exception {
        loggedIn(testServer.server);
        ArticleParseActivity screen = open();
        tap(((ViewGroup) screen.mArticleList.getChildAt(0).findViewById(R.id.parse_link_layout)).getChildAt(1));
        ArticleParseBrowserActivity browser = Screens.started(ArticleParseBrowserActivity.class);
        WebViewClient client = shadowOf(browser.mBrowser).getWebViewClient();
        // m.toutiao.com falls under the listed toutiao.com, so the button shows even on the site's
        // home page.
        client.onPageStarted(browser.mBrowser, "https://m.toutiao.com/", null);
        client.onPageFinished(browser.mBrowser, "https://m.toutiao.com/");
        assertEquals(View.VISIBLE, browser.mParseUploadBtn.getVisibility());
    }

    @Test
    public void theListPagesThroughTheUsersArticlesTwentyAtATime() throws Exception {
        User user = loggedIn(testServer.server);
        String token = UserSession.getInstance().getToken();
        // Adds 25 articles through the API, each waited for by answer before the next.
        for (int i = 1; i <= 25; i++) {
            String link = "https://www.toutiao.com/a" + i;
            answer(callback -> new ArticleApi().addArticle(user.uid, token, link, callback));
        }
        ArticleParseActivity screen = open();
        RecyclerView list = screen.mArticleList;
        // The header, the first page and the loading row.
        assertEquals(22, list.getAdapter().getItemCount());

        // Scrolling to the loading row fetches the next page: 1 header + 25 articles = 26, with no
        // loading row after the last page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle(() -> list.getAdapter().getItemCount() == 26);
        list.scrollToPosition(25);
        // Waits once so the scroll's layout runs before the titles are read.
        settle(() -> true);
        // The first added link shows last, so the list runs newest first.
        assertEquals("https://www.toutiao.com/a1", titles(screen).get(titles(screen).size() - 1));
    }

    /** Opens the screen as the home tab does, and lets its first refresh (due after 100 ms) end. */
    private static ArticleParseActivity open() throws InterruptedException {
        ArticleParseActivity screen = Screens.open(ArticleParseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ArticleParseActivity.class));
        // Moves the clock past the 100 ms delay so the first refresh starts, then waits for it to
        // end.
        ShadowSystemClock.advanceBy(Duration.ofMillis(100));
        settle(() -> !screen.mPullRefreshLayout.isRefreshing());
        return screen;
    }

    private static void paste(ArticleParseActivity screen, String text) throws InterruptedException {
        // Puts the text on the clipboard and taps the paste button, which reads it from there.
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", text));
        tap(screen.findViewById(R.id.paste_btn));
    }

    /** The titles of the article rows on screen, top down. */
    private static List<String> titles(ArticleParseActivity screen) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < screen.mArticleList.getChildCount(); i++) {
            TextView title = (TextView) screen.mArticleList.getChildAt(i).findViewById(R.id.parse_article_title_tv);
            // Rows without a title view, such as the header and the loading row, are skipped.
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }
}
