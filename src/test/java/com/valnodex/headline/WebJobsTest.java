/*
 * Runs the app's web screens under Robolectric against HeadlineTestServer. A route is pushed into
 * the running MainActivity as a PB_ROUTE intent extra; the screen it starts, HybridActivity for
 * web and HLLayerActivity for popWeb, is taken from the shadow application's started intents and
 * built by the test. Since no script runs, pageCalls hands the bridge's JavaScript interface the
 * JSON message a page would send, and pageAnswer reads the reply out of the last script the bridge
 * evaluated. Where a test reads an answer, it reads it before its next call, because only the last
 * evaluated script is looked at.
 */
package com.valnodex.headline;

import static com.elvetor.module.testing.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elvetor.ycb.R;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.protobuf.ByteString;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.ralreza.jsbridge.HLBridgeWebView;
import com.valnodex.headline.base.HeadlineApp;
import com.valnodex.headline.data.proto.ActionMessages;
import com.valnodex.headline.data.proto.CommentProto;
import com.valnodex.headline.data.proto.NavigationProto.ModifyArgs;
import com.valnodex.headline.data.proto.NavigationProto.NavigationTarget;
import com.valnodex.headline.testing.HeadlineProgram;
import com.valnodex.headline.testing.HeadlineTestServer;
import com.valnodex.headline.ui.activity.HybridActivity;
import com.valnodex.headline.ui.activity.MainActivity;
import com.valnodex.headline.ui.activity.PreviewActivity;
import com.valnodex.headline.ui.dialog.PopupDialog;
import com.valnodex.headline.ui.hybrid.HLLayerActivity;
import com.valnodex.headline.ui.hybrid.HybridFragmentX;
import com.valnodex.headline.ui.widget.dialog.ShareDialog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import headlineserver.User;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.List;

