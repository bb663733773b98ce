/*
 * Robolectric tests of the invite tab, a web view whose page talks to native code over a JSON
 * bridge. A test imitates the page by sending a JSON message into the web view. It then reads the
 * last script the bridge evaluated and strips the call around it to get the JSON sent to the page.
 * The tests cover logging in from the page, base params, the clipboard, the tutorial, the share
 * sheet, user events reaching only the invite origin, and the QR dialog. The host field is shared
 * with the @After method, which tears down whatever host a test created.
 */
package com.elvetor.module.ui.fragment;

import static com.elvetor.module.testing.Screens.click;
import static com.elvetor.module.testing.Screens.idle;
import static com.elvetor.module.testing.Screens.started;
import static com.elvetor.module.testing.Screens.type;
import static com.elvetor.module.testing.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Base64;
import android.view.View;

import com.elvetor.module.base.ToastHelper;
import com.elvetor.module.base.UserSession;
import com.elvetor.module.data.event.UserEvent;
import com.elvetor.module.data.protobuf.base.PBBaseParams;
import com.elvetor.module.data.protobuf.share.PBShareContent;
import com.elvetor.module.data.protobuf.share.PBShareInfo;
import com.elvetor.module.data.protobuf.share.PBShareItem;
import com.elvetor.module.data.protobuf.user.PBUser;
import com.elvetor.module.testing.TestServer;
import com.elvetor.module.ui.activity.BrowserActivity;
import com.elvetor.module.ui.activity.user.LoginActivity;
import com.elvetor.module.ui.activity.user.LoginByPhoneActivity;
import com.elvetor.module.ui.dialog.InviteQrDialog;
import com.elvetor.ycb.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.User;

@RunWith(RobolectricTestRunner.class)
public class HomeInviteFragmentTest {

    @Rule
    public TestServer testServer = new TestServer();

    private final Context app = RuntimeEnvironment.getApplication();
    private final HomeInviteFragment invite = new HomeInviteFragment();
    /**
     * Set by showTab or by the QR test. It stays null in a test that creates no host, which
     * closeTab checks.
     */
    private ActivityController<FragmentActivity> host;

    @After
    public void closeTab() {
        if (host != null) {
            host.pause().stop().destroy();
        }
    }

    @Test
    public void aLoggedOutVisitorLogsInFromThePageAndThePageThenGetsTheUser() throws Exception {
        showTab();
        String inviteUrl = UserSession.getInstance().getConfig().viewConfig.inviteURL;
        // The tab appends a timestamp parameter to the configured invite URL, so only the prefix
        // can be compared.
        assertTrue(shadowOf(invite.mWebview).getLastLoadedUrl().startsWith(inviteUrl + "&timestamp="));
        pageFinished(inviteUrl);
        // No user is logged in yet, so the finished page must not have been sent a
        // userStateChanged message.
        assertFalse(shadowOf(invite.mWebview).getLastEvaluatedJavascript().contains("userStateChanged"));

        // A login call with empty data and no callback id, so the page expects no reply.
        pageCalls("login", "", null);
        LoginActivity login = started(LoginActivity.class);
        click(login, R.id.phone_login);
        LoginByPhoneActivity byPhone = started(LoginByPhoneActivity.class);
        type(byPhone, R.id.phone_input_edit, "13800000001");
        type(byPhone, R.id.password_input_edit, "secret1");
        click(byPhone, R.id.phone_login_btn);
        // Waits until the phone login screen closes after the server accepts the credentials. The
        // assertion then expects the tab to have pushed that user, 10001, to the page.
        until(byPhone::isFinishing);

        assertPageGotUser(10001);
    }

