/*
 * Drives the award screens of the mine tab through a started MainActivity, with user 20001 logged
 * in before each test. openEntry waits for the named entry, clears the started-activity queue so
 * the tap's intent is the next one, then taps. It hands over to started, which asserts the
 * intent's screen and builds that screen. Each test then waits on the screen's views and checks
 * the shown amounts against the server's balance for that user. Screens show whole units while
 * balance counts hundredths: a change of 20 shows as 0.20, and one of 100 as 1.00.
 */
package com.valnodex.headline;

import static com.elvetor.module.testing.Screens.click;
import static com.elvetor.module.testing.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvetor.ycb.R;
import com.ralreza.jtt.hongbaogroups.HongBaoGroupActivity;
import com.ralreza.jtt.hongbaolist.HongBaoListActivity;
import com.ralreza.jtt.hongbaolist.ResultDialog;
import com.ralreza.jtt.readdetail.ReadDetailActivity;
import com.ralreza.jtt.readtask.ReadTaskActivity;
import com.valnodex.headline.base.HeadlineApp;
import com.valnodex.headline.testing.HeadlineProgram;
import com.valnodex.headline.testing.HeadlineTestServer;
import com.valnodex.headline.ui.activity.MainActivity;
import com.valnodex.headline.ui.activity.MorningAwardActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import headlineserver.User;

