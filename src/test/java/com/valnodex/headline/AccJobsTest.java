/*
 * End-to-end Robolectric tests of the headline program's account flows. Each test starts
 * MainActivity through HeadlineProgram and either taps through the "我的" tab or sends it a
 * navigation route, going on to OAuthActivity, ProfileActivity, ChangedPwdActivity or
 * BindPhoneActivity. Robolectric records started activities as intents without launching them, so
 * started takes the next recorded intent for the wanted class and builds that activity. Assertions
 * read the test server's user records and texted codes and the cache store's logged-in user. The
 * @After step empties the WeChat account map.
 */
package com.valnodex.headline;

import static com.elvetor.module.testing.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elvetor.ycb.R;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.valnodex.headline.base.HeadlineApp;
import com.valnodex.headline.data.proto.NavigationProto.ModifyArgs;
import com.valnodex.headline.data.proto.NavigationProto.NavigationTarget;
import com.valnodex.headline.testing.HeadlineProgram;
import com.valnodex.headline.testing.HeadlineTestServer;
import com.valnodex.headline.ui.activity.BindPhoneActivity;
import com.valnodex.headline.ui.activity.ChangedPwdActivity;
import com.valnodex.headline.ui.activity.MainActivity;
import com.valnodex.headline.ui.activity.OAuthActivity;
import com.valnodex.headline.ui.activity.ProfileActivity;
import com.valnodex.headline.ui.fragment.MineFragment;
import com.valnodex.headline.ui.widget.HLTabItem;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import headlineserver.User;

