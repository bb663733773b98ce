/*
 * Runs the login, register, change-password, profile and third-party sign-in presenters through
 * ApiClientImpl against the local test server. Each test checks the callbacks as well as what ends
 * up in the server's data and in CacheStore. One Screen implements every view interface and files
 * each callback's outcome under a key. await waits until that key appears, then removes it, so the
 * same key can be awaited again later in the same test. Failures are checked by the code carried
 * in ServerException.
 */
package com.valnodex.headline.ui.presenter;

import static com.elvetor.module.testing.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.valnodex.headline.data.proto.ResponseProto;
import com.valnodex.headline.error.ServerException;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.testing.HeadlineTestServer;
import com.valnodex.headline.ui.callback.ChangePasswordView;
import com.valnodex.headline.ui.callback.LoginView;
import com.valnodex.headline.ui.callback.ShareResultListener;
import com.valnodex.headline.ui.view.CommentResultListener;
import com.valnodex.headline.ui.view.RegisterResultView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import headlineserver.User;

/** The account presenters against the server stand-in, through ApiClientImpl. */
@RunWith(RobolectricTestRunner.class)
public class AccountPresentersTest {
    /**
     * The phone number the registration test signs up with; it is also the key under which the
     * server keeps its verify code.
     */
    private static final String PHONE = "13900000009";

    @Rule
    public HeadlineTestServer testServer = new HeadlineTestServer();

    /** A screen of each kind: it keeps what each callback got, "ok" for no error. */
    private static class Screen implements LoginView, RegisterResultView, ChangePasswordView, ShareResultListener, CommentResultListener {
        /**
         * ConcurrentHashMap rejects null values; got never stores null because a missing error
         * becomes "ok".
         */
        final Map<String, Object> results = new ConcurrentHashMap<>();

        private void got(String callback, Exception e) {
            // An exception is stored as it is, so tests can read its code; a second callback under
            // the same key before await overwrites the first.
            results.put(callback, e == null ? "ok" : e);
        }

        /** What the callback got, waited for and then forgotten. */
        Object await(String callback) throws InterruptedException {
            settle(() -> results.containsKey(callback));
            // Removing the result makes the next await on the same key wait for a new callback
            // rather than return this one again.
            return results.remove(callback);
        }

        @Override public void onLoginResult(Exception e) { got("login", e); }
        @Override public void onSendVerifyCodeFailed(Exception e) { got("verifyCode", e); }
        @Override public void onRegisterResult(Exception e) { got("register", e); }
        @Override public void onModifyResult(Exception e) { got("modify", e); }
        @Override public void onException(Exception e) { got("update", e); }
        /**
         * Only the exception is kept; code and message are dropped, so a binding shows as "ok" or
         * as the error.
         */
        @Override public void onBindingCallback(int code, String message, Exception e) { got("binding", e); }
        @Override public void onOAuth(ResponseProto.AuthInfo auth, Exception e) { got("oauth", e); }
        @Override public void onExtraAuthResult(Exception e) { got("wechatLogin", e); }
        /**
         * The extra info the presenters ask the view for is the fixed string "test".
         */
        @Override public String getPackageExtraInfo() { return "test"; }
    }

    private final Screen screen = new Screen();

    private LoginPresenter login() {
        LoginPresenter presenter = new LoginPresenter(testServer.apiClient, new CountdownHandler(), testServer.cacheStore, testServer.apiService);
        presenter.attachView(screen);
        return presenter;
    }

    /**
     * If the result is "ok" the cast throws ClassCastException, so a call the test expected to
     * fail but which succeeded fails the test here.
     */
    private static int code(Object result) {
        return ((ServerException) result).getCode();
    }

    @Test
    public void aRegisteredUserLogsInWithTheNewPasswordAndAWrongCodeOrPasswordIsRefused() throws Exception {
        RegisterPresenter register = new RegisterPresenter(testServer.apiClient, new CountdownHandler(), testServer.cacheStore, testServer.apiService);
        register.attachView(screen);
        // The server files the code it issued under "register/" plus the phone number, and the
        // test reads it from there instead of receiving a message.
        register.requestVerifyCode(PHONE);
        settle(() -> testServer.server.data.verifyCodes.containsKey("register/" + PHONE));
        String code = testServer.server.data.verifyCodes.get("register/" + PHONE);

        // This picks a code that cannot match: "000001" if the real code is "000000", otherwise
        // "000000"; for example, a real 123456 gets 000000. The server is expected to refuse it
        // with -1010.
        register.register(PHONE, "newpass1", code.equals("000000") ? "000001" : "000000", "", "test");
        assertEquals(-1010, code(screen.await("register")));
        // The fourth argument, "20001", is checked below as the inviter the server recorded. A
        // successful registration also logs in, so both the register and the login callbacks are
        // awaited.
        register.register(PHONE, "newpass1", code, "20001", "test");
        assertEquals("ok", screen.await("register"));
        assertEquals("ok", screen.await("login"));
        int uid = testServer.cacheStore.getLoginUser().getUid();
        assertEquals(20001, testServer.server.data.users.get(uid).inviter);

        testServer.cacheStore.isLoggedIn();
        LoginPresenter login = login();
        login.login(PHONE, "wrongpass");
        assertEquals(-1005, code(screen.await("login")));
        // A refused login is expected to leave no user in the cache.
        assertNull(testServer.cacheStore.getLoginUser());
        login.login(PHONE, "newpass1");
        assertEquals("ok", screen.await("login"));
        // Logging in with the new password gives back the uid created at registration.
        assertEquals(uid, testServer.cacheStore.getLoginUser().getUid());
    }

