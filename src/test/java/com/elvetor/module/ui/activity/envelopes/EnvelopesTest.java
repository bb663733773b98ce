/*
 * Exercises the red-envelope screens under Robolectric against the stub server: the group list,
 * entering a group, receiving envelopes, the rank, pulling for older envelopes and ads, and
 * routing into a group. Each test logs in a seeded user by storing a server-issued token in
 * UserSession. It then walks the screens through openList and enter, which return only after their
 * first data has loaded. Screens started by a click are taken up with started or startedWhenAsked.
 * Server-side effects are checked on the stub's User, and what the app shows is checked through
 * RecyclerView rows fetched with rowAt.
 */
package com.elvetor.module.ui.activity.envelopes;

import static com.elvetor.module.testing.Screens.click;
import static com.elvetor.module.testing.Screens.settle;
import static com.elvetor.module.testing.Screens.started;
import static com.elvetor.module.testing.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.elvetor.module.base.UserSession;
import com.elvetor.module.data.protobuf.envelopes.PBHongBaoGroup;
import com.elvetor.module.data.protobuf.route.PBBannerType;
import com.elvetor.module.testing.Screens;
import com.elvetor.module.testing.TestServer;
import com.elvetor.module.ui.activity.BrowserActivity;
import com.elvetor.module.ui.activity.dialog.InitEnvelopesDialogActivity;
import com.elvetor.module.ui.activity.user.PersonalInfoActivity;
import com.elvetor.module.ui.helper.ActionRouter;
import com.elvetor.ycb.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.User;

@RunWith(RobolectricTestRunner.class)
public class EnvelopesTest {

    @Rule
    public TestServer testServer = new TestServer();

    @Test
    public void aGroupShowsItsEnvelopesAReceivedShareRaisesTheBalanceOnceAndTheRankListsTheReceivers() throws Exception {
        // The seeded user starts at 12.5, and the group list holds two groups in this order.
        User user = logIn(10001);
        EnvelopesGroupListActivity groups = openList();
        RecyclerView groupList = (RecyclerView) groups.findViewById(R.id.hongbao_list);
        assertEquals("新手红包群", text(row(groupList, 0), R.id.title));
        assertEquals("高级红包群", text(row(groupList, 1), R.id.title));
        EnvelopesGroupActivity group = enter(groupList, 0);
        assertEquals("新手红包群", text(group.getWindow().getDecorView(), R.id.action_head_title));
        assertTrue(text(group.getWindow().getDecorView(), R.id.start_time_tv).startsWith("距离下一轮红包还有"));
        RecyclerView list = (RecyclerView) group.findViewById(R.id.envelopes_list);
        // Rows 0 to 9 are the first page; row 9 is its bottom, reached by scrolling in rowAt.
        assertEquals("准点红包", text(rowAt(list, 9), R.id.envelope_content));
        assertEquals("手快有，手慢无", text(rowAt(list, 0), R.id.envelope_content));

        click(rowAt(list, 9).findViewById(R.id.envelope_bubble));
        // Receiving is asynchronous, so the result screen starts only once the server replies.
        EnvelopesReceiveActivity result = startedWhenAsked(EnvelopesReceiveActivity.class);
        String shown = text(result.getWindow().getDecorView(), R.id.receive_income_tv);
        // The share is read from the last income the server recorded, not fixed in the test, and
        // the screen text, the server balance and the session balance are all checked against it.
        float share = user.incomes.get(user.incomes.size() - 1).amount;
        assertEquals(String.valueOf(share), shown);
        assertEquals(12.5f + share, user.balance, 0.001f);
        assertEquals(user.balance, UserSession.getInstance().getUser().balance, 0.001f);

        // A second tap on the same envelope is refused with a toast, and the balance stays at 12.5
        // plus one share.
        click(rowAt(list, 9).findViewById(R.id.envelope_bubble));
        settle(() -> "你已经领过这个红包了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12.5f + share, user.balance, 0.001f);

        click(rowAt(list, 9).findViewById(R.id.envelope_rank_btn));
        EnvelopesRankActivity rank = started(EnvelopesRankActivity.class);
        RecyclerView rankList = (RecyclerView) rank.findViewById(R.id.rank_list);
        // The rank holds three receivers: two seeded ones and the logged-in user.
        until(() -> rankList.getAdapter().getItemCount() == 3);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            rows.add(text(row(rankList, i), R.id.user_name_tv) + " " + text(row(rankList, i), R.id.money_tv));
        }
        List<String> expected = new ArrayList<>();
        expected.add("小李 0.50元");
        expected.add("阿芳 0.30元");
        // Inserts the user's row where its amount ranks among the seeded 0.50 and 0.30: a share of
        // 0.40 goes to index 1, giving 0.50, 0.40, 0.30, while a share of 0.20 goes to index 2.
        expected.add(share > 0.5f ? 0 : share > 0.3f ? 1 : 2, String.format("读者小王 %.2f元", share));
        assertEquals(expected, rows);
        // Only the first rank row shows the top label.
        assertEquals(View.VISIBLE, row(rankList, 0).findViewById(R.id.top_name_tv).getVisibility());
        assertEquals(View.GONE, row(rankList, 1).findViewById(R.id.top_name_tv).getVisibility());
    }