/** Log in (phone, WeChat), register and the profile, reached from the "我的" tab as a user does. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HeadlineApp.class)
public class AccJobsTest {
    @Rule
    public HeadlineTestServer testServer = new HeadlineTestServer();

    @After
    public void forgetWeChat() {
        // The accounts map is shared through UMShareAPI.get, so the WeChat entry one test puts in
        // is removed before the next test.
        UMShareAPI.get(RuntimeEnvironment.getApplication()).accounts.clear();
    }

    /** Starts the program and taps its "我的" tab; answers the mine tab's view. */
    private View mineTab() throws Exception {
        MainActivity main = HeadlineProgram.start(testServer).get();
        HLTabItem mine = find(main.getWindow().getDecorView(), HLTabItem.class, "我的");
        mine.performClick();
        // The condition is always true, so this call only lets the work queued by the tab click
        // run before the fragments are searched.
        settle(() -> true);
        // The MineFragment is a child of one of the activity's top-level fragments, and it counts
        // only once it has a view.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (child instanceof MineFragment && child.getView() != null) {
                    return child.getView();
                }
            }
        }
        throw new AssertionError("no mine tab");
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, Class<T> type, String title) {
        // A null title matches any view of the type. A non-null title casts the view to HLTabItem,
        // so a title may only be given when the type is HLTabItem. The search is depth-first, the
        // first match wins, and null means nothing matched.
        if (type.isInstance(view) && (title == null || title.equals(((HLTabItem) view).getTab().getTitle()))) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Starts the screen the program asked Android for, as Android would. */
    private static <T extends Activity> T started(Class<T> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Intents for other classes are taken off the queue and skipped. If none matches, intent
        // ends as null and the assertion names the missing screen.
        while (intent != null && !screen.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(screen.getSimpleName() + " not started", intent);
        // setup carries the activity through create, start and resume, so its views can be used at
        // once.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void tap(View root, int id) throws InterruptedException {
        // performClick returns true only when a click listener ran, so tapping a view with no
        // listener fails the test.
        assertTrue(root.findViewById(id).performClick());
        settle(() -> true);
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Fills the register form with the phone, the code the server texted and the password, and sends it. */
    private void register(OAuthActivity oauth, String mobile, String password) throws InterruptedException {
        View form = oauth.getSupportFragmentManager().findFragmentByTag("RegisterFragment").getView();
        ((TextView) form.findViewById(R.id.mobile)).setText(mobile);
        tap(form, R.id.verify_code_btn);
        // The server stores each texted code under its purpose and the number, e.g.
        // "register/13900000077", and the form waits for it before typing it in.
        settle(() -> testServer.server.data.verifyCodes.containsKey("register/" + mobile));
        ((TextView) form.findViewById(R.id.verify_code)).setText(testServer.server.data.verifyCodes.get("register/" + mobile));
        ((TextView) form.findViewById(R.id.password)).setText(password);
        tap(form, R.id.do_register);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The mine tab shows the logged-in user from the server: the login button gone, the balance. */
    private static void assertLoggedIn(View mine, String balance) {
        assertEquals(View.GONE, mine.findViewById(R.id.to_login).getVisibility());
        // The balance is expected as text with two decimals, e.g. "12.50" for user 20001 and
        // "0.00" for a new account.
        assertEquals(balance, text(mine, R.id.balance_tv));
    }

    @Test
    public void phoneLoginFromTheMineTab() throws Exception {
        View mine = mineTab();
        tap(mine, R.id.to_login);
        OAuthActivity oauth = started(OAuthActivity.class);
        tap(oauth.getWindow().getDecorView(), R.id.login_by_mobile);
        type(oauth, R.id.mobile, "13900000001");
        type(oauth, R.id.password, "secret1");
        tap(oauth.getWindow().getDecorView(), R.id.do_login);
        settle(oauth::isFinishing);
        // The cache store now holds user 20001, the server's user with this phone and password.
        assertEquals(20001, testServer.cacheStore.getLoginUser().getUid());
        assertLoggedIn(mine, "12.50");
    }

    @Test
    public void weChatLoginThroughTheUmengAccount() throws Exception {
        Map<String, String> wechat = new HashMap<>();
        wechat.put("openid", "open-7");
        wechat.put("unionid", "union-7");
        wechat.put("access_token", "token-7");
        // The WeChat login reads this account from UMShareAPI, and the server user it logs in must
        // carry the given unionid.
        UMShareAPI.get(RuntimeEnvironment.getApplication()).accounts.put(SHARE_MEDIA.WEIXIN, wechat);
        View mine = mineTab();
        tap(mine, R.id.to_login);
        OAuthActivity oauth = started(OAuthActivity.class);
        tap(oauth.getWindow().getDecorView(), R.id.we_chat);
        settle(oauth::isFinishing);
        // Looks up the server's record of whoever the cache store now has logged in.
        User user = testServer.server.data.users.get(testServer.cacheStore.getLoginUser().getUid());
        assertEquals("union-7", user.unionId);
        assertLoggedIn(mine, "0.00");
    }

    @Test
    public void registerWithTheTextedCode() throws Exception {
        View mine = mineTab();
        tap(mine, R.id.to_login);
        OAuthActivity oauth = started(OAuthActivity.class);
        tap(oauth.getWindow().getDecorView(), R.id.login_by_mobile);
        tap(oauth.getWindow().getDecorView(), R.id.mobile_register);
        // The register form lies over the phone login form, in the same screen.
        register(oauth, "13900000077", "pass77");
        settle(oauth::isFinishing);
        // The server created the account under this phone, and the cache store's logged-in user
        // must have the same uid.
        User user = testServer.server.data.userByPhone("13900000077");
        assertEquals(user.uid, testServer.cacheStore.getLoginUser().getUid());
        assertLoggedIn(mine, "0.00");
    }

    /** Sends the profile route to the running program and opens the phone login it asks for first. */
    private OAuthActivity phoneLoginOfTheProfileRoute() throws Exception {
        ActivityController<MainActivity> main = HeadlineProgram.start(testServer);
        // A route sent to the running program, as a push or a page sends it.
        ModifyArgs profile = ModifyArgs.newBuilder().setTarget(NavigationTarget.profile).build();
        // Sends the running MainActivity a new intent carrying an encoded ModifyArgs under
        // PB_ROUTE. Nobody is logged in, so the program opens OAuthActivity first.
        main.newIntent(HeadlineProgram.launcher().putExtra(MainActivity.PB_ROUTE, profile.toByteArray()));
        OAuthActivity oauth = started(OAuthActivity.class);
        tap(oauth.getWindow().getDecorView(), R.id.login_by_mobile);
        return oauth;
    }

    @Test
    public void theProfileRouteAsksForTheLoginFirst() throws Exception {
        OAuthActivity oauth = phoneLoginOfTheProfileRoute();
        type(oauth, R.id.mobile, "13900000001");
        type(oauth, R.id.password, "secret1");
        tap(oauth.getWindow().getDecorView(), R.id.do_login);
        settle(oauth::isFinishing);
        // Once logged in, the route goes on to ProfileActivity, which shows the user's nickname.
        View screen = started(ProfileActivity.class).getWindow().getDecorView();
        assertEquals("头条读者", text(screen, R.id.nickname_value));
    }

    @Test
    public void registeringFromARoutesLoginGoesOnToTheRoutesPage() throws Exception {
        OAuthActivity oauth = phoneLoginOfTheProfileRoute();
        tap(oauth.getWindow().getDecorView(), R.id.mobile_register);
        register(oauth, "13900000078", "pass78");
        settle(oauth::isFinishing);
        View screen = started(ProfileActivity.class).getWindow().getDecorView();
        // After registering from the route's login, the profile shows the newly registered phone.
        assertEquals("13900000078", text(screen, R.id.phone));
    }

    @Test
    public void profileShowsAndSavesNicknameAndGender() throws Exception {
        User user = testServer.server.data.userByPhone("13900000001");
        // Logging in directly through the test server means the avatar tap opens the profile with
        // no login step.
        testServer.logIn(user);
        View mine = mineTab();
        tap(mine, R.id.avatar);
        View profile = started(ProfileActivity.class).getWindow().getDecorView();
        assertEquals("头条读者", text(profile, R.id.nickname_value));
        assertEquals("女", text(profile, R.id.sex_value));

        tap(profile, R.id.nickname);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The nickname dialog's EditText is found by type alone, hence the null title.
        find(dialog.getWindow().getDecorView(), EditText.class, null).setText("新昵称");
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        settle(() -> "新昵称".equals(text(profile, R.id.nickname_value)));
        assertEquals("新昵称", user.nickname);

        tap(profile, R.id.sex);
        AlertDialog sexes = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 0 of the sex list saves "男", and the server's record must then hold it.
        sexes.getListView().performItemClick(sexes.getListView().getChildAt(0), 0, 0);
        settle(() -> "男".equals(text(profile, R.id.sex_value)));
        assertEquals("男", user.gender);
        // the main screen's default avatar follows the saved sex
        settle(() -> testServer.appPreferences.getDefaultSex() == 1);
        // The signature on the server record still has this value after both saves.
        assertEquals("每天读一点", user.signature);
    }

    @Test
    public void thePasswordAndPhoneRoutesChangeThemOnTheServer() throws Exception {
        User user = testServer.server.data.users.get(20001);
        testServer.logIn(user);
        ActivityController<MainActivity> main = HeadlineProgram.start(testServer);

        // A user is already logged in, so the changePassword route opens its screen directly.
        main.newIntent(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra(MainActivity.PB_ROUTE,
                ModifyArgs.newBuilder().setTarget(NavigationTarget.changePassword).build().toByteArray()));
        ChangedPwdActivity change = started(ChangedPwdActivity.class);
        type(change, R.id.old_pwd, "secret1");
        type(change, R.id.new_pwd, "secret7");
        type(change, R.id.re_new_pwd, "secret7");
        tap(change.getWindow().getDecorView(), R.id.do_modify);
        // Waits until the server's record holds the new password.
        settle(() -> "secret7".equals(user.password));

        main.newIntent(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra(MainActivity.PB_ROUTE,
                ModifyArgs.newBuilder().setTarget(NavigationTarget.bindPhone).build().toByteArray()));
        BindPhoneActivity bind = started(BindPhoneActivity.class);
        type(bind, R.id.mobile, "13900000077");
        tap(bind.getWindow().getDecorView(), R.id.verify_code_btn);
        // Codes for binding a phone are stored under "bindPhone/" plus the number.
        settle(() -> testServer.server.data.verifyCodes.containsKey("bindPhone/13900000077"));
        type(bind, R.id.verify_code, testServer.server.data.verifyCodes.get("bindPhone/13900000077"));
        type(bind, R.id.password, "secret8");
        type(bind, R.id.re_new_pwd, "secret8");
        tap(bind.getWindow().getDecorView(), R.id.do_bind_phone);
        settle(() -> "13900000077".equals(user.phone));
        // Binding also replaces the password with the one entered in the bind form, so "secret7"
        // gives way to "secret8".
        assertEquals("secret8", user.password);
    }
}
