/*
 * Drives the cash screen under Robolectric against a stub server held by the TestServer rule. Each
 * test logs in the seeded user 10001 by saving its protobuf and a server-issued token into
 * UserSession. It then opens CashActivity on the withdraw page (0) or the records page (1) and
 * acts through clicks, typing and touch events. Results are checked on both sides: the stub's User
 * fields (balance, cashRecords) show what the server recorded, and UserSession or the views show
 * what the app displays. Server replies arrive asynchronously, so assertions after a request first
 * wait with Screens.settle for a toast or a list size.
 */
package com.elvetor.module.ui.activity.cash;

import static com.elvetor.module.testing.Screens.click;
import static com.elvetor.module.testing.Screens.idle;
import static com.elvetor.module.testing.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.elvetor.module.base.UserSession;
import com.elvetor.module.data.event.MenuEvent;
import com.elvetor.module.data.protobuf.income.PBCashRecord;
import com.elvetor.module.testing.Screens;
import com.elvetor.module.testing.TestServer;
import com.elvetor.module.ui.activity.user.BindWechatAndConcernActivity;
import com.elvetor.module.ui.fragment.cash.CashAdvanceFragment;
import com.elvetor.ycb.R;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.User;

@RunWith(RobolectricTestRunner.class)
public class CashTest {

    /**
     * JUnit creates a new instance of the class for each test method, so each test builds its own
     * TestServer here.
     */
    @Rule
    public TestServer testServer = new TestServer();

    @Test
    public void anAlipayWithdrawalLowersTheBalanceAndShowsInTheRecordsTab() throws Exception {
        // The seeded user starts with 12.5, so the 10 withdrawn below leaves 2.5, checked on the
        // server's record and on the session copy.
        User user = logIn();
        CashActivity screen = open(0);
        assertEquals("提现", text(screen, R.id.action_head_title));
        alipay(screen, "13900000002", "王小明");
        click(screen, R.id.cash_advance_sure_btn);
        // The withdrawal request is asynchronous; settle runs the main looper until the success
        // toast appears, and only then is any balance read.
        Screens.settle(() -> "提现成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2.5f, user.balance, 0.001f);
        assertEquals(2.5f, UserSession.getInstance().getUser().balance, 0.001f);
        // A successful Alipay withdrawal stores the account in the session, unlike the refused one
        // in the next test, which leaves it empty.
        assertEquals("13900000002", UserSession.getInstance().getAlipayAccount());

        screen.findViewById(R.id.tab_cash_record).performClick(); // a tab has no click listener
        idle();
        assertEquals("提现记录", text(screen, R.id.action_head_title));
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerView);
        // The records page began its refresh when the screen opened, before this withdrawal
        // existed, so a pull is needed to fetch the new record.
        pull(screen.findViewById(R.id.cash_record_reflesh_layout));
        Screens.settle(() -> list.getAdapter().getItemCount() == 1);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("支付宝", text(row, R.id.item_cash_record_way_tv));
        assertEquals("10.00元", text(row, R.id.item_cash_record_money_tv));
        assertEquals("处理中", text(row, R.id.item_cash_record_statu_tv));
    }

    @Test
    public void aWithdrawalAboveTheServersBalanceShowsItsRefusalAndLeavesTheBalance() throws Exception {
        User user = logIn();
        user.balance = 5f; // spent elsewhere since the app last loaded the user
        CashActivity screen = open(0);
        alipay(screen, "wang@example.com", "王小明");
        click(screen, R.id.cash_advance_sure_btn);
        // The server compares the 10 against its own 5, not the 12.5 the app holds, and refuses.
        Screens.settle(() -> "余额不足，无法提现".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5f, user.balance, 0.001f);
        assertTrue(user.cashRecords.isEmpty());
        // The refusal leaves the session's stale balance and its empty stored account untouched.
        assertEquals(12.5f, UserSession.getInstance().getUser().balance, 0.001f);
        assertEquals("", UserSession.getInstance().getAlipayAccount());
    }

    @Test
    public void anEmptyOrMalformedAlipayAccountIsRefusedBeforeAnyRequest() throws Exception {
        User user = logIn();
        CashActivity screen = open(0);
        // A blank account comes first, then a five-digit one, and each is caught by the screen's
        // own check.
        alipay(screen, "", "王小明");
        click(screen, R.id.cash_advance_sure_btn);
        assertEquals("请输入支付宝账号", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.alipay_account_input, "12345");
        click(screen, R.id.cash_advance_sure_btn);
        assertEquals("支付宝账号格式不正确", ShadowToast.getTextOfLatestToast());
        // No confirmation dialog and no change on the server show that neither bad input reached a
        // request.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(12.5f, user.balance, 0.001f);
        assertTrue(user.cashRecords.isEmpty());
    }

