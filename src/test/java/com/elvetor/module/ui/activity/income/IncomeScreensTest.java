/*
 * Checks the income detail and rank screens against stub data built inside each test. Fresh users
 * are made, credited with incomes of given kinds and amounts, and linked by inviter, then the
 * screens are built with Robolectric and their lists are read once they fill. Rows are read with
 * column, which walks only the RecyclerView's laid-out children, so the getChildCount waits count
 * rows on screen, not adapter items. A last test checks that an unknown token closes the screen.
 */
package com.elvetor.module.ui.activity.income;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.elvetor.module.base.UserSession;
import com.elvetor.module.testing.Screens;
import com.elvetor.module.testing.TestServer;
import com.elvetor.module.ui.fragment.income.InviteIncomeFragment;
import com.elvetor.module.ui.fragment.income.MissionIncomeFragment;
import com.elvetor.ycb.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Income;
import stubserver.StubData;
import stubserver.User;

@RunWith(RobolectricTestRunner.class)
public class IncomeScreensTest {

    @Rule
    public TestServer testServer = new TestServer();

    @Test
    public void theIncomeTabsListWhatTheUserAndTheInvitedFriendsEarned() throws Exception {
        StubData data = testServer.server.data;
        User me = data.newUser();
        User friend = data.newUser();
        friend.nickname = "好友甲";
        // Setting inviter links the friend to me, so the friend's earnings produce invite income
        // for me.
        friend.inviter = me.uid;
        data.credit(me, Income.SIGN, 1.0f, "签到奖励");
        data.credit(me, Income.READING, 0.3f, "阅读文章奖励");
        data.credit(me, Income.READING, 0.2f, "阅读文章奖励");
        // Of the friend's 2.00, the inviter gets 0.20, shown below as the invite total and as the
        // single invite row.
        data.credit(friend, Income.ENVELOPE, 2.0f, "红包群红包");
        // The session is saved after all credits, so the logged-in copy matches them.
        UserSession.getInstance().saveUser(me.toPB(), data.login(me));

        // As the home tab's invite income button starts it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IncomeDetailListActivity.class);
        // A type of 1 opens the screen on the invite income tab.
        intent.putExtra("type", 1);
        IncomeDetailListActivity screen = Robolectric.buildActivity(IncomeDetailListActivity.class, intent).setup().get();
        RecyclerView invites = list(screen, InviteIncomeFragment.class);
        Screens.settle(() -> invites.getChildCount() == 1);
        assertEquals("0.20", text(screen, R.id.income_count_tv));
        assertEquals(Arrays.asList("好友甲"), column(invites, R.id.invite_income_nickname_tv));
        assertEquals(Arrays.asList("+0.20"), column(invites, R.id.invite_income_money_tv));
        assertEquals(Arrays.asList("好友任务收益 2.00 元"), column(invites, R.id.invite_income_mission_tv));

        screen.findViewById(R.id.mission_radio).performClick();
        RecyclerView missions = list(screen, MissionIncomeFragment.class);
        Screens.settle(() -> missions.getChildCount() == 2);
        // Switching tabs loads the mission list, while the header pager stays on item 0.
        assertEquals(0, ((ViewPager) screen.findViewById(R.id.head_view_page)).getCurrentItem());
        // 1.00 + 0.30 + 0.20 gives 1.50; the two reading credits with the same text show as one
        // row of 0.50, listed before the sign-in row.
        assertEquals("1.50", text(screen, R.id.income_count_tv));
        assertEquals(Arrays.asList("阅读文章奖励", "签到奖励"), column(missions, R.id.mission_income_content_tv));
        assertEquals(Arrays.asList("+0.50", "+1.00"), column(missions, R.id.mission_income_money_tv));
    }

    @Test
    public void theRankListsTheUsersWhoEarnedHighestFirst() throws Exception {
        StubData data = testServer.server.data;
        User newcomer = data.newUser();
        newcomer.nickname = "新人";
        data.credit(newcomer, Income.SIGN, 20f, "签到奖励");

        IncomeRankActivity screen = Robolectric.buildActivity(IncomeRankActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IncomeRankActivity.class)).setup().get();
        RecyclerView rank = (RecyclerView) screen.findViewById(R.id.rank_rv);
        // Waits for four laid-out rows, the three seeded earners plus the newcomer.
        Screens.settle(() -> rank.getChildCount() == 4);

        // The seed: 赚钱达人 earned 41.50 and got 1.52 from the two friends they invited.
        assertEquals(Arrays.asList("赚钱达人", "新人", "小李", "阿芳"), column(rank, R.id.income_rank_nickname_tv));
        // The newcomer's 20.00 places it second, between 43.02 and 12.00.
        assertEquals(Arrays.asList("43.02", "20.00", "12.00", "3.20"), column(rank, R.id.income_rank_money_tv));
        assertEquals("邀请好友 2 人", column(rank, R.id.income_rank_invite_tv).get(0));
    }

    @Test
    public void anExpiredLoginClosesTheIncomeScreen() throws Exception {
        User me = testServer.server.data.users.get(10002);
        // The stub never issued this token, so the first request fails as an expired login.
        UserSession.getInstance().saveUser(me.toPB(), "expired");

        IncomeDetailListActivity screen = Robolectric.buildActivity(IncomeDetailListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IncomeDetailListActivity.class)).setup().get();
        Screens.settle(screen::isFinishing);

        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Finds the RecyclerView inside the given tab's fragment and fails the test if that fragment
     * is not attached.
     */
    private static RecyclerView list(IncomeDetailListActivity screen, Class<? extends Fragment> page) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return (RecyclerView) fragment.getView().findViewById(R.id.item_list);
            }
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }

    private static String text(IncomeDetailListActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The text of one view of each row, top down. */
    private static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }
}
