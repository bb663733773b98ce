/*
 * Drives CommentControllerImpl, built on the test server's API client, against a Page view that
 * stores each callback's outcome under a key, and waits for each outcome before making the next
 * call. The posting test checks the returned comment's text, ids and laud count. The laud test
 * checks the code for a first and a repeated laud and take-back. A logged-out user gets -4001 from
 * both calls.
 */
package com.valnodex.headline.ui.presenter;

import static com.elvetor.module.testing.Screens.settle;
import static org.junit.Assert.assertEquals;

import com.valnodex.headline.data.proto.CommentProto;
import com.valnodex.headline.data.proto.ResponseProto;
import com.valnodex.headline.error.ServerException;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.testing.HeadlineTestServer;
import com.valnodex.headline.ui.view.CommentResultListener;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Posting and lauding comments through CommentControllerImpl against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CommentControllerTest {

    @Rule
    public HeadlineTestServer testServer = new HeadlineTestServer();

    /** A page with comments: keeps what each callback got. */
    private static class Page implements CommentResultListener {
        /**
         * Keys are "comment" and "laud". Because put replaces, two outcomes under one key before
         * an await leave only the later one.
         */
        final Map<String, Object> results = new ConcurrentHashMap<>();

        /**
         * Polls through settle until the key is present, then removes it, so the next await for
         * that key waits for a new outcome.
         */
        Object await(String callback) throws InterruptedException {
            settle(() -> results.containsKey(callback));
            return results.remove(callback);
        }

        @Override public void onOAuth(ResponseProto.AuthInfo auth, Exception e) { }
        @Override public void onExtraAuthResult(Exception e) { }
        @Override public String getPackageExtraInfo() { return "test"; }
        /**
         * A failure is stored as its exception, so callers cast the outcome to ServerException to
         * read the code.
         */
        @Override public void onCommentResult(CommentProto.CommentResult result, Exception e) { results.put("comment", e != null ? e : result); }
        /**
         * Only the code is kept; the message is dropped.
         */
        @Override public void onLaudCommentResult(int code, String message) { results.put("laud", code); }
    }

    private final Page page = new Page();
    private CommentControllerImpl controller;

    @Before
    public void attach() {
        controller = new CommentControllerImpl(testServer.apiClient, new CountdownHandler());
        controller.attachView(page);
    }

    @Test
    public void aPostedCommentComesBackFromTheServerAndAnEmptyOneIsRefused() throws Exception {
        testServer.logIn(testServer.server.data.users.get(20001));
        // The text comes back without its surrounding spaces. Ids 3 and then 4 are the next ones
        // the test server hands out.
        controller.postComment(1, 0, "  说得对  ");
        CommentProto.CommentResult posted = (CommentProto.CommentResult) page.await("comment");
        assertEquals("说得对", posted.getContent());
        assertEquals(3, posted.getId());
        assertEquals(0, posted.getLaudCount());

        controller.postComment(0, posted.getId(), "回复一下");
        CommentProto.CommentResult reply = (CommentProto.CommentResult) page.await("comment");
        assertEquals(4, reply.getId());

        // Text made only of spaces is refused with -3001, delivered through the exception.
        controller.postComment(1, 0, "   ");
        assertEquals(-3001, ((ServerException) page.await("comment")).getCode());
    }

    @Test
    public void aLaudCountsOnceAndCanBeTakenBack() throws Exception {
        testServer.logIn(testServer.server.data.users.get(20001));
        controller.laudComment(1, true);
        assertEquals(1, page.await("laud"));
        // A second laud of the same comment gives -3003, and a second take-back after one
        // succeeded gives -3004.
        controller.laudComment(1, true);
        assertEquals(-3003, page.await("laud"));

        controller.laudComment(1, false);
        assertEquals(1, page.await("laud"));
        controller.laudComment(1, false);
        assertEquals(-3004, page.await("laud"));
    }

    @Test
    public void aLoggedOutUserCannotComment() throws Exception {
        controller.postComment(1, 0, "你好");
        assertEquals(-4001, ((ServerException) page.await("comment")).getCode());
        controller.laudComment(1, true);
        assertEquals(-4001, page.await("laud"));
    }
}
