/*
 * Runs the gold and money record presenters, ArticleListContractImpl and ShareInfoPresenter
 * against the test server rule. Each is attached to one Screen, which stores every callback's
 * outcome under a name and hands it to await once. The record tests page until the pager reports
 * completion, then check the gathered records. The withdrawal test checks the balance on both the
 * server's user and the cached login user, and the share test checks which callback each request
 * answers on.
 */
package com.valnodex.headline.ui.presenter;

import static com.elvetor.module.testing.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valnodex.headline.data.proto.CashProtos.CashTaskSection;
import com.valnodex.headline.data.proto.MineProtos.MineConfig;
import com.valnodex.headline.data.proto.ResponseProto.UserInfo;
import com.valnodex.headline.data.proto.ShareProto;
import com.valnodex.headline.data.proto.WalletRecords.WalletRecord;
import com.valnodex.headline.error.ServerException;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.testing.HeadlineTestServer;
import com.valnodex.headline.ui.callback.ArticleListView;
import com.valnodex.headline.ui.callback.ShareView;
import com.valnodex.headline.ui.contract.ArticlePager;
import com.valnodex.headline.ui.view.MineView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import headlineserver.User;

/** The wallet's record presenters, the "mine" tab's presenter and the share presenter against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MinePresentersTest {

    @Rule
    public HeadlineTestServer testServer = new HeadlineTestServer();

    /** A screen of each kind: it keeps what each callback got, the error when there was one. */
    private static class Screen implements ShareView, MineView, ArticleListView {
        /**
         * Outcomes by callback name. The gold and money lists below keep every record page in
         * arrival order instead, since await removes the map entry.
         */
        final Map<String, Object> results = new ConcurrentHashMap<>();
        final List<WalletRecord> gold = new ArrayList<>();
        final List<WalletRecord> money = new ArrayList<>();

        private void got(String callback, Object result, Exception e) {
            // A failure wins over a result. A success with nothing to carry, such as a withdrawal,
            // is stored as "ok" so that await still finds a key.
            results.put(callback, e != null ? e : result != null ? result : "ok");
        }

        /** What the callback got, waited for and then forgotten. */
        Object await(String callback) throws InterruptedException {
            // Polls until the key is present, then removes it. Each call must therefore be awaited
            // once before the next of the same kind, since put replaces an earlier unread outcome.
            settle(() -> results.containsKey(callback));
            return results.remove(callback);
        }

        @Override public void onGoldRecordsLoaded(List<WalletRecord> records, Exception e) { if (records != null) gold.addAll(records); got("gold", records, e); }
        @Override public void onMoneyRecordsLoaded(List<WalletRecord> records, Exception e) { if (records != null) money.addAll(records); got("money", records, e); }
        @Override public void onHeaderLoaded(MineConfig config, Exception e) { got("config", config, e); }
        @Override public void onFirstCashLoaded(CashTaskSection section, Exception e) { got("firstCash", section, e); }
        @Override public void onUserInfoLoaded(UserInfo user, Exception e) { got("user", user, e); }
        @Override public void onWithdrawResult(Exception e) { got("withdraw", null, e); }
        @Override public void onOpenShareBar(ShareProto.ShareBarInfo info, Exception e) { got("shareBar", info, e); }
        @Override public void onShare(ShareProto.ShareInfo info, Exception e) { got("share", info, e); }
    }

    private final Screen screen = new Screen();

    /**
     * Logs in the server's user 20001 and returns that server-side object so a test can read its
     * balance.
     */
    private User logIn() {
        User user = testServer.server.data.users.get(20001);
        testServer.logIn(user);
        return user;
    }

    /** Loads page after page until the pager says the last one came; returns the number of pages. */
    private int pageThrough(ArticlePager pager, String callback) throws InterruptedException {
        int pages = 0;
        // Each turn must start a load at once (isLoading is true right after loadMore) and end
        // with a list, not an exception, on the callback.
        while (!pager.isLoadCompleted()) {
            pager.loadMore();
            assertTrue(pager.isLoading());
            assertTrue(screen.await(callback) instanceof List);
            pages++;
        }
        // Once the pager is complete, a further loadMore must not start a load. For example, gold
        // takes 3 loads for 5 records, and this fourth call is refused.
        pager.loadMore();
        assertFalse(pager.isLoading());
        return pages;
    }

    @Test
    public void theGoldAndTheMoneyRecordsPageThroughWhatTheServerHoldsAndStopAtTheEnd() throws Exception {
        logIn();
        GoldRecordPresenter gold = new GoldRecordPresenter(testServer.apiClient, new CountdownHandler());
        gold.attachView(screen);
        assertEquals(3, pageThrough(gold, "gold"));
        assertEquals(5, screen.gold.size());
        assertEquals("阅读奖励", screen.gold.get(0).getTitle());
        assertEquals(10, screen.gold.get(4).getValue());

        MoneyRecordPresenter money = new MoneyRecordPresenter(testServer.apiClient, new CountdownHandler());
        money.attachView(screen);
        assertEquals(2, pageThrough(money, "money"));
        assertEquals(3, screen.money.size());
        assertEquals(98, screen.money.get(2).getValue());
        // Every awaited outcome was removed, so an empty map shows that no callback beyond the
        // awaited ones had arrived by this point.
        assertTrue(screen.results.isEmpty());
    }

    @Test
    public void aWithdrawalLowersTheBalanceAndOneAboveItIsRefusedWithTheServersMessage() throws Exception {
        User user = logIn();
        ArticleListContractImpl presenter = new ArticleListContractImpl(testServer.apiClient, testServer.apiService,
                new CountdownHandler(), testServer.cacheStore, null);
        presenter.attachView(screen);
        // Here loadFirstPage answers on onFirstCashLoaded and each loadNextPage answers on
        // onWithdrawResult, so the section is awaited before the first withdrawal.
        presenter.loadFirstPage();
        assertEquals(3, ((CashTaskSection) screen.await("firstCash")).getTasksCount());

        presenter.loadNextPage();
        assertEquals("ok", screen.await("withdraw"));
        assertEquals(250, user.balance);
        // The cached login user carries the same new balance as the server's user.
        assertEquals(250, testServer.cacheStore.getLoginUser().getBalance());

        // The second withdrawal is refused with the server's code and message and leaves the
        // balance at 250.
        presenter.loadNextPage();
        ServerException refusal = (ServerException) screen.await("withdraw");
        assertEquals(-3001, refusal.getCode());
        assertEquals("余额不足10.00元，无法提现", refusal.getMessage());
        assertEquals(250, user.balance);
    }

    @Test
    public void theShareInfoComesBackForAContentAndTargetAndTheShareBarForAllTargets() throws Exception {
        ShareInfoPresenter presenter = new ShareInfoPresenter(testServer.apiClient, new CountdownHandler());
        presenter.attachView(screen);
        presenter.submitComment(2049, 0, ShareProto.ShareTarget.timeline);
        ShareProto.ShareInfo info = (ShareProto.ShareInfo) screen.await("share");
        assertEquals(ShareProto.ShareTarget.timeline, info.getTarget());
        assertEquals("一起来读头条", info.getTitle());
        assertEquals(testServer.server.url() + "share/invite", info.getUrl());

        // loadComments with 3300 answers on onOpenShareBar with both targets, wechat first.
        presenter.loadComments(3300, 0);
        ShareProto.ShareBarInfo bar = (ShareProto.ShareBarInfo) screen.await("shareBar");
        assertEquals(2, bar.getSharesCount());
        assertEquals(ShareProto.ShareTarget.wechat, bar.getShares(0).getTarget());

        // An unknown content id 9999 fails with -5001, and the failure arrives on the share-bar
        // callback, not on the share one.
        presenter.submitComment(9999, 0, ShareProto.ShareTarget.wechat);
        assertEquals(-5001, ((ServerException) screen.await("shareBar")).getCode());
    }
}
