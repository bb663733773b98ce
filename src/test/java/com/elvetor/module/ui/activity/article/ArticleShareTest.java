/*
 * Exercises the article page's share actions under Robolectric, with the stub server and the
 * `shares` list of UMShareAPI, which collects the ShareAction made by each share. Expected links
 * come from the server through the app's own short-URL call for article 202, given the reader's
 * uid and a target number. As the tests pair them, 1, 2, 4, 8 and 16 stand for moments, WeChat,
 * QQ, Qzone and Weibo, and 0 stands for a copied link. Helpers log a reader in, mark apps
 * installed, pick the share mode through ShareSettingActivity, and open the "more" sheet. The mode
 * saved in UserSession decides whether a share goes through the share API, a browser intent or a
 * direct send intent.
 */
package com.elvetor.module.ui.activity.article;

import static com.elvetor.module.testing.Screens.settle;
import static com.elvetor.module.ui.activity.article.Articles.answer;
import static com.elvetor.module.ui.activity.article.Articles.article;
import static com.elvetor.module.ui.activity.article.Articles.loggedIn;
import static com.elvetor.module.ui.activity.article.Articles.open;
import static com.elvetor.module.ui.activity.article.Articles.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elvetor.module.base.UserSession;
import com.elvetor.module.data.protobuf.article.PBArticle;
import com.elvetor.module.data.protobuf.article.PBArticleSharedShortURL;
import com.elvetor.module.net.api.ArticleApi;
import com.elvetor.module.receiver.DownloadReceiver;
import com.elvetor.module.testing.TestServer;
import com.elvetor.module.ui.activity.user.LoginActivity;
import com.elvetor.ycb.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.User;

@RunWith(RobolectricTestRunner.class)
public class ArticleShareTest {
    /**
     * These package names are registered by installed() and then checked against the package of
     * the intents the page starts.
     */
    private static final String WECHAT = "com.tencent.mm";
    private static final String UC_BROWSER = "com.UCMobile";

    @Rule
    public TestServer testServer = new TestServer();

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The field keeps a reference to the API's list; noSharesYet clears it before each test so
     * that share indexes count from 0.
     */
    private final List<ShareAction> shares = UMShareAPI.get(app).shares;

    @Before
    public void noSharesYet() {
        shares.clear();
    }

    @Test
    public void eachTargetOfTheArticlePageSharesTheArticleWithTheServersShortLinkForIt() throws Exception {
        // Logging in first means every expected link carries this reader's uid rather than 0.
        User user = loggedIn(testServer.server);
        PBArticle article = article(202);
        ArticleDetailActivity detail = open(article);

        // Moments and WeChat have their own buttons, while the other targets are reached through
        // the share sheet.
        tap(detail.findViewById(R.id.circle_share_btn));
        settle(() -> shares.size() == 1);
        assertShared(0, SHARE_MEDIA.WEIXIN_CIRCLE, article, shortUrl(user.uid, 1));
        tap(detail.findViewById(R.id.wechat_share_btn));
        settle(() -> shares.size() == 2);
        assertShared(1, SHARE_MEDIA.WEIXIN, article, shortUrl(user.uid, 2));
        pick(detail, R.id.share_target_qq);
        settle(() -> shares.size() == 3);
        assertShared(2, SHARE_MEDIA.QQ, article, shortUrl(user.uid, 4));
        pick(detail, R.id.share_target_qzone);
        settle(() -> shares.size() == 4);
        assertShared(3, SHARE_MEDIA.QZONE, article, shortUrl(user.uid, 8));

        // Weibo opens an editor dialog tagged "sina_share" instead of sharing at once, so the
        // share exists only after confirm.
        pick(detail, R.id.share_target_weibo);
        settle(() -> detail.getSupportFragmentManager().findFragmentByTag("sina_share") != null);
        View editor = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("sina_share")).getView();
        ((EditText) editor.findViewById(R.id.comment_content_edit)).setText("值得一看");
        tap(editor.findViewById(R.id.confirm_btn));
        assertEquals(SHARE_MEDIA.SINA, shares.get(4).getPlatform());
        // The shared text is the typed comment followed by the title in 【】 brackets.
        assertEquals("值得一看【" + article.title + "】", shares.get(4).getText());
        assertEquals(shortUrl(user.uid, 16), shares.get(4).getMedia().toUrl());

