/*
 * Sends requests through the API client of HeadlineTestServer and checks what reaches the
 * callback: decoded data on success, or a ServerException with the code and message on failure.
 * The Answer callback parses every response as UserInfo and, with settle, waits until either
 * callback has stored a result. The last test shows a session the server does not know clearing
 * the login cache and notifying a BindingListener registered on the API service.
 */
package com.valnodex.headline.network.impl;

import static com.elvetor.module.testing.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Message;

import com.elvetor.ycb.R;
import com.valnodex.headline.data.proto.ResponseProto;
import com.valnodex.headline.error.ServerException;
import com.valnodex.headline.event.BindingListener;
import com.valnodex.headline.network.HttpCallback;
import com.valnodex.headline.testing.HeadlineTestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import headlineserver.User;

@RunWith(RobolectricTestRunner.class)
public class ApiClientImplTest {
    @Rule
    public HeadlineTestServer testServer = new HeadlineTestServer();

    /** What a call's callback got: the decoded data, or the failure. */
    private static class Answer implements HttpCallback {
        /**
         * Atomic so that a result stored on another thread is seen by await; it ends up holding
         * either the parsed UserInfo or the exception.
         */
        final AtomicReference<Object> result = new AtomicReference<>();
        int code;

        @Override
        public void onResponse(int code, String msg, byte[] data, String extra) throws java.io.IOException {
            // code is written before result is set, so once await sees the result, code is visible
            // too.
            this.code = code;
            // Every response body is parsed as UserInfo, so this callback suits only calls that
            // answer with a user.
            result.set(ResponseProto.UserInfo.parseFrom(data));
        }

        @Override
        public void onFailure(Exception e) {
            result.set(e);
        }

        Object await() throws InterruptedException {
            // Returns once either callback has stored something; the caller casts it to what it
            // expects.
            settle(() -> result.get() != null);
            return result.get();
        }
    }

    @Test
    public void aCallReachesTheServerInItsEnvelopeAndTheCallbackGetsTheDecodedData() throws Exception {
        User user = testServer.server.data.users.get(20001);
        testServer.logIn(user);
        Answer answer = new Answer();
        // No request data; the logged-in user is who the answer is about.
        testServer.apiClient.postRequest("http://service.example/user/getBaseUser", null, answer);
        ResponseProto.UserInfo info = (ResponseProto.UserInfo) answer.await();
        // 1 is the success code.
        assertEquals(1, answer.code);
        assertEquals(20001, info.getUid());
        assertEquals("头条读者", info.getNickname());
    }

    @Test
    public void aServerErrorCodeReachesTheErrorPathWithItsMessage() throws Exception {
        Answer answer = new Answer();
        // A path the server does not serve, so the answer takes the error path.
        testServer.apiClient.postRequest("https://api.service.example/no/such/path", null, answer);
        ServerException error = (ServerException) answer.await();
        assertEquals(-404, error.getCode());
        assertEquals("没有这个接口", error.getMessage());
    }

    @Test
    public void aSessionTheServerNoLongerKnowsClearsTheLoginAndTellsTheListeners() throws Exception {
        User user = testServer.server.data.users.get(20001);
        // The cache holds a user and a token that the server has no session for.
        testServer.cacheStore.saveLoginUser(user.toProto());
        testServer.cacheStore.saveAuthToken("expired");
        List<Message> userChanges = new ArrayList<>();
        testServer.apiService.register(new BindingListener() {
            @Override
            public Integer[] event() {
                // Listens to event 2 only.
                return new Integer[]{2};
            }

            @Override
            public void handleEvent(Message message) {
                // Keeps a copy, so the test's Message does not depend on what is done with the
                // original after handleEvent returns.
                userChanges.add(Message.obtain(message));
            }
        });
        Answer answer = new Answer();
        testServer.apiClient.postRequest("http://service.example/user/getBaseUser", null, answer);
        ServerException error = (ServerException) answer.await();
        assertEquals(-4001, error.getCode());
        // The message is the app's network_unlogin text.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.network_unlogin), error.getMessage());
        assertNull(testServer.cacheStore.getLoginUser());
        assertNull(testServer.cacheStore.getAuthToken());
        settle(() -> !userChanges.isEmpty());
        // The notice carries the user who was logged in, uid 20001.
        assertEquals(20001, ((ResponseProto.UserInfo) userChanges.get(0).obj).getUid());
    }
}
