/*
 * Robolectric tests of four presenters from the reading-task and red-packet screens, run against
 * HeadlineTestServer's API client. A single Screen object implements every view interface. Each
 * callback stores its result or error under a fixed key, and await polls until that key appears,
 * then removes it so the next call of the same callback can be awaited. One test reads a task's
 * articles and checks progress and the reward credit. The other enters a group, receives a packet
 * once and expects the second receive to be refused.
 */
package com.ralreza.jtt;

import static com.elvetor.module.testing.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralreza.jtt.hongbaogroups.HongBaoGroupContract;
import com.ralreza.jtt.hongbaogroups.HongBaoGroupPresenterImpl;
import com.ralreza.jtt.hongbaolist.HongBaoListContract;
import com.ralreza.jtt.hongbaolist.HongBaoListPresenterImpl;
import com.ralreza.jtt.readdetail.ReadDetailContract;
import com.ralreza.jtt.readdetail.ReadDetailPresenterImpl;
import com.ralreza.jtt.readtask.ReadTaskContract;
import com.ralreza.jtt.readtask.ReadTaskPresenterImpl;
import com.valnodex.headline.data.proto.JttProtos;
import com.valnodex.headline.error.ServerException;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.testing.HeadlineTestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import headlineserver.User;

/** The reading-task and red-packet presenters against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class JttPresentersTest {

    @Rule
    public HeadlineTestServer testServer = new HeadlineTestServer();

    /** A screen of each kind: it keeps what each callback got, the error if there was one. */
    private static class Screen implements ReadTaskContract.ReadTaskView, ReadDetailContract.ReadDetailView,
            HongBaoGroupContract.HongBaoGroupView, HongBaoListContract.HongBaoListView {
        /**
         * A concurrent map, so the callbacks can write entries while the test polls for them.
         */
        final Map<String, Object> results = new ConcurrentHashMap<>();

        private void got(String callback, Object result, Exception e) {
            // An error is stored in place of the result under the same key. await therefore
            // returns either the result or the exception, and the caller casts to what it expects.
            results.put(callback, e != null ? e : result);
        }

        Object await(String callback) throws InterruptedException {
            settle(() -> results.containsKey(callback));
            // Removing the entry means a repeated call waits for its own fresh callback instead of
            // returning the previous one.
            return results.remove(callback);
        }

        @Override public void onTasksLoaded(List<JttProtos.ReadTask> tasks, Exception e) { got("tasks", tasks, e); }
        @Override public void onArticleRead(JttProtos.ReadArticleResponse response, Exception e) { got("read", response, e); }
        @Override public void onGroupsLoaded(List<JttProtos.HongBaoGroup> groups, Exception e) { got("groups", groups, e); }
        @Override public void onGroupEntered(JttProtos.HongBaoGroup group, Exception e) { got("entered", group, e); }
        @Override public void onPacketsLoaded(JttProtos.HongBaoListResponse response, Exception e) { got("packets", response, e); }
        @Override public void onReceived(JttProtos.ReceiveResponse response, Exception e) { got("received", response, e); }
    }

    private final Screen screen = new Screen();

    @Test
    @SuppressWarnings("unchecked")
    public void readingATasksArticleAdvancesItAndTheLastOnePaysTheReward() throws Exception {
        User user = testServer.server.data.users.get(20001);
        // Logs user 20001 into the test server so the presenters' calls run as that user.
        testServer.logIn(user);
        ReadTaskPresenterImpl tasks = new ReadTaskPresenterImpl(testServer.apiClient, new CountdownHandler());
        tasks.attachView(screen);
        tasks.loadTasks();
        JttProtos.ReadTask task = ((List<JttProtos.ReadTask>) screen.await("tasks")).get(0);
        assertEquals(0, task.getDone());

        ReadDetailPresenterImpl detail = new ReadDetailPresenterImpl(testServer.apiClient, new CountdownHandler());
        detail.attachView(screen);
        // The balance is read from the server's own user record before any reading, so the reward
        // credit can be checked exactly.
        int balance = user.balance;
        detail.readArticle(task.getId(), task.getArticles(0).getId());
        JttProtos.ReadArticleResponse read = (JttProtos.ReadArticleResponse) screen.await("read");
        assertEquals(1, read.getTask().getDone());
        assertTrue(read.getTask().getArticles(0).getRead());
        // Reading the same article a second time leaves done at 1, so a repeat read does not
        // advance the task.
        detail.readArticle(task.getId(), task.getArticles(0).getId());
        assertEquals(1, ((JttProtos.ReadArticleResponse) screen.await("read")).getTask().getDone());

        // A second distinct article brings done to 2 and pays the task's reward. The server
        // balance must rise by exactly that amount, e.g. from 100 to 150 for a reward of 50.
        detail.readArticle(task.getId(), task.getArticles(1).getId());
        read = (JttProtos.ReadArticleResponse) screen.await("read");
        assertEquals(2, read.getTask().getDone());
        assertEquals(task.getReward(), read.getReward());
        assertEquals(balance + task.getReward(), user.balance);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aPacketReceivedOnceCreditsTheUserAndASecondReceiveIsRefused() throws Exception {
        User user = testServer.server.data.users.get(20001);
        testServer.logIn(user);
        HongBaoGroupPresenterImpl groups = new HongBaoGroupPresenterImpl(testServer.apiClient, new CountdownHandler());
        groups.attachView(screen);
        groups.loadGroups();
        JttProtos.HongBaoGroup group = ((List<JttProtos.HongBaoGroup>) screen.await("groups")).get(0);
        // enterGroup passes the same group back through onGroupEntered.
        groups.enterGroup(group);
        assertEquals(group, screen.await("entered"));

        HongBaoListPresenterImpl list = new HongBaoListPresenterImpl(testServer.apiClient, new CountdownHandler());
        list.attachView(screen);
        list.loadPackets();
        JttProtos.HongBao packet = ((JttProtos.HongBaoListResponse) screen.await("packets")).getPackets(0);
        int balance = user.balance;
        list.receive(packet.getId());
        JttProtos.ReceiveResponse received = (JttProtos.ReceiveResponse) screen.await("received");
        // The amount is above zero and no more than the packet had left, and the left count drops
        // by one, e.g. from 5 to 4.
        assertTrue(received.getAmount() > 0 && received.getAmount() <= packet.getLeftAmount());
        assertTrue(received.getPacket().getReceived());
        assertEquals(packet.getLeftCount() - 1, received.getPacket().getLeftCount());
        assertEquals(balance + received.getAmount(), user.balance);

        // A second receive of the same packet arrives as a ServerException with code -5104, and
        // the balance stays at its value after the first receive.
        list.receive(packet.getId());
        assertEquals(-5104, ((ServerException) screen.await("received")).getCode());
        assertEquals(balance + received.getAmount(), user.balance);
    }
}