    @Test
    public void thePageGetsBaseParamsWithThisDevicesIdCopiesTheUsersIdAndOpensTheTutorial() throws Exception {
        // The session already holds user 10001 when the tab is shown, so the first finished page
        // load is enough to deliver the user.
        User user = loggedIn();
        showTab();
        pageFinished(UserSession.getInstance().getConfig().viewConfig.inviteURL);
        assertPageGotUser(user.uid);

        pageCalls("getBaseParams", "", "cb_1");
        JSONObject answer = toPage();
        assertEquals("cb_1", answer.getString("responseId"));
        // The reply's responseData is a JSON object whose baseData field holds the Base64 of an
        // encoded PBBaseParams message.
        byte[] base = Base64.decode(new JSONObject(answer.getString("responseData")).getString("baseData"), Base64.DEFAULT);
        PBBaseParams params = PBBaseParams.ADAPTER.decode(base);
        assertEquals(ToastHelper.getInstance().getDeviceId(app), params.deviceId);
        // Timestamps are compared in seconds with a tolerance under 60. For example, at a current
        // time of 1000 s, any value from 941 to 1059 passes.
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - params.timestamp) < 60);

        pageCalls("clipBoard", "", null);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard handler copies the user's id as plain text and confirms it with a toast.
        assertEquals(String.valueOf(user.uid), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        pageCalls("toturial", "", null);
        // The tutorial call starts BrowserActivity with the test server's invite tutorial URL and
        // the title "auto".
        Intent tutorial = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), tutorial.getComponent().getClassName());
        assertEquals(testServer.server.url() + "page/invite/tutorial", tutorial.getStringExtra("url"));
        assertEquals("auto", tutorial.getStringExtra("title"));
    }

    @Test
    public void shareOpensTheSheetForThePagesItemAndSharesWhatItHoldsForEachTarget() throws Exception {
        List<ShareAction> shares = UMShareAPI.get(app).shares;
        // The share API keeps every ShareAction in this list, so it is emptied first and the later
        // size check counts only this test's two shares.
        shares.clear();
        showTab();
        // platforms 1 | 2 gives 3, so two targets are offered, and the QQ target is hidden, as
        // asserted below. Platform 1 has its own info, and any other platform falls back to
        // globalInfo.
        PBShareItem item = new PBShareItem.Builder().platforms(1 | 2)
                .infos(Collections.singletonMap(1, info("朋友圈里一起赚", "http://invite/timeline")))
                .globalInfo(info("一起来赚钱", "http://invite/all")).build();

        // The item travels as the Base64 of its protobuf encoding inside a data field. Each share
        // call opens a fresh sheet, so it is sent once per target.
        pageCalls("share", new JSONObject().put("data", Base64.encodeToString(item.encode(), Base64.DEFAULT)).toString(), null);
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.share_target_qq).getVisibility());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.share_target_timeline));
        pageCalls("share", new JSONObject().put("data", Base64.encodeToString(item.encode(), Base64.DEFAULT)).toString(), null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.share_target_friend));

        // The shares may complete asynchronously, so this waits for both before checking their
        // order and content.
        until(() -> shares.size() == 2);
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, shares.get(0).getPlatform());
        assertEquals("朋友圈里一起赚", shares.get(0).getMedia().getTitle());
        // The timeline share uses the info given for platform 1.
        assertEquals("http://invite/timeline", shares.get(0).getMedia().toUrl());
        assertEquals(SHARE_MEDIA.WEIXIN, shares.get(1).getPlatform());
        // The friend share has no entry in infos, so its URL comes from globalInfo.
        assertEquals("http://invite/all", shares.get(1).getMedia().toUrl());
    }

    @Test
    public void theUserGoesOnlyToTheInvitePagesOriginAndALogoutClearsIt() throws Exception {
        User user = loggedIn();
        showTab();
        // A page from another origin is loaded and finished, and the user event that follows must
        // not reach it.
        invite.mWebview.loadUrl("http://elsewhere.example/page");
        pageFinished("http://elsewhere.example/page");
        EventBus.getDefault().post(new UserEvent(1, user.uid));
        // idle lets the event's subscriber run before the check.
        idle();
        assertFalse(shadowOf(invite.mWebview).getLastEvaluatedJavascript().contains("userStateChanged"));

        String inviteUrl = UserSession.getInstance().getConfig().viewConfig.inviteURL;
        // The tab is back on the invite URL, so the same event now delivers userStateChanged
        // carrying the user.
        invite.mWebview.loadUrl(inviteUrl);
        EventBus.getDefault().post(new UserEvent(1, user.uid));
        idle();
        assertPageGotUser(user.uid);

        UserSession.getInstance().logout();
        EventBus.getDefault().post(new UserEvent(2, user.uid));
        idle();
        // After logout, the message's data is an empty JSON object.
        assertEquals("{}", toPage().getString("data"));
    }

    @Test
    public void theQrDialogShowsUntilTappedAndClosesAtOnceWithoutAUrl() {
        // The QR dialog only needs a host activity, not the invite tab.
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        InviteQrDialog qr = qrDialog(testServer.server.url() + "qr/10001.png");
        assertTrue(qr.isAdded());
        // Tapping the dialog's parent view dismisses it.
        click(qr.getView().findViewById(R.id.qr_dialog_parent_view));
        assertFalse(qr.isAdded());

        // Shown with an empty URL, the dialog is already gone once idle returns.
        assertFalse(qrDialog("").isAdded());
    }

    private InviteQrDialog qrDialog(String url) {
        InviteQrDialog qr = new InviteQrDialog();
        Bundle args = new Bundle();
        args.putString(InviteQrDialog.URL_KEY, url);
        qr.setArguments(args);
        qr.show(host.get().getSupportFragmentManager(), "qr");
        // Runs the pending show transaction, so isAdded reflects the dialog's state when it is
        // returned.
        idle();
        return qr;
    }

    /** Adds the tab to a host activity as MainActivity's pager does. */
    private void showTab() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, invite).commitNow();
    }

    private User loggedIn() {
        User user = testServer.server.data.users.get(10001);
        // Stores the user's protobuf form and the token from the server's login in the session, as
        // a completed login would.
        UserSession.getInstance().saveUser(user.toPB(), testServer.server.data.login(user));
        return user;
    }

    private void pageFinished(String url) {
        // Calls the tab's own web view client as if the URL had just finished loading.
        shadowOf(invite.mWebview).getWebViewClient().onPageFinished(invite.mWebview, url);
    }

    /** The page's script calling a native handler across the bridge. */
    private void pageCalls(String handler, String data, String callbackId) throws Exception {
        // handlerName and data are always sent. callbackId is sent only when a reply is wanted,
        // and the getBaseParams reply echoes it as responseId.
        JSONObject message = new JSONObject().put("handlerName", handler).put("data", data);
        if (callbackId != null) {
            message.put("callbackId", callbackId);
        }
        // Hands the JSON to the web view's bridge as the page's script would. idle lets the native
        // handler run before the caller asserts.
        invite.mWebview.send(message.toString());
        idle();
    }

    /** The last message the bridge handed to the page's script. */
    private JSONObject toPage() throws Exception {
        String script = shadowOf(invite.mWebview).getLastEvaluatedJavascript();
        // The script passes one quoted JSON string inside a call. The text between the first '('
        // and the last ')' is that string literal, e.g. f("{}") yields "{}". JSONTokener unquotes
        // it, and the result is parsed as the message.
        String quoted = script.substring(script.indexOf('(') + 1, script.lastIndexOf(')'));
        return new JSONObject((String) new JSONTokener(quoted).nextValue());
    }

    private void assertPageGotUser(int uid) throws Exception {
        JSONObject message = toPage();
        assertEquals("userStateChanged", message.getString("handlerName"));
        JSONObject state = new JSONObject(message.getString("data"));
        // userData is the Base64 of an encoded PBUser, and the token must equal the session's
        // current token.
        PBUser user = PBUser.ADAPTER.decode(Base64.decode(state.getString("userData"), Base64.DEFAULT));
        assertEquals(uid, (int) user.uid);
        assertEquals(UserSession.getInstance().getToken(), state.getString("token"));
    }

    private static PBShareInfo info(String title, String url) {
        // Builds an SDK-mode share info that carries only a title and a URL.
        PBShareContent.SDKContent content = new PBShareContent.SDKContent.Builder().title(title).url(url).build();
        return new PBShareInfo.Builder().mode(PBShareInfo.Mode.sdk)
                .content(new PBShareContent.Builder().sdkContent(content).build()).build();
    }
}
