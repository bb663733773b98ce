/*
 * Calls AwardRequestImpl's award requests against HeadlineTestServer and reads each result as the
 * bound Screen receives it. Each request is given an int id, and its result comes back as an
 * ApiResult whose type is that id and whose data is the response proto or a ServerException. setUp
 * builds the request object, binds the screen and logs in user 20001 before each test, and
 * currentRound fetches the round id that the later calls need.
 */
package com.valnodex.headline.network.request.activity;

import static com.elvetor.module.testing.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralreza.library.cache.disk.DiskCache;
import com.valnodex.headline.data.proto.AwardProto;
import com.valnodex.headline.error.ServerException;
import com.valnodex.headline.network.ApiResult;
import com.valnodex.headline.testing.HeadlineTestServer;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import headlineserver.User;

/** The morning award's requests (AwardRequestImpl) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MorningAwardTest {

    @Rule
    public HeadlineTestServer testServer = new HeadlineTestServer();

    /** The screen the handler is bound to: it keeps each result by its request id. */
    public static class Screen {
        /**
         * A concurrent map, since results may be put from a thread other than the one awaiting.
         */
        final Map<Integer, Object> results = new ConcurrentHashMap<>();

        @Subscribe
        public void onResult(ApiResult result) {
            results.put(result.getType(), result.getData());
        }

        Object await(int requestId) throws InterruptedException {
            settle(() -> results.containsKey(requestId));
            // remove takes a read result out of the map, so an id can be used again.
            return results.remove(requestId);
        }
    }

    private final Screen screen = new Screen();
    private AwardRequestImpl award;
    private User user;

    @Before
    public void setUp() {
        // A DiskCache on the application, with 1 as its second argument.
        award = new AwardRequestImpl(testServer.apiClient, new DiskCache(RuntimeEnvironment.getApplication(), 1));
        // Binding is what routes each result to Screen.onResult.
        award.bind(screen);
        user = testServer.server.data.users.get(20001);
        testServer.logIn(user);
    }

    private int currentRound() throws InterruptedException {
        award.getCurrent(1);
        // Request id 1; the round is the current response's activity id.
        return ((AwardProto.CurrentResponse) screen.await(1)).getActivityId();
    }

    @Test
    public void aJoinWithAMultipleShowsInTheUsersAwardInfoAndASecondJoinIsRefused() throws Exception {
        int round = currentRound();
        int balance = user.balance;
        award.join(2, round, 4);
        assertEquals(4, ((AwardProto.ActivityResponse) screen.await(2)).getMultiple());
        // Joining with multiple 4 takes 400 off the user's balance held by the server.
        assertEquals(balance - 400, user.balance);

        // getUserAwardInfo returns true here, and its answer comes under id 3.
        assertTrue(award.getUserAwardInfo(3, round));
        AwardProto.ActivityResponse info = (AwardProto.ActivityResponse) screen.await(3);
        assertEquals(4, info.getMultiple());
        assertFalse(info.getSignedToday());

        award.join(4, round, 1);
        // A second join in the same round is refused with this code.
        assertEquals(-3003, ((ServerException) screen.await(4)).getCode());
    }

    @Test
    public void aSecondSignTheSameDayIsRefused() throws Exception {
        int round = currentRound();
        award.join(2, round, 1);
        screen.await(2);

        award.sign(3, round);
        // The first sign of the day gives a sign count of 1.
        assertEquals(1, ((AwardProto.SignResponse) screen.await(3)).getSignCount());
        award.sign(4, round);
        assertEquals(-3006, ((ServerException) screen.await(4)).getCode());

        award.getUserAwardInfo(5, round);
        assertTrue(((AwardProto.ActivityResponse) screen.await(5)).getSignedToday());
    }
}
