/*
 * Drives the whole app under Robolectric against a fresh stub server per test: the launcher intent
 * runs the splash, whose started intent builds MainActivity. Helpers log user 10001 in by writing
 * the session directly and run the main thread with a moving clock until it is idle. The helpers
 * also pop started intents so each assertion sees only what its step started. Tests cover the home
 * tab's contents, its entries and tabs, login-dependent screens, the bind-phone tip, and push
 * clicks whether the app is running or closed.
 */
package com.elvetor.module.ui.activity;

import static com.elvetor.module.testing.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvetor.module.base.AppState;
import com.elvetor.module.base.UserSession;
import com.elvetor.module.data.event.UserEvent;
import com.elvetor.module.receiver.DownloadReceiver;
import com.elvetor.module.testing.TestServer;
import com.elvetor.module.ui.fragment.HomeIndexFragment;
import com.elvetor.module.ui.activity.article.ArticleDetailActivity;
import com.elvetor.module.ui.activity.article.ArticleParseActivity;
import com.elvetor.module.ui.activity.article.Articles;
import com.elvetor.module.ui.activity.award.BigAwardActivity;
import com.elvetor.module.ui.activity.cash.CashActivity;
import com.elvetor.module.ui.activity.envelopes.EnvelopesGroupListActivity;
import com.elvetor.module.ui.activity.income.IncomeDetailListActivity;
import com.elvetor.module.ui.activity.income.IncomeRankActivity;
import com.elvetor.module.ui.activity.notice.NoticeListActivity;
import com.elvetor.module.ui.activity.sign.SignListActivity;
import com.elvetor.module.ui.activity.user.LoginActivity;
import com.elvetor.module.ui.activity.user.UserAvatarActivity;
import com.elvetor.module.ui.activity.user.dialog.NotBindPhoneTipActivity;
import com.elvetor.ycb.R;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.User;