    @Test
    public void weChatNeedsAFollowedAccountAndThenWithdrawsTheChosenSum() throws Exception {
        User user = logIn();
        CashActivity screen = open(0);
        // The session user has no union id or followed account yet, so without Alipay chosen the
        // sure button opens the follow dialog in the withdraw page's child fragments instead of
        // sending anything.
        click(screen, R.id.cash_advance_sure_btn);
        Fragment dialog = advance(screen).getChildFragmentManager().findFragmentByTag("dialog");
        click(dialog.getView().findViewById(R.id.follow_ok));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BindWechatAndConcernActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(user.cashRecords.isEmpty());

        // Binding and following are set on the server's user and copied into the session; the
        // screen is reopened so that it reads the updated session.
        user.unionId = "union-1";
        user.followsWechat = true;
        UserSession.getInstance().saveUser(user.toPB(), UserSession.getInstance().getToken());
        screen = open(0);
        click(screen, R.id.cash_advance_cash);
        // Picker value 2 selects the sum shown as 10, the amount then withdrawn, which takes the
        // 12.5 balance to 2.5.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.dialog_common_numberpicker)).setValue(2);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("10", text(screen, R.id.cash_advance_sum_tv));
        click(screen, R.id.cash_advance_sure_btn);
        Screens.settle(() -> "提现成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2.5f, user.balance, 0.001f);
        assertEquals(2, (int) user.cashRecords.get(0).cashType);
    }

    @Test
    public void withoutABoundPhoneItAsksForOneAndWithdrawsNothing() throws Exception {
        User user = logIn();
        // The phone is removed on the server's user and the session is saved again, so the screen
        // sees no bound phone.
        user.phone = null;
        UserSession.getInstance().saveUser(user.toPB(), UserSession.getInstance().getToken());
        MenuEvents subscriber = new MenuEvents();
        EventBus.getDefault().register(subscriber);
        // The subscriber is unregistered in finally, so a failing click cannot leave it on the
        // default EventBus for later tests.
        try {
            click(open(0), R.id.cash_advance_sure_btn);
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
        // The screen reacts with exactly one MenuEvent, whose menuItem is 3, and shows no dialog.
        assertEquals(1, subscriber.events.size());
        assertEquals(3, subscriber.events.get(0).menuItem);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(12.5f, user.balance, 0.001f);
    }

    @Test
    public void theRecordsPageShowsEachRecordsStatus() throws Exception {
        User user = logIn();
        // Two records are seeded straight into the server's user; 1500000000 is a time in epoch
        // seconds, formatted below in the device's zone.
        user.cashRecords.add(new PBCashRecord(20f, 1, 2, 1500000000, "", ""));
        user.cashRecords.add(new PBCashRecord(50f, 2, 1, 1500000000, "", ""));
        CashActivity screen = open(1);
        assertEquals("提现记录", text(screen, R.id.action_head_title));
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerView);
        // Page 1 loads its records when it opens, so waiting is enough here and no pull is needed.
        Screens.settle(() -> list.getAdapter().getItemCount() == 2);
        View paid = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("微信", text(paid, R.id.item_cash_record_way_tv));
        assertEquals("提现成功", text(paid, R.id.item_cash_record_statu_tv));
        // The expected text is formatted as yyyy-MM-dd HH:mm in the system default zone, the same
        // way the row shows it, so the result does not depend on the machine's zone.
        assertEquals(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").format(
                Instant.ofEpochSecond(1500000000).atZone(ZoneId.systemDefault())), text(paid, R.id.item_cash_record_time_tv));
        assertEquals("提现失败", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.item_cash_record_statu_tv));
    }

    /**
     * Collects every MenuEvent posted while it is registered; onMenuEvent is public, as EventBus
     * requires of subscriber methods.
     */
    public static class MenuEvents {
        final List<MenuEvent> events = new ArrayList<>();

        @Subscribe
        public void onMenuEvent(MenuEvent event) {
            events.add(event);
        }
    }

    /**
     * The token comes from the stub's login, so the server accepts this session's requests; the
     * server-side User is returned so that tests can change or check it directly.
     */
    private User logIn() {
        User user = testServer.server.data.users.get(10001);
        UserSession.getInstance().saveUser(user.toPB(), testServer.server.data.login(user));
        return user;
    }

    /**
     * Opens the cash screen as HomeIndexFragment's cash and record buttons do. Its records page
     * starts refreshing at once, and the refresh header scrolls by reposting itself until its
     * time is up, so the main thread's clock moves on meanwhile.
     */
    private static CashActivity open(int page) throws InterruptedException {
        // The page extra picks the starting tab: 0 shows the withdraw page and 1 the records page,
        // as the titles asserted above show.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CashActivity.class);
        intent.putExtra("page", page);
        return Screens.open(CashActivity.class, intent);
    }

    /**
     * Opens the way menu, picks Alipay from the latest popup window, then fills the account and
     * name fields, which are typed after the choice.
     */
    private static void alipay(CashActivity screen, String account, String name) {
        click(screen, R.id.cash_advance_way_btn);
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(menu.findViewById(R.id.method_pay_alipay));
        type(screen, R.id.alipay_account_input, account);
        type(screen, R.id.alipay_name_input, name);
    }

    /**
     * Finds the withdraw page among the activity's fragments and fails the test with an
     * AssertionError if it is absent.
     */
    private static CashAdvanceFragment advance(CashActivity screen) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CashAdvanceFragment) {
                return (CashAdvanceFragment) fragment;
            }
        }
        throw new AssertionError("no cash advance page");
    }

    /** Lets the first refresh end, then drags the list down and lets go, as a user pulls to refresh. */
    private static void pull(View layout) throws InterruptedException {
        // Waits until 2000 ms of main-thread uptime have passed, long enough for the first refresh
        // to end; settle drives the looper, so this clock advances.
        long end = SystemClock.uptimeMillis() + 2000;
        Screens.settle(() -> SystemClock.uptimeMillis() > end);
        long time = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 10, 0));
        // Thirteen moves from y 10 to 610 in 50-pixel steps drag the layout 600 pixels down, and
        // every event shares one timestamp.
        for (int y = 10; y <= 610; y += 50) {
            layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 100, 610, 0));
    }

    /**
     * Searches the whole window, so views in the title bar are found as well as the page content.
     */
    private static String text(CashActivity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