    @Test
    public void aUserWithoutANicknameIsSentToSetOneBeforeReceiving() throws Exception {
        User user = testServer.server.data.users.get(10001);
        // The nickname is cleared before logIn, so the session copy saved there has none either.
        user.nickname = "";
        logIn(10001);
        EnvelopesGroupActivity group = enter((RecyclerView) openList().findViewById(R.id.hongbao_list), 0);
        // Entering shows a dialog whose ok starts the personal info screen and finishes the group,
        // so no envelope is received.
        click(Screens.dialog(group).findViewById(R.id.ok));
        assertEquals(PersonalInfoActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(group.isFinishing());
        assertEquals(12.5f, user.balance, 0.001f);
    }

    @Test
    public void pullingShowsOlderEnvelopesAndTheGroupsAdsJoinTheStreamInTurn() throws Exception {
        logIn(10001);
        EnvelopesGroupActivity group = enter((RecyclerView) openList().findViewById(R.id.hongbao_list), 0);
        RecyclerView list = (RecyclerView) group.findViewById(R.id.envelopes_list);
        // Scrolls back to the top so the pull below starts from the first row.
        rowAt(list, 0);
        pull(group.findViewById(R.id.pull_refresh_layout));
        // The pull prepends two older envelopes to the ten shown, so the former row 0 moves to row
        // 2.
        settle(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("恭喜发财，大吉大利", text(rowAt(list, 0), R.id.envelope_content));
        assertEquals("早上好，红包来啦", text(rowAt(list, 1), R.id.envelope_content));
        assertEquals("手快有，手慢无", text(rowAt(list, 2), R.id.envelope_content));

        // An ad arrives later as a thirteenth row at the end, without another pull.
        settle(() -> list.getAdapter().getItemCount() == 13);
        View ad = rowAt(list, 12);
        assertEquals("新人专享好礼，点击领取", text(ad, R.id.envelope_ad_content));
        click(ad.findViewById(R.id.envelope_ad_bubble));
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The ad's target is a path on the stub server's url, passed to the browser in EXTRA_URL.
        assertEquals(testServer.server.url() + "page/tutorial", browser.getStringExtra(BrowserActivity.EXTRA_URL));
    }

    @Test
    public void aGroupTheUserMayNotReceiveInShowsTheServersReasonForEveryEnvelope() throws Exception {
        User user = logIn(10001);
        // Group 1 is one this user may not receive in, and entering it starts the refusal screen
        // at once.
        EnvelopesGroupActivity group = enter((RecyclerView) openList().findViewById(R.id.hongbao_list), 1);
        // Peeking leaves the intent queued for started below, while a copy is kept so its result
        // can be fed back to the group.
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        EnvelopesReceiveActivity refusal = started(EnvelopesReceiveActivity.class);
        assertEquals("邀请1位好友后才能抢高级红包群的红包", text(refusal.getWindow().getDecorView(), R.id.envelopes_receive_err_tv));
        assertEquals("去收徒", text(refusal.getWindow().getDecorView(), R.id.get_student_btn));
        click(refusal, R.id.close_btn);
        // Hands RESULT_OK back to the group as if the refusal screen had returned, after which the
        // group shows its single envelope.
        shadowOf(group).receiveResult(asked, Activity.RESULT_OK, null);

        RecyclerView list = (RecyclerView) group.findViewById(R.id.envelopes_list);
        settle(() -> list.getAdapter().getItemCount() == 1);
        click(rowAt(list, 0).findViewById(R.id.envelope_bubble));
        refusal = started(EnvelopesReceiveActivity.class);
        assertEquals("邀请1位好友后才能抢高级红包群的红包", text(refusal.getWindow().getDecorView(), R.id.envelopes_receive_err_tv));
        assertEquals(12.5f, user.balance, 0.001f);
    }

    @Test
    public void anEnvelopeWithNoShareLeftGivesNothingAndAnExpiredSessionClosesTheGroup() throws Exception {
        User user = logIn(10001);
        EnvelopesGroupActivity group = enter((RecyclerView) openList().findViewById(R.id.hongbao_list), 0);
        RecyclerView list = (RecyclerView) group.findViewById(R.id.envelopes_list);
        // Row 8 is an envelope with no share left: the result screen shows the error, hides the
        // success content and leaves the balance unchanged.
        click(rowAt(list, 8).findViewById(R.id.envelope_bubble));
        EnvelopesReceiveActivity result = startedWhenAsked(EnvelopesReceiveActivity.class);
        assertEquals("手慢了，红包已被抢完", text(result.getWindow().getDecorView(), R.id.envelopes_receive_err_tv));
        assertEquals(View.GONE, result.findViewById(R.id.success_result_content_layout).getVisibility());
        assertEquals(12.5f, user.balance, 0.001f);

        // Invalidates every token of the user on the server, so the next receive request is
        // rejected and the group closes with the token-timeout toast.
        testServer.server.data.logoutEverywhere(user);
        click(rowAt(list, 9).findViewById(R.id.envelope_bubble));
        settle(group::isFinishing);
        assertEquals(group.getString(R.string.user_token_timeout), ShadowToast.getTextOfLatestToast());
        assertEquals(12.5f, user.balance, 0.001f);
    }

    @Test
    public void anEnvelopeRouteOpensTheListAndEntersItsGroupAtOnce() throws Exception {
        logIn(10001);
        EnvelopesGroupListActivity groups = openList();
        // The route argument "2" leads to the group titled 高级红包群: the router starts a new list
        // screen, which starts the entering screen with that group as a serializable extra once it
        // has loaded.
        new ActionRouter(groups).route(PBBannerType.hongbao, "2");
        EnvelopesGroupListActivity routed = started(EnvelopesGroupListActivity.class);
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent init = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InitEnvelopesDialogActivity.class.getName(), init.getComponent().getClassName());
        assertEquals("高级红包群", ((PBHongBaoGroup) init.getSerializableExtra("group")).title);
        assertEquals(2, ((RecyclerView) routed.findViewById(R.id.hongbao_list)).getAdapter().getItemCount());
    }

    /**
     * Logs in a seeded user by uid with a token from the stub's login and returns its server-side
     * record.
     */
    private User logIn(int uid) {
        User user = testServer.server.data.users.get(uid);
        UserSession.getInstance().saveUser(user.toPB(), testServer.server.data.login(user));
        return user;
    }

    /** Opens the group list as HomeIndexFragment and MainActivity do, and waits for the groups. */
    private static EnvelopesGroupListActivity openList() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnvelopesGroupListActivity.class);
        // setup runs create, start and resume, so loading begins here, and the until below waits
        // for both groups.
        EnvelopesGroupListActivity groups = Robolectric.buildActivity(EnvelopesGroupListActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) groups.findViewById(R.id.hongbao_list);
        until(() -> list.getAdapter().getItemCount() == 2);
        return groups;
    }

    /** Taps a group, lets the entering screen enter it, and opens the group it asks for with its first page. */
    private static EnvelopesGroupActivity enter(RecyclerView groups, int position) throws InterruptedException {
        // The entering screen decides and finishes by itself; the intent it then starts must
        // target the group screen, which is opened from that exact intent.
        click(row(groups, position).findViewById(R.id.envelopes_plain_btn));
        InitEnvelopesDialogActivity entering = started(InitEnvelopesDialogActivity.class);
        until(entering::isFinishing);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EnvelopesGroupActivity.class.getName(), intent.getComponent().getClassName());
        EnvelopesGroupActivity group = Screens.open(EnvelopesGroupActivity.class, intent);
        RecyclerView list = (RecyclerView) group.findViewById(R.id.envelopes_list);
        // Without entry data in the intent, the group fetches its first page itself, so this waits
        // for at least ten rows; with entry data, no wait is made.
        if (!intent.hasExtra(EnvelopesGroupActivity.EXTRA_ENTER_DATA)) {
            settle(() -> list.getAdapter().getItemCount() >= 10);
        }
        return group;
    }

    /** Waits for the screen to ask for another, then starts that one. */
    private static <T extends Activity> T startedWhenAsked(Class<T> screen) throws InterruptedException {
        // Peeking leaves the start queued for started to take.
        settle(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return started(screen);
    }

    /**
     * Waits 2000 ms of main-thread uptime for the first refresh to end, then sends a down at y 10,
     * thirteen moves in 50-pixel steps to 610 and an up there, all with one timestamp.
     */
    private static void pull(View layout) throws InterruptedException {
        long end = SystemClock.uptimeMillis() + 2000;
        settle(() -> SystemClock.uptimeMillis() > end);
        long time = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 10; y <= 610; y += 50) {
            layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 100, 610, 0));
    }

    /** Scrolls the list to the row and returns it. */
    private static View rowAt(RecyclerView list, int position) throws InterruptedException {
        // A row far down may not be bound until the list scrolls and lays it out, so this waits
        // for its holder.
        list.scrollToPosition(position);
        settle(() -> list.findViewHolderForAdapterPosition(position) != null);
        return row(list, position);
    }

    /**
     * Returns null when the position has no bound row.
     */
    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /**
     * Passes a null row on as null, so a missing row fails as an unequal assertion, not as a
     * NullPointerException.
     */
    private static String text(View root, int id) {
        return root == null ? null : ((TextView) root.findViewById(id)).getText().toString();
    }
}