/**
 * The web pages of the second program as it starts: a page the server routes to (web, popWeb)
 * opens in its screen and loads from the server; the page's calls, driven through the bridge's
 * native side as the page's script makes them (Robolectric's web view runs no script), reach
 * their handlers and the answers come back to the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HeadlineApp.class)
public class WebJobsTest {
    /**
     * A new rule for each test, as JUnit makes a new instance of the class per test.
     */
    @Rule
    public HeadlineTestServer testServer = new HeadlineTestServer();

    private final Application app = RuntimeEnvironment.getApplication();

    /** The server's route, as a push hands it to the main screen (its pb_route extra); answers the screen it starts. */
    private Intent serverRoutes(ActivityController<MainActivity> main, NavigationTarget target, String url) {
        // The route's data is the UTF-8 bytes of url, which tests pass as a bare URL for web and
        // as a JSON object with a url field for popWeb.
        ModifyArgs args = ModifyArgs.newBuilder().setTarget(target).setData(ByteString.copyFromUtf8(url)).build();
        // newIntent delivers to the MainActivity that is already running, the way a push's intent
        // reaches it.
        main.newIntent(new Intent(app, MainActivity.class).putExtra(MainActivity.PB_ROUTE, args.toByteArray()));
        // Null if the route started no screen; callers that assert on it then fail there.
        return shadowOf(app).getNextStartedActivity();
    }

    private static HLBridgeWebView bridgeOf(Activity screen) {
        // Null until the layout that holds the bridge is in place, which is why openCommentsPage
        // settles on it.
        return screen.findViewById(R.id.bridge);
    }

    /** What the page's script sends for callHandler(name, data, callback). */
    private static void pageCalls(HLBridgeWebView bridge, String name, JSONObject data, String callbackId) throws Exception {
        // data goes in as a JSON string, not a nested object; callbackId is the key pageAnswer
        // later waits for.
        JSONObject message = new JSONObject().put("handlerName", name).put("data", data.toString()).put("callbackId", callbackId);
        // ShadowWebView keeps the JavaScript interfaces added to the WebView under the bridge; the
        // one under NATIVE_NAME is the native side a page calls.
        ShadowWebView page = shadowOf(bridge.getOriginBridgeView());
        ((HLBridgeWebView) page.getJavascriptInterface(HLBridgeWebView.NATIVE_NAME)).send(message.toString());
    }

    /** The answer the bridge gave the page's callback callbackId, once it has come. */
    private static JSONObject pageAnswer(HLBridgeWebView bridge, String callbackId) throws Exception {
        ShadowWebView page = shadowOf(bridge.getOriginBridgeView());
        // A later script would replace this one as the last evaluated, so the wait is tied to this
        // call by finding callbackId in it.
        settle(() -> page.getLastEvaluatedJavascript() != null && page.getLastEvaluatedJavascript().contains(callbackId));
        String script = page.getLastEvaluatedJavascript();
        // The reply is one argument in parentheses: the text between the first ( and the last ) is
        // a quoted JSON string, which nextValue unquotes into the message's JSON.
        String json = (String) new JSONTokener(script.substring(script.indexOf('(') + 1, script.lastIndexOf(')'))).nextValue();
        // responseData is itself JSON held in a string field, so it is parsed a second time to
        // give the answer object.
        return new JSONObject(new JSONObject(json).getString("responseData"));
    }

    private static JSONObject commentListRequest() throws Exception {
        // Asks for the comments of article 101; the protobuf bytes go in Base64 with NO_WRAP, so
        // the value has no line breaks.
        byte[] body = CommentProto.CommentListRequest.newBuilder().setArticleId(101).build().toByteArray();
        return new JSONObject().put("url", "comment/list").put("data", Base64.encodeToString(body, Base64.NO_WRAP));
    }

    private static CommentProto.CommentList comments(JSONObject answer) throws Exception {
        // Code 1 is the success code in these answers; data is decoded only after it is checked.
        assertEquals(1, answer.getInt("code"));
        // DEFAULT decoding also reads text written with NO_WRAP.
        return CommentProto.CommentList.parseFrom(Base64.decode(answer.getString("data"), Base64.DEFAULT));
    }

    private HybridActivity openCommentsPage() throws Exception {
        ActivityController<MainActivity> main = HeadlineProgram.start(testServer);
        // For web, the route's data is the bare page URL.
        Intent started = serverRoutes(main, NavigationTarget.web, testServer.server.url() + "h5/comments.html");
        assertEquals(HybridActivity.class.getName(), started.getComponent().getClassName());
        HybridActivity screen = Robolectric.buildActivity(HybridActivity.class, started).setup().get();
        // The bridge may not exist right after setup, so this settles until it does.
        settle(() -> bridgeOf(screen) != null);
        return screen;
    }

    @Test
    public void theWebRouteOpensThePageWhoseRequestGetsTheServersAnswer() throws Exception {
        HybridActivity screen = openCommentsPage();
        // The page runs in a HybridFragmentX, the screen's first fragment.
        assertTrue(screen.getSupportFragmentManager().getFragments().get(0) instanceof HybridFragmentX);
        HLBridgeWebView bridge = bridgeOf(screen);
        // startsWith leaves room for anything the screen adds after the page path.
        assertTrue(shadowOf(bridge.getOriginBridgeView()).getLastLoadedUrl().startsWith(testServer.server.url() + "h5/comments.html"));

        pageCalls(bridge, "startRequest", commentListRequest(), "cb_1_1");
        CommentProto.CommentList list = comments(pageAnswer(bridge, "cb_1_1"));
        // The server holds two comments for article 101.
        assertEquals(2, list.getItemsCount());
        assertEquals("期待下一篇", list.getItems(0).getComment().getContent());
    }

    @Test
    public void thePopWebRouteOpensTheLayerWhoseRequestGetsTheServersAnswer() throws Exception {
        ActivityController<MainActivity> main = HeadlineProgram.start(testServer);
        // popWeb takes a JSON object holding the url, unlike web's bare URL.
        Intent started = serverRoutes(main, NavigationTarget.popWeb, "{\"url\":\"" + testServer.server.url() + "h5/comments.html\"}");
        assertEquals(HLLayerActivity.class.getName(), started.getComponent().getClassName());
        HLLayerActivity layer = Robolectric.buildActivity(HLLayerActivity.class, started).setup().get();
        HLBridgeWebView bridge = bridgeOf(layer);
        assertTrue(shadowOf(bridge.getOriginBridgeView()).getLastLoadedUrl().startsWith(testServer.server.url() + "h5/comments.html"));

        pageCalls(bridge, "startRequest", commentListRequest(), "cb_2_1");
        // Item 1 is the second of article 101's two comments.
        assertEquals("写得很好，学到了", comments(pageAnswer(bridge, "cb_2_1")).getItems(1).getComment().getContent());
        // The layer's page routes on to a page of its own screen.
        String next = Base64.encodeToString((testServer.server.url() + "h5/comments.html").getBytes(), Base64.NO_WRAP);
        // The next URL goes in params as Base64 with NO_WRAP; the target web should start a
        // HybridActivity.
        pageCalls(bridge, "route", new JSONObject().put("to", "web").put("params", next), "cb_2_2");
        settle(() -> true);
        // The next screen is only started, not built; only its class is checked.
        assertEquals(HybridActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anArticlePagesShareOpensTheShareBarOfTheArticleWithTheConfigsShareInfo() throws Exception {
        ActivityController<MainActivity> main = HeadlineProgram.start(testServer);
        Intent started = serverRoutes(main, NavigationTarget.web, testServer.server.url() + "article/102.html");
        HybridActivity screen = Robolectric.buildActivity(HybridActivity.class, started).setup().get();
        settle(() -> bridgeOf(screen) != null);

        // What the page's share button sends.
        pageCalls(bridgeOf(screen), "openShareToolbar", new JSONObject().put("shareFlag", 3300).put("id", 102), "cb_4_1");
        // The wait needs a showing ShareDialog; another kind of dialog does not end it.
        settle(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog && ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog bar = ShadowDialog.getLatestDialog();
        // The title is article 102's, so the bar is for the page's own article.
        assertEquals("周末天气晴好适合出游", ((TextView) bar.findViewById(R.id.title)).getText().toString());
        // Two share buttons in the bar's button row.
        assertEquals(2, ((ViewGroup) bar.findViewById(R.id.buttons)).getChildCount());
    }

    @Test
    public void theCommentBoxPostsTheCommentAndThePageGetsIt() throws Exception {
        // Logged in first, so the posted comment gets user 20001 as its publisher.
        testServer.logIn(testServer.server.data.users.get(20001));
        HybridActivity screen = openCommentsPage();
        HLBridgeWebView bridge = bridgeOf(screen);

        // Opens the comment box for article 101; the answer to cb_3_1 comes only after send is
        // clicked.
        pageCalls(bridge, "comment", new JSONObject().put("aid", 101), "cb_3_1");
        // Waits for a dialog that holds the comment field, not just any dialog.
        settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.comment) != null);
        android.app.Dialog box = ShadowDialog.getLatestDialog();
        ((EditText) box.findViewById(R.id.comment)).setText("第三条评论");
        box.findViewById(R.id.send).performClick();

        // The answer carries the posted comment with its content and publisher.
        JSONObject comment = pageAnswer(bridge, "cb_3_1").getJSONObject("comment");
        assertEquals("第三条评论", comment.getString("content"));
        assertEquals(20001, comment.getJSONObject("publisher").getInt("uid"));
        pageCalls(bridge, "startRequest", commentListRequest(), "cb_3_2");
        // The new comment is now item 0, ahead of the article's two earlier comments.
        assertEquals("第三条评论", comments(pageAnswer(bridge, "cb_3_2")).getItems(0).getComment().getContent());
    }

    @Test
    public void bindAuthInfoBindsTheWeChatAccountAndAnswersThePage() throws Exception {
        User user = testServer.server.data.users.get(20001);
        testServer.logIn(user);
        Map<String, String> wechat = new HashMap<>();
        wechat.put("openid", "open-20001");
        wechat.put("unionid", "union-20001");
        wechat.put("access_token", "token-20001");
        // The WEIXIN account's openid, unionid and access_token are in place before the page
        // opens.
        UMShareAPI.get(app).accounts.put(SHARE_MEDIA.WEIXIN, wechat);
        HLBridgeWebView bridge = bridgeOf(openCommentsPage());

        // Asks to bind with type 1 while the WEIXIN account is in place.
        pageCalls(bridge, "bindAuthInfo", new JSONObject().put("type", 1), "cb_4_1");
        assertEquals(1, pageAnswer(bridge, "cb_4_1").getInt("code"));
        // The server's own User record for 20001 now holds the account's unionid.
        assertEquals("union-20001", user.unionId);
    }

    @Test
    public void backGoesBackInThePageThenClosesTheScreen() throws Exception {
        HybridActivity screen = openCommentsPage();
        HLBridgeWebView bridge = bridgeOf(screen);
        ShadowWebView page = shadowOf(bridge.getOriginBridgeView());
        // The page follows a link in its view: the view's history holds both pages.
        page.pushEntryToHistory(page.getLastLoadedUrl());
        page.pushEntryToHistory(testServer.server.url() + "h5/comments.html?aid=102");

        // Back first goes back inside the view: one goBack, and the screen stays open.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        assertEquals(1, page.getGoBackInvocations());
        // Now on the first entry, the view has nothing left to go back to.
        assertFalse(bridge.getOriginBridgeView().canGoBack());
        // The page's back, with no page left to go back to, closes the screen.
        pageCalls(bridge, "back", new JSONObject(), "cb_5_1");
        settle(screen::isFinishing);
    }

    @Test
    public void aPagesPreviewShowsItsImagesAndStillShowsThemWhenTheScreenIsRecreated() throws Exception {
        HLBridgeWebView bridge = bridgeOf(openCommentsPage());
        // One image, shown from index 0.
        JSONArray images = new JSONArray().put(testServer.server.url() + "images/popup.png");
        pageCalls(bridge, "preview", new JSONObject().put("images", images).put("current", 0), "cb_9_1");
        // peek leaves the intent queued, so the next line can still take it with
        // getNextStartedActivity.
        settle(() -> shadowOf(app).peekNextStartedActivity() != null);
        ActivityController<PreviewActivity> preview = Robolectric.buildActivity(PreviewActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // The preview's content is a ConvenientBanner that pages through the images.
        assertTrue(((ViewGroup) preview.get().findViewById(android.R.id.content)).getChildAt(0) instanceof ConvenientBanner);
        // A rotation builds the screen again, and the images are still there to page through.
        preview.recreate();
        assertTrue(((ViewGroup) preview.get().findViewById(android.R.id.content)).getChildAt(0) instanceof ConvenientBanner);
    }

    @Test
    public void eachOfAPagesRefreshUserCallsFetchesTheUserAndReloadsThePage() throws Exception {
        testServer.logIn(testServer.server.data.users.get(20001));
        HLBridgeWebView bridge = bridgeOf(openCommentsPage());
        ShadowWebView page = shadowOf(bridge.getOriginBridgeView());

        // Each call must reload once; the counts 1 then 2 show the second call is acted on too.
        pageCalls(bridge, "refreshUser", new JSONObject(), "cb_7_1");
        settle(() -> page.getReloadInvocations() == 1);
        pageCalls(bridge, "refreshUser", new JSONObject(), "cb_7_2");
        settle(() -> page.getReloadInvocations() == 2);
    }

    private static List<PopupDialog> popups(Activity screen) {
        // Keeps only the PopupDialog fragments, in the fragment manager's order; the cast fails
        // for any screen that is not a layer.
        return ((HLLayerActivity) screen).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PopupDialog).map(f -> (PopupDialog) f).collect(Collectors.toList());
    }

    @Test
    public void theLayersActionsShowTheirPopupsOnTheLayerOneAtATime() throws Exception {
        ActivityController<MainActivity> main = HeadlineProgram.start(testServer);
        Intent started = serverRoutes(main, NavigationTarget.popWeb, "{\"url\":\"" + testServer.server.url() + "h5/comments.html\"}");
        HLLayerActivity layer = Robolectric.buildActivity(HLLayerActivity.class, started).setup().get();
        // The theme is read from the package manager's activity info, that is, as declared for the
        // layer.
        assertEquals(R.style.HeadlineLayerTheme, app.getPackageManager().getActivityInfo(layer.getComponentName(), 0).getThemeResource());
        HLBridgeWebView bridge = bridgeOf(layer);
        // An action carrying only an image URL, sent as Base64 in the action field.
        ActionMessages.ActionResponse action = ActionMessages.ActionResponse.newBuilder()
                .setImage(testServer.server.url() + "images/popup.png").build();
        String data = Base64.encodeToString(action.toByteArray(), Base64.NO_WRAP);

        // The same action twice, back to back.
        pageCalls(bridge, "action", new JSONObject().put("action", data), "cb_6_1");
        pageCalls(bridge, "action", new JSONObject().put("action", data), "cb_6_2");
        // One popup is up and its dialog has been made.
        settle(() -> popups(layer).size() == 1 && popups(layer).get(0).getDialog() != null);
        settle(() -> true);
        // Still only one after more settling: the second action waits while the first popup is
        // open.
        assertEquals(1, popups(layer).size());
        PopupDialog first = popups(layer).get(0);
        first.getDialog().findViewById(R.id.close).performClick();
        // Closing the first brings up a different popup in its place, the second action's.
        settle(() -> popups(layer).size() == 1 && popups(layer).get(0) != first);
    }
}
