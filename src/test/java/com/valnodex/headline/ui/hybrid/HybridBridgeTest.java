/*
 * Drives the JS bridge from the page's side. pageCalls builds the JSON message the page script
 * sends and hands it to the native object registered on the inner web view. pageAnswer reads the
 * script the bridge evaluated back into the page and unwraps the response for one callback id. One
 * test sends a startRequest with a base64 protobuf body through RequestHandler to the server and
 * decodes the reply. The other asks HybridWebViewClientX for the app script and checks that it
 * carries the logged-in user's uid and the bridge script.
 */
package com.valnodex.headline.ui.hybrid;

import static com.elvetor.module.testing.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.Base64;

import com.ralreza.jsbridge.HLBridgeWebView;
import com.ralreza.jsbridge.bridge.JsCallback;
import com.ralreza.jsbridge.handlers.BaseHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.valnodex.headline.data.proto.CommentProto;
import com.valnodex.headline.testing.HeadlineTestServer;
import com.valnodex.headline.ui.hybrid.handler.RequestHandler;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The page's calls through the JS bridge, driven as the page's script (WebViewJavascriptBridge.js)
 * drives them: Robolectric's web view runs no script, so the test posts the script's message to
 * the bridge's native object and reads the answer from the script the bridge runs in the page.
 */
@RunWith(RobolectricTestRunner.class)
public class HybridBridgeTest {

    @Rule
    public HeadlineTestServer testServer = new HeadlineTestServer();

    /**
     * Created with the test instance, before the rule's before() runs, so building the bridge must
     * not need the server.
     */
    private final HLBridgeWebView bridge = new HLBridgeWebView(RuntimeEnvironment.getApplication());

    /** What the page's script sends for callHandler(name, data, callback). */
    private void pageCalls(String name, JSONObject data, String callbackId) throws Exception {
        // data is put in as a JSON string, not a nested object, so the handler receives it as
        // text; for example {"url":"comment/list","data":"..."} arrives as one string value.
        JSONObject message = new JSONObject().put("handlerName", name).put("data", data.toString()).put("callbackId", callbackId);
        // The native object is taken from the inner web view's shadow under NATIVE_NAME and cast
        // back to HLBridgeWebView, so send goes to whatever the bridge registered there.
        ShadowWebView page = shadowOf(bridge.getOriginBridgeView());
        ((HLBridgeWebView) page.getJavascriptInterface(HLBridgeWebView.NATIVE_NAME)).send(message.toString());
    }

    /** The answer the bridge gave the page's callback callbackId, once it has come. */
    private JSONObject pageAnswer(String callbackId) throws Exception {
        ShadowWebView page = shadowOf(bridge.getOriginBridgeView());
        // Only the last evaluated script is looked at, so the wait ends once the latest evaluation
        // mentions this callback id.
        settle(() -> page.getLastEvaluatedJavascript() != null && page.getLastEvaluatedJavascript().contains(callbackId));
        String script = page.getLastEvaluatedJavascript();
        assertTrue(script.startsWith("WebViewJavascriptBridge._handleMessageFromNative("));
        // The call's argument is a quoted JSON string, and nextValue unquotes it:
        // _handleMessageFromNative("{\"responseId\":\"cb_1_100\",...}") yields
        // {"responseId":"cb_1_100",...}. lastIndexOf keeps any parentheses inside the string.
        String json = (String) new JSONTokener(script.substring(script.indexOf('(') + 1, script.lastIndexOf(')'))).nextValue();
        JSONObject response = new JSONObject(json);
        assertEquals(callbackId, response.getString("responseId"));
        // responseData is itself a JSON string, so it is parsed a second time to get the handler's
        // answer.
        return new JSONObject(response.getString("responseData"));
    }

    @Test
    public void aPageCallReachesTheHandlerOfItsNameAndItsAnswerReachesThePageCallback() throws Exception {
        final List<String> routed = new ArrayList<>();
        // This handler only records what it receives; an empty list at the end shows the message
        // went by name to startRequest alone.
        bridge.addHandler("route", new BaseHandler() {
            @Override
            protected void handler(String requestData, JsCallback callback) {
                routed.add(requestData);
            }
        });
        bridge.addHandler("startRequest", new RequestHandler(testServer.apiClient));

        // NO_WRAP keeps the base64 on one line, because it travels as a JSON string value.
        byte[] body = CommentProto.CommentListRequest.newBuilder().setArticleId(101).build().toByteArray();
        pageCalls("startRequest", new JSONObject().put("url", "comment/list")
                .put("data", Base64.encodeToString(body, Base64.NO_WRAP)), "cb_1_100");

        JSONObject answer = pageAnswer("cb_1_100");
        // The test expects code 1, with data holding the response protobuf as base64.
        assertEquals(1, answer.getInt("code"));
        CommentProto.CommentList list = CommentProto.CommentList.parseFrom(Base64.decode(answer.getString("data"), Base64.DEFAULT));
        assertEquals(2, list.getItemsCount());
        assertEquals("期待下一篇", list.getItems(0).getComment().getContent());
        assertEquals("头条读者", list.getItems(0).getNickname());
        assertTrue(routed.isEmpty());
    }

    @Test
    public void thePageRequestForTheAppScriptGetsTheUserAndTheBridgeScript() throws Exception {
        // Logs in user 20001 so that the cache holds a login user whose uid the generated script
        // must carry.
        testServer.logIn(testServer.server.data.users.get(20001));
        HybridWebViewClientX client = new HybridWebViewClientX(bridge, testServer.cacheStore);

        // The URL carries a ?v=2 query, and the test still expects it to be intercepted.
        WebResourceResponse response = client.shouldInterceptRequest(bridge.getOriginBridgeView(), "http://page.example/js/app/app.js?v=2");
        String script = read(response.getData());
        assertTrue(script.startsWith("window.$app = {"));
        // The user object is cut from just after the "window.$app = " prefix up to the first
        // ";\r\n", so the script has to end that statement with CRLF for this parse to work.
        JSONObject app = new JSONObject(script.substring("window.$app = ".length(), script.indexOf(";\r\n")));
        assertEquals(20001, app.getInt("uid"));
        assertTrue(script.contains("window.WebViewJavascriptBridge = {"));
        assertTrue(script.contains("app.call = function"));
        // Returning null for other paths leaves the web view to load them itself.
        assertEquals(null, client.shouldInterceptRequest(bridge.getOriginBridgeView(), "http://page.example/js/other.js"));
    }

    /**
     * Reads the stream to its end in 4096-byte chunks and decodes it as UTF-8; the stream is not
     * closed here.
     */
    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
