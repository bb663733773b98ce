/*
 * Drives BigAwardActivity against the stub server: joining a round with a chosen multiple, daily
 * sign-in marking a circle in the sign_info row, past-round records from the history gallery, the
 * login and expired-session paths, and the cached screen when the server is down. Each test opens
 * a new activity and polls with Screens.until for text showing that the server's answer has
 * arrived before it acts, so taps never land on a screen still loading. Every test but the
 * logged-out one logs a reader in through UserSession first. Helpers read text by view id, find
 * gallery pages by the PBBigAwardInfo in their tag, and read which drawable a circle's background
 * came from.
 */
package com.elvetor.module.ui.activity.award;

import static com.elvetor.module.testing.Screens.click;
import static com.elvetor.module.testing.Screens.dialog;
import static com.elvetor.module.testing.Screens.started;
import static com.elvetor.module.testing.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.elvetor.module.base.FileCache;
import com.elvetor.module.base.UserSession;
import com.elvetor.module.data.protobuf.big_award.PBBigAwardInfo;
import com.elvetor.module.testing.TestServer;
import com.elvetor.module.ui.activity.user.LoginActivity;
import com.elvetor.ycb.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.User;

@RunWith(RobolectricTestRunner.class)
public class BigAwardTest {
    /** The seeded current round began two days ago, so today is its third circle. */
    private static final int TODAY = 2;

    /**
     * A new stub server for each test; the cache test stops it partway through.
     */
    @Rule
    public TestServer testServer = new TestServer();

    @Test
    public void joiningWithAChosenMultipleShowsTheJoinAndSigningInMarksTodaysCircle() throws Exception {
        logIn(10001);
        BigAwardActivity screen = open();
        // Waiting for the not-joined text first makes the action button's tap take the join path.
        until(() -> "未参与本期".equals(text(screen, R.id.user_multiple)));
        assertEquals("8000.00元", text(screen, R.id.award_amount));
        assertEquals("1人参与", text(screen, R.id.take_in));

        // Before joining, the action button opens a picker of five multiples, and position 2 is
        // the 3x entry.
        click(screen, R.id.action);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView multiples = picker.getListView();
        assertEquals(5, multiples.getAdapter().getCount());
        assertEquals("3倍", multiples.getAdapter().getItem(2));
        multiples.performItemClick(null, 2, 2);
        until(() -> "已参与 3倍".equals(text(screen, R.id.user_multiple)));
        // Once the reader has joined, the same button turns into the sign-in action.
        assertEquals("签到", text(screen, R.id.action));

        click(screen, R.id.action);
        until(() -> "今日已签到".equals(text(screen, R.id.action)));
        assertFalse(screen.findViewById(R.id.action).isEnabled());
        // Circle index equals the day of the round, so index 2 is today: it gets the signed
        // drawable and white text, while tomorrow's circle gets the further ring.
        assertEquals(R.drawable.shape_big_award_circle_signed, circleBackground(screen, TODAY));
        assertEquals(R.drawable.shape_big_award_ring_further, circleBackground(screen, TODAY + 1));
        assertEquals(Color.WHITE, ((TextView) circle(screen, TODAY)).getCurrentTextColor());
    }

    @Test
    public void aSecondSignInTheSameDayIsRefusedAndMarksNothing() throws Exception {
        logIn(10001);
        BigAwardActivity screen = open();
        until(() -> "未参与本期".equals(text(screen, R.id.user_multiple)));
        click(screen, R.id.action);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        until(() -> "签到".equals(text(screen, R.id.action)));
        // Signed on another screen meanwhile: this one still offers today's sign-in.
        BigAwardActivity other = open();
        until(() -> "签到".equals(text(other, R.id.action)));
        click(other, R.id.action);
        until(() -> "今日已签到".equals(text(other, R.id.action)));

        click(screen, R.id.action);
        // The server refuses the repeat sign-in, which shows only a toast and leaves today's
        // circle and the button as they were.
        until(() -> "今天已经签到过了，明天再来吧".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.shape_big_award_ring_cnt, circleBackground(screen, TODAY));
        assertEquals("签到", text(screen, R.id.action));
    }

    @Test
    public void aPastRoundOpensItsRecordDialogWithTheUsersPartAndShare() throws Exception {
        logIn(10001);
        BigAwardActivity screen = open();
        until(() -> screen.findViewById(R.id.history_layout).getVisibility() == View.VISIBLE);
        ViewPager gallery = (ViewPager) screen.findViewById(R.id.history_gallery);
        // Three past rounds are listed, and the gallery starts on the last one, index 2.
        assertEquals(3, gallery.getAdapter().getCount());
        assertEquals(2, gallery.getCurrentItem());

        // page() finds the page by its round idx, not by its pager position.
        click(page(gallery, 1));
        until(() -> "已参与".equals(text(dialog(screen), R.id.join_status)));
        View record = dialog(screen);
        assertEquals("第1期", text(record, R.id.start_date));
        assertEquals("已开奖", text(record, R.id.status));
        // Round 1's record shows six shares of 500.00 each and, at the reader's 2x multiple, a
        // 1000.00 share.
        assertEquals("6份", text(record, R.id.carve_up));
        assertEquals("500.00元", text(record, R.id.single_award));
        assertEquals("2倍", text(record, R.id.multiple));
        assertEquals("瓜分1000.00元", text(record, R.id.award));
        assertEquals(View.VISIBLE, record.findViewById(R.id.date_table).getVisibility());
        click(record.findViewById(R.id.close));

        // A round the user missed a day of shares nothing.
        click(page(gallery, 2));
        until(() -> "已参与".equals(text(dialog(screen), R.id.join_status)));
        assertEquals("未签满7天，未瓜分到奖金", text(dialog(screen), R.id.award));
    }