/** The app's start from the launcher to the home tab, its entries and tabs, and push clicks. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Before each test this starts a new stub server and loads the config, so server counts and
     * users start fresh each time.
     */
    @Rule
    public TestServer testServer = new TestServer();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Robolectric then answers permission checks for these as granted, so the app's
        // storage-dependent steps run without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // No cash or envelope screen is showing, whatever screens earlier tests left open.
        AppState.isCashPageShowing = false;
        AppState.active = false;
    }

    private void logIn() {
        // Takes the stub's user 10001 and a token from the stub's own login, so the session
        // matches what the server accepts.
        User user = testServer.server.data.users.get(10001);
        UserSession.getInstance().saveUser(user.toPB(), testServer.server.data.login(user));
    }

    /** Runs the splash screen of this intent; answers the intent it opens the main screen with. */
    private Intent splash(Intent intent) throws InterruptedException {
        // The splash's controller is not kept; only the intent it starts matters.
        Robolectric.buildActivity(LaunchActivity.class, intent).setup();
        settle(() -> shadowOf(app).peekNextStartedActivity() != null);
        // Popping the intent keeps it out of later nextStarted calls.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Starts the app from the launcher, through the splash to the main screen. */
    private ActivityController<MainActivity> launch() throws InterruptedException {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                splash(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()))).setup();
        // Lets the refresh header finish scrolling and the first answers arrive before the caller
        // looks at the screen.
        run();
        return main;
    }

    private static RecyclerView.Adapter<?> articles(MainActivity main) {
        return ((RecyclerView) main.findViewById(R.id.home_article_list)).getAdapter();
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Runs the main thread with a moving clock: the article tab's pull-to-refresh header scrolls
     * by posting itself until its time is up.
     */
    private static void run() throws InterruptedException {
        // With a condition that always holds, this returns as soon as the looper has no due task.
        settle(() -> true);
    }

    private static void click(MainActivity main, int id) throws InterruptedException {
        // performClick returns true only when a click listener is set, so a dead entry fails here.
        assertTrue(main.findViewById(id).performClick());
        run();
    }

    private Intent nextStarted() throws InterruptedException {
        run();
        // Pops the oldest intent not yet taken, or null if nothing was started.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void theLauncherOpensTheHomeTabWithTheServersBannersHotArticlesAndTheUsersBalance() throws Exception {
        logIn();
        MainActivity main = launch().get();
        // Banners and articles come from separate answers, so the test waits for both.
        settle(() -> articles(main).getItemCount() > 0 && ((ViewPager) main.findViewById(R.id.loop_banner_pager)).getAdapter() != null);

        // Three banners loop with a copy at each end; the five most read articles, most read first.
        assertEquals(5, ((ViewPager) main.findViewById(R.id.loop_banner_pager)).getAdapter().getCount());
        assertEquals(5, articles(main).getItemCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.home_article_parent_layout).getVisibility());
        // The balance shows the stub user's amount with two decimals and a currency suffix.
        assertEquals("12.50元", text(main, R.id.balance_tv));
        assertEquals(View.GONE, main.findViewById(R.id.login_btn).getVisibility());
        // Launching with a logged-in user sets this registered flag on XGPushManager.
        assertTrue(XGPushManager.registered);
        // The main screen registers DownloadReceiver for completed downloads while it is running.
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().anyMatch(r -> r.broadcastReceiver instanceof DownloadReceiver
                && r.intentFilter.hasAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)));
        // Waits until the stub has counted action 2 from this start; that report comes in the
        // background.
        settle(() -> testServer.server.data.actionCounts.containsKey(2));
        assertEquals(app.getString(R.string.startup_tip), ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard gets the config's copyContent during start.
        assertEquals(UserSession.getInstance().getConfig().viewConfig.copyContent, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theFirstHomeInfoWithUnreadNoticesShowsTheBadgeAndTheTickerItsWithdrawals() throws Exception {
        // No login here, so the home info comes from a request without a user.
        MainActivity main = launch().get();
        settle(() -> articles(main).getItemCount() > 0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.sys_msg_num_tv).getVisibility());
        // The ticker fills after the home info arrives, so the test waits for the stub's
        // withdrawal text.
        settle(() -> text(main, R.id.textViewCashMessages).contains("提现20.0元"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.textViewCashMessages).getVisibility());
    }

    @Test
    public void aUserWithInvitedFriendsSeesTheLevelIconOfTheirCount() throws Exception {
        // User 10002 is the stub's user with invited friends; its count maps to the silver level
        // icon.
        User user = testServer.server.data.users.get(10002);
        UserSession.getInstance().saveUser(user.toPB(), testServer.server.data.login(user));
        MainActivity main = launch().get();
        ImageView level = (ImageView) main.findViewById(R.id.icon_user_level);
        assertEquals(View.VISIBLE, level.getVisibility());
        assertEquals(R.mipmap.level_silver, shadowOf(level.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theHomeTabShowsTheNewBalanceRightAfterAReadToTheEnd() throws Exception {
        logIn();
        MainActivity main = launch().get();
        assertEquals("12.50元", text(main, R.id.balance_tv));
        ActivityController<ArticleDetailActivity> read = Robolectric.buildActivity(ArticleDetailActivity.class,
                new Intent(app, ArticleDetailActivity.class).putExtra(ArticleDetailActivity.ARTICLE_DATA_EXTRA,
                        Articles.article(301))).setup();
        // Scrolling past the content height counts as reading to the end.
        read.get().findViewById(R.id.article_content_wv).scrollTo(0, 2000);
        // Closing the read screen sends the read; the home tab must pick up the new balance
        // without a manual refresh.
        read.pause().stop().destroy();
        // 12.50 becomes 12.60, so one full read adds 0.10.
        settle(() -> "12.60元".equals(text(main, R.id.balance_tv)));
    }

    @Test
    public void eachEntryOfTheHomeTabOpensItsScreenAndEachTabItsPage() throws Exception {
        logIn();
        ActivityController<MainActivity> controller = launch();
        MainActivity main = controller.get();
        // Parallel to screens: entry i must start screens[i], and several entries share one
        // screen.
        int[] entries = {R.id.avatar_btn, R.id.sys_msg_btn, R.id.income_detail_btn, R.id.cash_record_btn,
                R.id.today_balance_btn, R.id.task_banlace_btn, R.id.student_balance_btn, R.id.home_lottery_btn,
                R.id.home_cash_advance_btn, R.id.home_income_rank_btn, R.id.home_contact_btn,
                R.id.home_parse_article_btn, R.id.home_envelope_btn, R.id.home_help_btn, R.id.home_set_btn};
        Class<?>[] screens = {UserAvatarActivity.class, NoticeListActivity.class, IncomeDetailListActivity.class,
                CashActivity.class, IncomeDetailListActivity.class, IncomeDetailListActivity.class,
                IncomeDetailListActivity.class, SignListActivity.class, CashActivity.class, IncomeRankActivity.class,
                ContactInfoActivity.class, ArticleParseActivity.class, EnvelopesGroupListActivity.class,
                BigAwardActivity.class, SettingActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(main, entries[i]);
            // Each click's intent is popped, so an entry that started nothing would fail here
            // instead of matching an earlier intent.
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }

        ViewPager pages = (ViewPager) main.findViewById(R.id.content_pager);
        int[] tabs = {R.id.nav_help, R.id.nav_invite, R.id.nav_article, R.id.nav_home};
        // The page index for each tab in the same order; the home tab is page 0 and is clicked
        // last to return there.
        int[] pageOfTab = {1, 2, 3, 0};
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            assertEquals(pageOfTab[i], pages.getCurrentItem());
        }
        // The home tab's "more" entry turns to the article tab.
        click(main, R.id.home_article_more_btn);
        assertEquals(3, pages.getCurrentItem());
        // So do the extras that name a tab.
        String[] extras = {MainActivity.EXTRA_TO_MONEY, MainActivity.EXTRA_TO_INVITE, MainActivity.EXTRA_TO_ARTICLE};
        int[] pageOfExtra = {1, 2, 3};
        for (int i = 0; i < extras.length; i++) {
            // newIntent delivers the extra to the running screen, as a start of the singleTask
            // activity would.
            controller.newIntent(new Intent(app, MainActivity.class).putExtra(extras[i], true));
            run();
            assertEquals(pageOfExtra[i], pages.getCurrentItem());
        }
    }

    @Test
    public void aLoggedOutUserIsAskedToLogInWhereAnEntryNeedsAUser() throws Exception {
        ActivityController<MainActivity> controller = launch();
        MainActivity main = controller.get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.login_btn).getVisibility());
        // Logged out, the balance is plain "0.00", without the suffix the logged-in header shows.
        assertEquals("0.00", text(main, R.id.balance_tv));

        click(main, R.id.income_detail_btn);
        assertEquals(app.getString(R.string.not_login_tips), ShadowToast.getTextOfLatestToast());
        // The entry starts LoginActivity instead of its own screen, after the not-logged-in toast.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Entries that need no user open their screen.
        click(main, R.id.home_income_rank_btn);
        assertEquals(IncomeRankActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(main, R.id.login_btn);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        // So does a push that opens the cash records.
        controller.newIntent(new Intent(app, MainActivity.class).putExtra("open_cash_record", true));
        // The login screen is started in place of the cash records.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The header follows logging in and out.
        logIn();
        // In this test a UserEvent with 1 is sent after a login and with 2 after a logout, and the
        // header updates on the event alone.
        EventBus.getDefault().post(new UserEvent(1, 10001));
        assertEquals(View.GONE, main.findViewById(R.id.login_btn).getVisibility());
        assertEquals("12.50元", text(main, R.id.balance_tv));
        UserSession.getInstance().logout();
        EventBus.getDefault().post(new UserEvent(2, 10001));
        assertEquals(View.VISIBLE, main.findViewById(R.id.login_btn).getVisibility());
        assertEquals("0.00", text(main, R.id.balance_tv));

        // A refresh with a session the server no longer knows shows the login prompt again.
        User user = testServer.server.data.users.get(10001);
        // A token the stub has never issued, so the next request gets the token-expired answer.
        UserSession.getInstance().saveUser(user.toPB(), "expired");
        EventBus.getDefault().post(new UserEvent(1, 10001));
        // Only the session changed, so the header shows a user until the server refuses the token.
        assertEquals(View.GONE, main.findViewById(R.id.login_btn).getVisibility());
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            // The refresh is called on the home fragment directly, as a pull-to-refresh would call
            // it.
            if (page instanceof HomeIndexFragment) {
                ((HomeIndexFragment) page).onRefresh();
            }
        }
        // The expired answer logs the user out on screen, which takes a server round trip, hence
        // the wait.
        settle(() -> main.findViewById(R.id.login_btn).getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.user_token_timeout), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void whatNeedsABoundPhoneOpensTheTipToBindOne() throws Exception {
        // A newly made stub user, who has no bound phone.
        User user = testServer.server.data.newUser();
        UserSession.getInstance().saveUser(user.toPB(), testServer.server.data.login(user));
        launch();
        // Built without an intent, since the settings screen needs no extras for this path.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(settings.findViewById(R.id.change_pwd_btn).performClick());
        Intent tip = nextStarted();
        assertEquals(NotBindPhoneTipActivity.class.getName(), tip.getComponent().getClassName());
        // The default of true makes a missing extra fail; the app must set it to false.
        assertFalse(tip.getBooleanExtra("show_not_again_check", true));
    }

    /** Clicks a push notification with this custom content; answers the intent it starts, if any. */
    private Intent clickPush(String customContent) throws InterruptedException {
        // Builds the feedback broadcast the push SDK sends on a notification click, limited to
        // this app's package.
        Intent feedback = new Intent(XGPushBaseReceiver.ACTION_FEEDBACK).setPackage(app.getPackageName());
        feedback.putExtra(XGPushBaseReceiver.EXTRA_ACTION_TYPE, 0L);
        feedback.putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, customContent);
        // The receiver runs when the main thread runs, which nextStarted does before it pops the
        // intent.
        app.sendBroadcast(feedback);
        return nextStarted();
    }

    @Test
    public void aPushNotificationsContentOpensTheScreenItNames() throws Exception {
        logIn();
        ActivityController<MainActivity> main = launch();

        // The push's intent goes to the running main screen, which then starts the screen the push
        // names.
        main.newIntent(clickPush("{\"type\":\"HongbaoRemind\"}"));
        assertEquals(EnvelopesGroupListActivity.class.getName(), nextStarted().getComponent().getClassName());

        main.newIntent(clickPush("{\"type\":\"CashSuccess\"}"));
        Intent cash = nextStarted();
        assertEquals(CashActivity.class.getName(), cash.getComponent().getClassName());
        // The cash-success push opens the cash screen on page 1.
        assertEquals(1, cash.getIntExtra("page", 0));

        // A non-zero aid with an empty URL fetches the article before opening it, so the start
        // comes after a server answer.
        main.newIntent(clickPush("{\"aid\":101,\"url\":\"\"}"));
        settle(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(ArticleDetailActivity.class.getName(), nextStarted().getComponent().getClassName());

        // With aid 0 the URL wins and opens in BrowserActivity with the URL passed on unchanged.
        main.newIntent(clickPush("{\"aid\":0,\"url\":\"http://localhost/page\"}"));
        Intent browser = nextStarted();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("http://localhost/page", browser.getStringExtra("url"));

        // A push with a url and no aid opens the url too.
        main.newIntent(clickPush("{\"url\":\"http://localhost/page\"}"));
        assertEquals("http://localhost/page", nextStarted().getStringExtra("url"));

        // An unknown type starts nothing.
        assertEquals(null, clickPush("{\"type\":\"Other\"}"));
    }

    @Test
    public void aPushClickedWhileTheAppIsClosedGoesThroughTheSplashToItsScreen() throws Exception {
        logIn();
        Intent push = clickPush("{\"type\":\"HongbaoRemind\"}");
        // With no running main screen, the push intent builds a new one, and it sends the user to
        // the splash first.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, push).setup();
        settle(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent splash = nextStarted();
        assertEquals(LaunchActivity.class.getName(), splash.getComponent().getClassName());

        // MainActivity is singleTask: what the splash opens reaches the one that is running.
        main.newIntent(splash(splash));
        // The splash hands the push on, so the envelope screen opens after the splash, just as it
        // does when the app is already running.
        assertEquals(EnvelopesGroupListActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