    @Test
    public void aChangedPasswordLogsInAndTheOldOneIsThenRefused() throws Exception {
        // User 20001 comes from the server's seeded data; the change below only passes if its
        // current password is "secret1".
        User user = testServer.server.data.users.get(20001);
        testServer.logIn(user);
        ChangePasswordPresenter change = new ChangePasswordPresenter(testServer.apiClient, new CountdownHandler(), testServer.cacheStore, testServer.apiService);
        change.attachView(screen);
        // A wrong old password is expected to be refused with -1007.
        change.updatePassword("notmine", "secret9");
        assertEquals(-1007, code(screen.await("modify")));
        change.updatePassword("secret1", "secret9");
        assertEquals("ok", screen.await("modify"));

        LoginPresenter login = login();
        login.login(user.phone, "secret1");
        // After the change, the old password fails with the same -1005 as any wrong password.
        assertEquals(-1005, code(screen.await("login")));
        login.login(user.phone, "secret9");
        assertEquals("ok", screen.await("login"));
    }

    @Test
    public void aProfileUpdateIsReadBackFromTheServerAfterBindingWeChat() throws Exception {
        testServer.logIn(testServer.server.data.users.get(20001));
        UserInfoPresenter profile = new UserInfoPresenter(testServer.apiClient, testServer.cacheStore, new CountdownHandler(), testServer.apiService);
        profile.attachView(screen);
        // updateSettings has no callback in Screen, so the test waits until the cached user shows
        // the new nickname.
        profile.updateSettings(ResponseProto.ProfileUpdate.newBuilder().setNickname("新名字").setGender("male").setSignature("读书人").build());
        settle(() -> "新名字".equals(testServer.cacheStore.getLoginUser().getNickname()));

        // Binding an account fetches the user again from the server.
        testServer.cacheStore.saveLoginUser(testServer.cacheStore.getLoginUser().toBuilder().setNickname("").build());
        // The cached nickname was just blanked, so the settle below can only pass once binding the
        // union id has fetched the user again from the server.
        profile.saveProfile(ResponseProto.AuthInfo.newBuilder().setUnionId("wx-union-20001").build());
        assertEquals("ok", screen.await("binding"));
        settle(() -> "新名字".equals(testServer.cacheStore.getLoginUser().getNickname()));
        assertEquals("male", testServer.cacheStore.getLoginUser().getGender());
        assertEquals("读书人", testServer.cacheStore.getLoginUser().getSignature());
        // The server is expected to have stored the union id on user 20001.
        assertEquals("wx-union-20001", testServer.server.data.users.get(20001).unionId);
    }

    @Test
    public void weChatSignInLogsInTheSameAccountEachTime() throws Exception {
        // A prepared account is put in the share API's accounts map under WEIXIN, and the
        // presenter below is given this same instance, so the sign-in finds the account without an
        // external app.
        UMShareAPI shareApi = UMShareAPI.get(RuntimeEnvironment.getApplication());
        Map<String, String> account = new HashMap<>();
        account.put("openid", "wx-open-1");
        account.put("unionid", "wx-union-1");
        account.put("access_token", "token");
        shareApi.accounts.put(SHARE_MEDIA.WEIXIN, account);
        try {
            ThirdPartyAuthPresenter auth = new ThirdPartyAuthPresenter(testServer.apiClient, testServer.cacheStore, new CountdownHandler(), testServer.apiService, shareApi);
            auth.attachView(screen);
            auth.startWeChatAuth(null);
            assertEquals("ok", screen.await("wechatLogin"));
            int uid = testServer.cacheStore.getLoginUser().getUid();
            // Signing in with this union id creates a new account instead of reusing seeded user
            // 20001.
            assertNotEquals(20001, uid);
            testServer.cacheStore.isLoggedIn();
            auth.startWeChatAuth(null);
            assertEquals("ok", screen.await("wechatLogin"));
            // A second sign-in with the same union id has to resolve to the uid created the first
            // time.
            assertEquals(uid, testServer.cacheStore.getLoginUser().getUid());
        } finally {
            // The map is cleared even when an assertion fails, so the account does not stay
            // behind.
            shareApi.accounts.clear();
        }
    }
}
