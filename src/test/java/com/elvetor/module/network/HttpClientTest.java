/*
 * Sends real requests from HttpClient to a fresh stub server and checks that each kind of outcome
 * reaches exactly one ApiCallback method. A success body arrives, code -404 is an error with the
 * server's message, -4001 is an expired token, and a stopped server is a failure. Each call blocks
 * on the Recorder's latch for up to ten seconds.
 */
package com.elvetor.module.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elvetor.module.data.protobuf.global.PBConfig;
import com.elvetor.module.data.protobuf.global.PBGetConfigParams;
import com.elvetor.module.data.protobuf.user.PBUserTokenParams;
import com.elvetor.module.network.callback.ApiCallback;
import com.elvetor.module.testing.TestServer;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {

    @Rule
    public TestServer testServer = new TestServer();

    @Test
    public void anAnswerWithCodeZeroReachesOnSuccessWithItsBody() throws Exception {
        Recorder result = call("config/get", new PBGetConfigParams.Builder().updateTime(0).build());

        assertEquals("success", result.slot);
        PBConfig config = PBConfig.ADAPTER.decode(result.data);
        // The body is raw bytes the caller must decode; the about URL is built from the server's
        // own base URL, so this also proves the request reached this instance.
        assertEquals(testServer.server.url() + "page/about", config.viewConfig.aboutURL);
    }

    @Test
    public void aRefusalReachesOnErrorWithTheServersMessage() throws Exception {
        // A null params message is still sent; the answer's code decides which callback runs.
        Recorder result = call("no/such/call", null);

        assertEquals("error", result.slot);
        assertEquals(-404, result.code);
        assertEquals("没有这个接口", result.message);
    }

    @Test
    public void anExpiredTokenReachesOnTokenExpired() throws Exception {
        Recorder result = call("user/info", new PBUserTokenParams.Builder().uid(10001).token("old").build());

        assertEquals("token", result.slot);
        // -4001 goes to onTokenExpired and not to onError, even though it is also a non-zero code.
        assertEquals(-4001, result.code);
    }

    @Test
    public void noAnswerReachesOnFailure() throws Exception {
        // Stopping the server leaves no listener, so the request fails at the transport level
        // instead of getting a coded answer.
        testServer.server.stop();

        Recorder result = call("config/get", null);

        assertEquals("failure", result.slot);
        // The assertion message is the failure text itself, so a failing run prints what the
        // client reported.
        assertTrue(result.message, result.message.length() > 0);
    }

    private static Recorder call(String path, com.squareup.wire.Message<?, ?> params) throws InterruptedException {
        Recorder recorder = new Recorder();
        HttpClient.getInstance().post(path, params, recorder);
        // Callbacks may arrive on another thread; the latch both waits for them and makes their
        // field writes visible here.
        assertTrue("no answer", recorder.done.await(10, TimeUnit.SECONDS));
        return recorder;
    }

    /**
     * Records which callback fired and with what, and counts its latch down once; a second
     * callback would overwrite the fields.
     */
    private static class Recorder implements ApiCallback {
        final CountDownLatch done = new CountDownLatch(1);
        String slot;
        byte[] data;
        int code;
        String message;

        @Override
        public void onFailure(String url, int httpStatus, int apiCode, String message) {
            slot = "failure";
            this.message = message;
            done.countDown();
        }

        @Override
        public void onSuccess(byte[] data) {
            slot = "success";
            this.data = data;
            done.countDown();
        }

        @Override
        public void onError(int code, String message) {
            slot = "error";
            this.code = code;
            this.message = message;
            done.countDown();
        }

        @Override
        public void onTokenExpired(int code) {
            slot = "token";
            this.code = code;
            done.countDown();
        }
    }
}