    @Test
    public void withoutLoginJoiningOpensLoginAndJoinsNothing() throws Exception {
        BigAwardActivity screen = open();
        // Logged out, the status line shows the record_dialog_text9 string instead of a join
        // state.
        until(() -> screen.getString(R.string.record_dialog_text9).equals(text(screen, R.id.user_multiple)));
        click(screen, R.id.action);
        // started() fails unless the join tap launched LoginActivity.
        started(LoginActivity.class);
    }

    @Test
    public void anExpiredSessionJoinsNothingAndClosesTheScreen() throws Exception {
        User user = logIn(10001);
        BigAwardActivity screen = open();
        until(() -> "未参与本期".equals(text(screen, R.id.user_multiple)));
        // Ending every session on the server makes the next join fail as expired, and the screen
        // closes.
        testServer.server.data.logoutEverywhere(user);
        click(screen, R.id.action);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        until(screen::isFinishing);
        // After logging in again the screen still shows not joined, so the failed join recorded
        // nothing.
        logIn(10001);
        BigAwardActivity again = open();
        until(() -> "未参与本期".equals(text(again, R.id.user_multiple)));
    }

    @Test
    public void anExpiredSessionAtSignInClosesTheScreen() throws Exception {
        User user = logIn(10001);
        BigAwardActivity screen = open();
        until(() -> "未参与本期".equals(text(screen, R.id.user_multiple)));
        click(screen, R.id.action);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        until(() -> "签到".equals(text(screen, R.id.action)));
        // Here the session ends after joining, so it is the sign-in call that meets the expired
        // session.
        testServer.server.data.logoutEverywhere(user);
        click(screen, R.id.action);
        until(screen::isFinishing);
    }

    @Test
    public void aScreenOpenedAgainWithTheServerDownShowsWhatItCached() throws Exception {
        logIn(10001);
        BigAwardActivity first = open();
        // The test waits until the records cache file exists and the sign time is shown before it
        // stops the server, so the second screen has cached data to show.
        FileCache cache = new FileCache(first.getApplicationContext());
        until(() -> "未参与本期".equals(text(first, R.id.user_multiple)) && !text(first, R.id.sign_time).isEmpty()
                && cache.read("award_records_cache_") != null);
        testServer.server.stop();

        BigAwardActivity again = open();
        // A toast marks the failed call; the assertions after it check the values read back from
        // the cache.
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("每天 00:00-24:00 签到", text(again, R.id.sign_time));
        assertEquals("未参与本期", text(again, R.id.user_multiple));
        assertEquals(3, ((ViewPager) again.findViewById(R.id.history_gallery)).getAdapter().getCount());
    }

    private User logIn(int uid) {
        // Saves the user's profile and a login from the stub server into UserSession, as a real
        // login would.
        User user = testServer.server.data.users.get(uid);
        UserSession.getInstance().saveUser(user.toPB(), testServer.server.data.login(user));
        return user;
    }

    /** Opens the screen as HomeIndexFragment's help button does. */
    private static BigAwardActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BigAwardActivity.class);
        // setup() runs the activity through create, start and resume, so its first requests are
        // already sent when it returns.
        return Robolectric.buildActivity(BigAwardActivity.class, intent).setup().get();
    }

    /**
     * Only pages the gallery has as children are searched; if no child holds the round, it throws
     * AssertionError.
     */
    private static View page(ViewPager gallery, int idx) {
        for (int i = 0; i < gallery.getChildCount(); i++) {
            View page = gallery.getChildAt(i);
            if (((PBBigAwardInfo) page.getTag()).idx == idx) {
                return page;
            }
        }
        throw new AssertionError("no page of round " + idx);
    }

    private static View circle(BigAwardActivity screen, int day) {
        // sign_info's children run in day order, so the child at the day index is that day's
        // circle.
        return ((ViewGroup) screen.findViewById(R.id.sign_info)).getChildAt(day);
    }

    private static int circleBackground(BigAwardActivity screen, int day) {
        // Gives the id of the drawable resource the background was inflated from, which tells
        // signed, current and further rings apart.
        return shadowOf(circle(screen, day).getBackground()).getCreatedFromResId();
    }

    /**
     * Looks up from the window's decor view; the View overload is what the tests use for dialog
     * content.
     */
    private static String text(BigAwardActivity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
