/*
 * Tests the notice list screen against the stub server, which holds 23 notices for it. The tests
 * load them page by page by scrolling to the end, open one, mark all read, and check that an error
 * toast is shown when the server is down. Read state is checked in the rows' unread marks and in
 * MessageDao's unread count, which carries over to a new activity. waitFor and idle drive the main
 * looper in 50 ms steps while real time passes, so replies from the server can land.
 */
package com.elvetor.module.ui.activity.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elvetor.module.db.dao.MessageDao;
import com.elvetor.module.testing.TestServer;
import com.elvetor.module.ui.activity.BrowserActivity;
import com.elvetor.ycb.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NoticeListActivityTest {

    @Rule
    public TestServer testServer = new TestServer();

    @Test
    public void theNoticesLoadPageByPageAndOpeningOneMarksItReadAndShowsItsPage() throws Exception {
        NoticeListActivity activity = startAndLoad(23).get();
        RecyclerView list = activity.mMessageListView.getRecyclerView();
        // Newest first: the last row is the oldest notice, from the last page.
        assertEquals("新版本上线啦", text(list, 22));
        // Before any notice is opened, both the oldest one and its neighbour are marked unread.
        assertTrue(unreadMarked(list, 22));
        assertTrue(unreadMarked(list, 21));

        // Opening the oldest notice starts the browser on its page and clears only its own mark;
        // with one of the 23 read, 22 stay unread.
        list.findViewHolderForAdapterPosition(22).itemView.performClick();
        idle();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(testServer.server.url() + "page/notice/1", started.getStringExtra("url"));
        assertFalse(unreadMarked(list, 22));
        assertTrue(unreadMarked(list, 21));
        assertEquals(22, new MessageDao().getUnreadCount());
    }

    @Test
    public void markAllReadClearsTheMarksAfterARestart() throws Exception {
        ActivityController<NoticeListActivity> first = startAndLoad(23);
        // The header's right button marks all notices read and sets RESULT_OK for the caller.
        first.get().mActionHeadRightBtn.performClick();
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(first.get()).getResultCode());
        // A new activity is started after this one is destroyed, so the cleared marks must come
        // from storage, not from the old screen's memory.
        first.pause().stop().destroy();

        RecyclerView list = startAndLoad(23).get().mMessageListView.getRecyclerView();
        assertFalse(unreadMarked(list, 22));
        assertFalse(unreadMarked(list, 20));
        assertEquals(0, new MessageDao().getUnreadCount());
    }

    @Test
    public void aListThatCannotBeFetchedSaysWhy() throws Exception {
        // With the server stopped, fetching fails and a toast with some text is shown, leaving the
        // list empty.
        testServer.server.stop();

        NoticeListActivity activity = Robolectric.setupActivity(NoticeListActivity.class);

        waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
        assertEquals(0, activity.mMessageListView.getAdapter().getItemCount());
    }

    private static ActivityController<NoticeListActivity> startAndLoad(int count) throws InterruptedException {
        ActivityController<NoticeListActivity> controller = Robolectric.buildActivity(NoticeListActivity.class).setup();
        RecyclerView list = controller.get().mMessageListView.getRecyclerView();
        // Each page comes when the list is scrolled to its end, as a reader would.
        waitFor(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            idle();
            return list.getAdapter().getItemCount() >= count;
        });
        // Exact equality catches a load that brought more rows than there are notices.
        assertEquals(count, list.getAdapter().getItemCount());
        // Ends scrolled to the last row, so tests can read the holders of the oldest rows.
        list.scrollToPosition(count - 1);
        idle();
        return controller;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline is wall-clock time, not looper time; on timeout this returns quietly, and
        // the caller's next assertion fails.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // The real sleep lets server replies on other threads arrive, and idle then runs what
            // they posted.
            Thread.sleep(20);
            idle();
        }
    }

    private static void idle() {
        // Advances the main looper by 50 ms, running the tasks that fall due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * The row at the position must be bound, since findViewHolderForAdapterPosition returns null
     * otherwise.
     */
    private static boolean unreadMarked(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.notice_unread_mark).getVisibility() == View.VISIBLE;
    }

    private static String text(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.notice_title_tv)).getText().toString();
    }
}
