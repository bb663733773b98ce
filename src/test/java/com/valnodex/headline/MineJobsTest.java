/*
 * Drives the running app through its 我的 tab under Robolectric, against the HeadlineTestServer
 * rule. Every test but the logged-out wallet test logs in seeded user 20001, starts MainActivity
 * and opens the tab. Each then reads what is on screen by collecting the shown TextView texts. A
 * screen started by a tap is taken from the shadow application's queue of started intents, and the
 * test builds it with Robolectric, so that screen runs only once the test builds it. Waiting is
 * done with settle, given a condition over the shown texts, dialogs or screen state.
 */
package com.valnodex.headline;

import static com.elvetor.module.testing.Screens.idle;
import static com.elvetor.module.testing.Screens.settle;
import static com.valnodex.headline.testing.HeadlineProgram.find;
import static com.valnodex.headline.testing.HeadlineProgram.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvetor.ycb.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.valnodex.headline.base.HeadlineApp;
import com.valnodex.headline.testing.HeadlineProgram;
import com.valnodex.headline.testing.HeadlineTestServer;
import com.valnodex.headline.ui.activity.MainActivity;
import com.valnodex.headline.ui.activity.SettingActivity;
import com.valnodex.headline.ui.activity.WalletActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import headlineserver.User;

/** The "mine" area of the second program, reached from its launcher as a user reaches it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HeadlineApp.class)
public class MineJobsTest {
    /**
     * JUnit makes a new instance of this class, and so of this rule, for each test; the tests
     * reach the server's data, the login cache and the API client through it.
     */
    @Rule
    public HeadlineTestServer testServer = new HeadlineTestServer();

    private final Application app = RuntimeEnvironment.getApplication();

    /** Logs the seeded reader in, starts the program and taps the "我的" tab. */
    private View openMineTab() throws Exception {
        // Seeded user 20001 is the reader every logged-in test here uses.
        User user = testServer.server.data.users.get(20001);
        // Logging in before start means the program starts with this login already stored.
        testServer.logIn(user);
        MainActivity main = HeadlineProgram.start(testServer).get();
        View view = HeadlineProgram.openTab(main, "我的").getView();
        // Waits until this line is among the shown texts, so callers start from a tab that has
        // already drawn it; tests settle again for any later data they read.
        settle(() -> texts(view).contains("用户1380****0001 刚刚提现了10元"));
        return view;
    }

    /** The texts the view shows, in order. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // isShown is false when the view or any ancestor is not visible, so text set on hidden
        // rows is left out.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        // Depth-first and pre-order: a group's children are walked in index order, each child's
        // texts before the next child's, giving layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Taps the grid cell or row showing the text and starts the screen it opens, as Android would. */
    private <T extends Activity> T tapAndOpen(View view, String text, Class<T> screen) {
        tap(view, text);
        // getNextStartedActivity removes the intent from the shadow's queue; if the tap started
        // nothing it returns null and the next line throws, failing the test there.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building from the same intent gives the screen the extras the tap put on it; setup takes
        // it through the lifecycle to a resumed, visible screen.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Checks the config labels first, then settles for the tasks that come later, then the
     * balance.
     */
    @Test
    public void theMineTabShowsTheServersConfigAndTheUsersData() throws Exception {
        View mine = openMineTab();
        List<String> texts = texts(mine);
        // The grid, the income strip and the list rows of the server's mine config.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("钱包", "收藏", "历史", "设置",
                "余额", "今日收入", "累计收入", "徒弟", "我的钱包", "阅读历史", "常用功能")));
        // The user's balance (1250 hundredths) and the first-cash tasks of the server.
        settle(() -> texts(mine).contains("新手提现") && texts(mine).contains("完成下面的任务，即可提现10元"));
        // 1250 divided by 100 is 12.5, shown with two decimals as 12.50.
        assertTrue(texts(mine).toString(), texts(mine).contains("12.50"));
        // Logged in, the login prompt is gone; the settings test below checks that it comes back
        // after logout.
        assertEquals(View.GONE, mine.findViewById(R.id.to_login).getVisibility());
    }

    /**
     * Opens the wallet from the tab as a user would, then reads both record pages and the header.
     */
    @Test
    public void theWalletRouteOpensTheWalletWithTheUsersGoldAndMoneyRecords() throws Exception {
        View mine = openMineTab();
        WalletActivity wallet = tapAndOpen(mine, "钱包", WalletActivity.class);
        View screen = wallet.getWindow().getDecorView();
        // The first of the gold records (page "收入明细") and of the money records (page "支出明细").
        settle(() -> texts(screen).contains("阅读奖励") && texts(screen).contains("金币兑换"));
        assertTrue(texts(screen).toString(), texts(screen).containsAll(Arrays.asList("收入明细", "支出明细",
                "阅读文章", "2019-03-05 09:12", "+30金币", "昨日金币自动兑换", "1.25元")));
        // The header: the user's balance and incomes, and the config's rate tip.
        assertEquals("12.50", ((TextView) wallet.findViewById(R.id.balance)).getText().toString());
        // Compared with the resource formatted with 1.25f rather than a literal, so the check
        // follows the resource's wording; 1.25 is the same amount as the 1.25元 money record above.
        assertEquals(wallet.getString(R.string.fragment_wallet_label2, 1.25f), ((TextView) wallet.findViewById(R.id.yesterday_income)).getText().toString());
        assertEquals("每天凌晨按当日汇率自动兑换零钱", ((TextView) wallet.findViewById(R.id.rate_tip)).getText().toString());
    }

    /**
     * No login here: the wallet opens logged out and its answers are let in before the screen is
     * resumed or shown.
     */
    @Test
    public void theWalletsAnswersThatLandBeforeItsPagesAreLaidOutShowEachPagesEmptyPlaceholder() throws Exception {
        MainActivity main = HeadlineProgram.start(testServer).get();
        View mine = HeadlineProgram.openTab(main, "我的").getView();
        settle(() -> find(mine, "钱包") != null);
        tap(mine, "钱包");
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Logged out: the view is made but not laid out while the stand-in's answers land.
        ActivityController<WalletActivity> wallet = Robolectric.buildActivity(WalletActivity.class, intent).create().start();
        // Fifty rounds of a 20 ms sleep then idle, about one second: the sleep gives background
        // work real time, and idle runs what it posted to the main looper.
        for (int step = 0; step < 50; step++) {
            Thread.sleep(20);
            idle();
        }
        // Only now is the screen resumed and made visible; before this, isShown in texts is false.
        View screen = wallet.resume().visible().get().getWindow().getDecorView();
        // Two placeholders, one for each of the wallet's two pages.
        settle(() -> Collections.frequency(texts(screen), "暂无记录") == 2);
    }

    @Test
    public void theInviteTaskSharesTheServersShareInfoThroughTheShareBarToWeChat() throws Exception {
        // Cleared first so the count checked below holds only the share this test makes.
        List<ShareAction> shares = UMShareAPI.get(app).shares;
        shares.clear();
        // A WEIXIN account is put in place before the tab opens; the share below is expected to go
        // to WEIXIN.
        UMShareAPI.get(app).accounts.put(SHARE_MEDIA.WEIXIN, Collections.singletonMap("openid", "wx-20001"));
        View mine = openMineTab();
        settle(() -> find(mine, "邀请好友") != null);
        tap(mine, "邀请好友");
        // getLatestDialog is null until a dialog is made, so the null check must come before
        // isShowing.
        settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View bar = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(bar).toString(), texts(bar).contains("一起来读头条"));
        // The button is found by the share_friend resource text, so the lookup follows the
        // resource's wording.
        find(bar, app.getString(R.string.share_friend)).performClick();
        settle(() -> shares.size() == 1);
        assertEquals(SHARE_MEDIA.WEIXIN, shares.get(0).getPlatform());
        // The shared link is the server's base URL plus share/invite.
        assertEquals(testServer.server.url() + "share/invite", shares.get(0).getMedia().toUrl());
    }

    /**
     * The bar shows the same title as the invite task's, reached here from the wallet's share
     * view.
     */
    @Test
    public void theWalletsShareOpensTheShareBarOfTheUsersShareTarget() throws Exception {
        View mine = openMineTab();
        WalletActivity wallet = tapAndOpen(mine, "钱包", WalletActivity.class);
        wallet.findViewById(R.id.share).performClick();
        settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View bar = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(bar).toString(), texts(bar).contains("一起来读头条"));
    }

    @Test
    public void theSettingsRouteOpensTheSettingsWhereLoggingOutClearsTheLogin() throws Exception {
        View mine = openMineTab();
        SettingActivity setting = tapAndOpen(mine, "设置", SettingActivity.class);
        View logout = setting.findViewById(R.id.logout);
        // Waits until the logout view is shown before clicking it.
        settle(() -> logout.isShown());
        logout.performClick();
        // The settings screen finishes itself after logging out.
        settle(() -> setting.isFinishing());
        // Both the stored user and the token are cleared.
        assertNull(testServer.cacheStore.getLoginUser());
        assertNull(testServer.cacheStore.getAuthToken());
        // mine still belongs to the main screen opened earlier, so its login prompt coming back
        // shows the tab reacts to the logout without being reopened.
        settle(() -> mine.findViewById(R.id.to_login).isShown());
    }
}