        // Copying the link makes no ShareAction; it only puts the target-0 link on the clipboard.
        pick(detail, R.id.share_target_copy_link);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        settle(() -> clipboard.hasPrimaryClip());
        assertEquals(shortUrl(user.uid, 0), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theModeChosenInTheShareSettingsDecidesHowTheNextShareGoes() throws Exception {
        User user = loggedIn(testServer.server);
        // Both apps are installed so that the browser and send intents can be aimed at them.
        installed(WECHAT);
        installed(UC_BROWSER);
        // The browser mode is stored as share type 1.
        choose(R.id.browser_share_lo);
        assertEquals(1, UserSession.getInstance().getShareType());
        PBArticle article = article(202);
        ArticleDetailActivity detail = open(article);

        tap(detail.findViewById(R.id.circle_share_btn));
        Intent browser = next(detail);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(UC_BROWSER, browser.getPackage());
        // The browser link is built from the server URL with aid, uid and channel=1, not taken
        // from the short-link call.
        assertEquals(testServer.server.url() + "share/article?aid=202&uid=" + user.uid + "&channel=1",
                browser.getDataString());

        // The mode changes while the detail page stays open, so the page must read the mode when
        // sharing, not when it opens.
        choose(R.id.protocol_share_lo);
        assertEquals(2, UserSession.getInstance().getShareType());
        tap(detail.findViewById(R.id.wechat_share_btn));
        Intent wechat = next(detail);
        assertEquals(Intent.ACTION_SEND, wechat.getAction());
        assertEquals(WECHAT, wechat.getComponent().getPackageName());
        // The sent text is the title, the abstract and the short link, one per line.
        assertEquals(article.title + "\n" + article.abstract_ + "\n" + shortUrl(user.uid, 2),
                wechat.getStringExtra(Intent.EXTRA_TEXT));
        // Neither the browser share nor the direct send goes through the share API.
        assertEquals(0, shares.size());
    }

    @Test
    public void withoutTheShareBrowserTheDownloadDialogEnqueuesTheBrowserItNames() throws Exception {
        loggedIn(testServer.server);
        choose(R.id.browser_share_lo);
        ArticleDetailActivity detail = open(article(202));

        tap(detail.findViewById(R.id.circle_share_btn));
        settle(() -> detail.getSupportFragmentManager().findFragmentByTag("download_browser") != null);
        View dialog = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("download_browser")).getView();
        // The download URL and the dialog tip are read from two separate parts of the config.
        String url = UserSession.getInstance().getConfig().browserShareConfig.browserDownloadURL;
        assertEquals(UserSession.getInstance().getConfig().shareConfig.browserConfig.downloadTips,
                ((TextView) dialog.findViewById(R.id.content_tv)).getText().toString());
        tap(dialog.findViewById(R.id.yes));

        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        // The receiver records the enqueued download's id, which is used to look up the request
        // the manager holds.
        long id = DownloadReceiver.installIds.iterator().next();
        assertEquals(url, shadowOf(shadowOf(downloads).getRequest(id)).getUri().toString());
    }

    @Test
    public void loggedOutTheReaderSharesAsNoOneOrLogsInFirstAndTheShareGoesOnAsThem() throws Exception {
        PBArticle article = article(202);
        ArticleDetailActivity detail = open(article);

        tap(detail.findViewById(R.id.circle_share_btn));
        // The negative button shares at once as no one, so the link is fetched with uid 0.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        settle(() -> shares.size() == 1);
        assertShared(0, SHARE_MEDIA.WEIXIN_CIRCLE, article, shortUrl(0, 1));

        tap(detail.findViewById(R.id.wechat_share_btn));
        // The positive button starts LoginActivity for a result, and the share waits for that
        // result.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Intent login = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        User user = loggedIn(testServer.server);
        // The login is saved before the result is delivered, so the share that resumes uses the
        // new reader's uid.
        shadowOf(detail).receiveResult(login, Activity.RESULT_OK, null);
        settle(() -> shares.size() == 2);
        assertShared(1, SHARE_MEDIA.WEIXIN, article, shortUrl(user.uid, 2));
    }

    /**
     * Checks platform, title, abstract, link and thumbnail; the thumbnail must be the article's
     * coverurl_1.
     */
    private void assertShared(int index, SHARE_MEDIA platform, PBArticle article, String url) {
        ShareAction share = shares.get(index);
        assertEquals(platform, share.getPlatform());
        assertEquals(article.title, share.getMedia().getTitle());
        assertEquals(article.abstract_, share.getMedia().getDescription());
        assertEquals(url, share.getMedia().toUrl());
        assertEquals(article.coverurl_1, share.getMedia().getThumbImage().toUrl());
    }

    /** The link the server gives the reader for sharing article 202 to the target. */
    private static String shortUrl(int uid, int target) throws Exception {
        // The server answer is decoded as a PBArticleSharedShortURL, and a failed call throws
        // through answer().
        return PBArticleSharedShortURL.ADAPTER.decode(
                answer(callback -> new ArticleApi().fetchShareShortUrl(uid, 202, target, callback))).url;
    }

    /** Chooses a target from the share sheet that "more" opens. */
    private static void pick(ArticleDetailActivity detail, int target) throws InterruptedException {
        // The "more" button opens the sheet as the newest dialog, and the target is looked up
        // inside that dialog.
        tap(detail.findViewById(R.id.share_menu_btn));
        tap(ShadowDialog.getLatestDialog().findViewById(target));
    }

    /** Picks the share mode in ShareSettingActivity, opened as SettingActivity opens it, and saves it. */
    private void choose(int mode) throws InterruptedException {
        // Each call builds a new settings screen; tapping a mode row and then the action button
        // saves it, and the screen finishing confirms the save.
        ShareSettingActivity settings = Robolectric.buildActivity(ShareSettingActivity.class,
                new Intent(app, ShareSettingActivity.class)).setup().get();
        tap(settings.findViewById(mode));
        tap(settings.findViewById(R.id.action_btn));
        assertTrue(settings.isFinishing());
    }

    private Intent next(ArticleDetailActivity detail) throws InterruptedException {
        // It waits until the page has started something, then takes that intent off the queue so
        // the next call sees the following one.
        settle(() -> shadowOf(detail).peekNextStartedActivity() != null);
        return shadowOf(detail).getNextStartedActivity();
    }

    private void installed(String packageName) {
        // Only the package name is set, which is enough for the shadow package manager to report
        // the app as installed.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }
}