/** The award area's jobs through the started program: the morning award, the reading tasks and the red packets. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HeadlineApp.class)
public class AwardJobsTest {
    @Rule
    public HeadlineTestServer testServer = new HeadlineTestServer();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The server's own record, so its balance shows what the server paid or charged.
     */
    private User user;

    @Before
    public void logIn() {
        user = testServer.server.data.users.get(20001);
        testServer.logIn(user);
    }

    /** Starts the program, taps the mine tab's entry of the title and starts the screen it asks for. */
    private <T extends Activity> T openEntry(String title, Class<T> screen) throws Exception {
        MainActivity main = HeadlineProgram.start(testServer).get();
        // Only the tab's fragment view is searched, so only the mine tab's entries can match the
        // title.
        View mine = HeadlineProgram.openTab(main, "我的").getView();
        settle(() -> HeadlineProgram.find(mine, title) != null);
        // Drops any intents queued during start, so started reads the one this tap sends.
        shadowOf(app).clearNextStartedActivities();
        HeadlineProgram.tap(mine, title);
        return started(screen);
    }

    private <T extends Activity> T started(Class<T> screen) throws InterruptedException {
        // Takes the next queued intent with no skipping; any other screen queued first fails the
        // assertion.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle(() -> true);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static ViewGroup list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void theMorningAwardShowsTheConfigAndRoundAndJoinsAndSigns() throws Exception {
        MorningAwardActivity award = openEntry("早起打卡", MorningAwardActivity.class);
        // The config, the round and the user's part come in three answers, in any order.
        settle(() -> text(award, R.id.award_total).equals("200.00") && !text(award, R.id.sign_time).isEmpty()
                && !text(award, R.id.sign_instruction).isEmpty() && !text(award, R.id.join_count).isEmpty());
        // The shown time is the resource format filled with the window 05:00-08:00.
        assertEquals(award.getString(R.string.morning_award_sign_time, "05:00-08:00"), text(award, R.id.sign_time));
        assertEquals("参加后第二天早上5点到8点签到，瓜分奖池", text(award, R.id.sign_instruction));
        // No one has joined this round yet, so the count is 0.
        assertEquals(award.getString(R.string.morning_award_join_count, 0), text(award, R.id.join_count));
        settle(() -> text(award, R.id.action).equals(award.getString(R.string.morning_award_join)));

        // join with a multiple of 3 from the sheet
        int balance = user.balance;
        click(award, R.id.action);
        settle(() -> award.getSupportFragmentManager().findFragmentByTag("ActionSheet") != null);
        View sheet = ((DialogFragment) award.getSupportFragmentManager().findFragmentByTag("ActionSheet")).getDialog().getWindow().getDecorView();
        // Two add taps take the multiple to the 3 checked below.
        click(sheet.findViewById(R.id.multiple_add));
        click(sheet.findViewById(R.id.multiple_add));
        click(sheet.findViewById(R.id.apply));
        settle(() -> text(award, R.id.user_multiple).equals(award.getString(R.string.morning_award_user_multiple, 3)));
        // Joining at multiple 3 cost 300, that is 100 per multiple.
        assertEquals(balance - 300, user.balance);

        // The same button now signs; after that its text changes, the sign count reads 1 and the
        // button is disabled.
        click(award, R.id.action);
        settle(() -> text(award, R.id.action).equals(award.getString(R.string.morning_award_signed)));
        assertEquals(award.getString(R.string.morning_award_user_sign, 1), text(award, R.id.user_sign));
        assertFalse(award.findViewById(R.id.action).isEnabled());
    }

    @Test
    public void theReadingTasksShowTheServersTasksAndReadingAnArticlePaysTheTask() throws Exception {
        ReadTaskActivity tasks = openEntry("阅读任务", ReadTaskActivity.class);
        // Two tasks come back; the test uses the second task and its first article.
        settle(() -> list(tasks, R.id.task_list).getChildCount() == 2);
        View second = list(tasks, R.id.task_list).getChildAt(1);
        assertEquals("阅读一篇健康文章", ((TextView) second.findViewById(R.id.title)).getText().toString());
        TextView article = (TextView) ((ViewGroup) second.findViewById(R.id.articles)).getChildAt(0);
        assertEquals("每天走路半小时的好处", article.getText().toString());

        int balance = user.balance;
        click(article);
        ReadDetailActivity detail = started(ReadDetailActivity.class);
        // Moves the clock 11 seconds forward, so the page's reading time passes without real
        // waiting.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(11));
        // The task pays 20 in balance units, which the toast shows as 0.20.
        settle(() -> user.balance == balance + 20);
        settle(() -> detail.getString(R.string.jtt_read_task_done, "0.20").equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theRedPacketGroupsOpenTheirPacketsAndReceivingOneShowsTheResult() throws Exception {
        HongBaoGroupActivity groups = openEntry("红包群", HongBaoGroupActivity.class);
        settle(() -> list(groups, R.id.group_list).getChildCount() == 2);
        View first = list(groups, R.id.group_list).getChildAt(0);
        assertEquals("新人红包群", ((TextView) first.findViewById(R.id.title)).getText().toString());

        click(first);
        // The packet screen may start after the click returns; peek waits for the intent without
        // taking it off the queue, so started can still read it.
        settle(() -> shadowOf(app).peekNextStartedActivity() != null);
        HongBaoListActivity packets = started(HongBaoListActivity.class);
        settle(() -> list(packets, R.id.packet_list).getChildCount() == 2);
        assertEquals("新人红包群", text(packets, R.id.title));
        View packet = list(packets, R.id.packet_list).getChildAt(1);
        assertEquals("新人专享", ((TextView) packet.findViewById(R.id.title)).getText().toString());

        int balance = user.balance;
        // Receiving the second packet adds 100 to the balance, shown as 1.00 in the result dialog.
        click(packet);
        // The fragment is looked up first and then its view, since the fragment can be attached
        // before its view exists.
        settle(() -> resultDialog(packets) != null && resultDialog(packets).getView() != null);
        View result = resultDialog(packets).getView();
        assertEquals("1.00", ((TextView) result.findViewById(R.id.amount)).getText().toString());
        assertEquals(balance + 100, user.balance);
        assertEquals("新人专享", ((TextView) result.findViewById(R.id.title)).getText().toString());
    }

    /**
     * ResultDialog sits in a child fragment manager under its simple class name, so each top-level
     * fragment's children are searched; returns null if none holds it yet.
     */
    private static Fragment resultDialog(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            Fragment dialog = fragment.getChildFragmentManager().findFragmentByTag(ResultDialog.class.getSimpleName());
            if (dialog != null) {
                return dialog;
            }
        }
        return null;
    }
}
