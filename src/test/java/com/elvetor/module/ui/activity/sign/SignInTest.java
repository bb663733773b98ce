/*
 * Robolectric tests for the sign-in list, run against a TestServer rule. Each test seeds a user in
 * the server's data and saves a session through UserSession. It then builds SignListActivity,
 * clicks a row and checks the result dialog, toast or started activity along with the server-side
 * user record. The private helpers find rows by adapter position, look up the dialog fragment
 * tagged "dialog" and read TextView text. User 10001's balance starts at 12.5, as the
 * expired-session test shows, so credited amounts are checked as sums on that value.
 */
package com.elvetor.module.ui.activity.sign;

import static com.elvetor.module.testing.Screens.click;
import static com.elvetor.module.testing.Screens.dialog;
import static com.elvetor.module.testing.Screens.started;
import static com.elvetor.module.testing.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elvetor.module.base.UserSession;
import com.elvetor.module.testing.TestServer;
import com.elvetor.module.ui.activity.BrowserActivity;
import com.elvetor.module.ui.activity.user.LoginActivity;
import com.elvetor.ycb.R;

import java.time.LocalDate;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.User;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * Exact text that checkin_fail_msg must show when the same item is signed twice on one day.
     */
    private static final String REFUSAL = "今天已经签到过了，明天再来吧";

    /**
     * JUnit creates a new test instance for each test method, so every test gets its own
     * TestServer object.
     */
    @Rule
    public TestServer testServer = new TestServer();

    @Test
    public void signingInShowsTheCreditedIncomeAndASecondSignInTheSameDayTheRefusal() throws Exception {
        // The session must hold a user before the click, otherwise the row opens the login screen
        // instead, as the logged-out test shows.
        User user = loggedIn();
        SignListActivity screen = open();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.sign_item_list);
        // Two items are listed; the third test shows row 0 crediting 0.1 and row 1 crediting 0.05.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("每日签到", text(row(screen, 0), R.id.sign_item_title));

        click(row(screen, 0));
        // The sign-in reply arrives asynchronously, so the test waits for the tagged dialog
        // fragment before reading it.
        until(() -> resultDialog(screen) != null);
        View result = dialog(screen);
        assertEquals("0.1", text(result, R.id.checkin_income));
        assertEquals("去看文章赚更多", text(result, R.id.get_student_btn));
        // 12.5 + 0.1 = 12.6, checked on the server record and on the session's cached user, so the
        // test fails unless the client's copy is updated from the reply.
        assertEquals(12.6f, user.balance, 0.001f);
        assertEquals(12.6f, UserSession.getInstance().getUser().balance, 0.001f);
        click(result.findViewById(R.id.close_btn));
        // The dialog must be gone here, otherwise the next wait for resultDialog would return at
        // once with the old dialog.
        assertEquals(null, resultDialog(screen));

        click(row(screen, 0));
        until(() -> resultDialog(screen) != null);
        result = dialog(screen);
        assertEquals(REFUSAL, text(result, R.id.checkin_fail_msg));
        // The refusal hides income_layout, and both balances stay at 12.6.
        assertEquals(View.GONE, result.findViewById(R.id.income_layout).getVisibility());
        assertEquals(12.6f, user.balance, 0.001f);
        assertEquals(12.6f, UserSession.getInstance().getUser().balance, 0.001f);
    }

    @Test
    public void signingInWhileLoggedOutOpensLoginAndAsksTheServerNothing() throws Exception {
        // loggedIn() is not called, so the session holds no user.
        SignListActivity screen = open();
        click(row(screen, 0));
        assertEquals(screen.getString(R.string.not_login_tips), ShadowToast.getTextOfLatestToast());
        started(LoginActivity.class);
        // No sign day was recorded for user 10001, which shows the click never reached the server;
        // no wait is needed because the toast and the start of LoginActivity happen on the click
        // itself.
        assertTrue(testServer.server.data.users.get(10001).signDays.isEmpty());
    }

    @Test
    public void eachItemCountsOnItsOwnAndADayLaterItMaySignAgain() throws Exception {
        User user = loggedIn();
        // Yesterday is computed in User.SERVER_ZONE, not the device zone, so the date matches the
        // server's day boundary; the test expects key 1, signed yesterday, to be signable again
        // today.
        String yesterday = LocalDate.now(User.SERVER_ZONE).minusDays(1).toString();
        user.signDays.put(1, yesterday);
        SignListActivity screen = open();

        click(row(screen, 0));
        until(() -> resultDialog(screen) != null);
        // Row 0 credits 0.1 and row 1 credits 0.05, so the balance becomes 12.5 + 0.1 + 0.05 =
        // 12.65.
        assertEquals("0.1", text(dialog(screen), R.id.checkin_income));
        click(dialog(screen).findViewById(R.id.close_btn));

        click(row(screen, 1));
        until(() -> resultDialog(screen) != null);
        View result = dialog(screen);
        assertEquals("0.05", text(result, R.id.checkin_income));
        assertEquals(12.65f, user.balance, 0.001f);
        // get_student_btn opens BrowserActivity on the test server's page/tutorial URL.
        click(result.findViewById(R.id.get_student_btn));
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals(testServer.server.url() + "page/tutorial", browser.getStringExtra(BrowserActivity.EXTRA_URL));
    }

    @Test
    public void anExpiredSessionSignsNothingAndClosesTheScreen() throws Exception {
        User user = loggedIn();
        // The server drops the user's tokens while the client still holds the saved one.
        testServer.server.data.logoutEverywhere(user);
        SignListActivity screen = open();
        click(row(screen, 0));
        // The screen finishes itself once the server reports the expired token.
        until(screen::isFinishing);
        assertEquals(screen.getString(R.string.user_token_timeout), ShadowToast.getTextOfLatestToast());
        // The balance stays at 12.5 and key 1, the key the third test seeds, gets no sign day.
        assertEquals(12.5f, user.balance, 0.001f);
        assertFalse(user.signDays.containsKey(1));
    }

    /**
     * Saves the user's protobuf with a fresh server-issued token and returns the server record, so
     * tests can read changes the server makes.
     */
    private User loggedIn() {
        User user = testServer.server.data.users.get(10001);
        UserSession.getInstance().saveUser(user.toPB(), testServer.server.data.login(user));
        return user;
    }

    /** Opens the list as HomeIndexFragment does. */
    private static SignListActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignListActivity.class);
        return Robolectric.buildActivity(SignListActivity.class, intent).setup().get();
    }

    private static View row(SignListActivity screen, int position) {
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.sign_item_list);
        // This works only for a position with a bound view holder; a missing one throws a
        // NullPointerException here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns null while no dialog is shown, which the close check and the waits depend on.
     */
    private static Object resultDialog(SignListActivity screen) {
        return screen.getSupportFragmentManager().findFragmentByTag("dialog");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
