/*
 * Tests the in-app browser screen by starting it under Robolectric with a URL and optional header
 * extras, then calling its WebViewClient callbacks by hand to act out a page load or a failed one.
 * Each test checks the loaded URL, the header views, and which of the page and the reload button
 * is shown.
 */
package com.elvetor.module.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

    /**
     * Port 1 on the loopback address. Each outcome comes from calling the client callbacks
     * directly, not from a page arriving.
     */
    private static final String URL = "http://127.0.0.1:1/page/invite-tutorial";

    @Test
    public void anAutoTitleShowsThePagesTitleOnceItLoads() {
        BrowserActivity activity = start(new Intent().putExtra("url", URL).putExtra("title", "auto"));
        ShadowWebView browser = shadowOf(activity.mBrowser);

        assertEquals(URL, browser.getLastLoadedUrl());
        // With the title extra "auto", the header shows the loading text until onPageFinished and
        // then takes the WebView's own title.
        assertEquals("加载中...", activity.mActionHeadTitle.getText().toString());
        browser.getWebViewClient().onPageFinished(activity.mBrowser, URL);
        assertEquals(activity.mBrowser.getTitle(), activity.mActionHeadTitle.getText().toString());
        assertEquals(View.VISIBLE, activity.mBrowser.getVisibility());
        assertEquals(View.GONE, activity.mArticleDetailLoadLayout.getVisibility());
    }

    @Test
    public void theHeaderFollowsTheBackExtrasAndHidesAMissingTitle() {
        BrowserActivity activity = start(new Intent().putExtra("url", URL)
                .putExtra("back_text", "关闭").putExtra("back_arrow", false));

        assertEquals("关闭", activity.mActionHeadText.getText().toString());
        assertEquals(View.GONE, activity.mActionHeadArrow.getVisibility());
        assertEquals(View.GONE, activity.mActionHeadTitle.getVisibility());
    }

    @Test
    public void aFailedLoadOffersAReloadOfTheUrl() {
        BrowserActivity activity = start(new Intent().putExtra("url", URL).putExtra("title", "帮助"));
        ShadowWebView browser = shadowOf(activity.mBrowser);

        // The error is reported before the finish, so the finish follows a failed load. The test
        // expects the page hidden and the reload button shown.
        browser.getWebViewClient().onReceivedError(activity.mBrowser, -2, "unreachable", URL);
        browser.getWebViewClient().onPageFinished(activity.mBrowser, URL);
        assertEquals(View.GONE, activity.mBrowser.getVisibility());
        assertEquals(View.VISIBLE, activity.mReloadDataBtn.getVisibility());

        // Loading a different URL first makes the last-loaded URL change, so the next assertion
        // can pass only if the reload loads URL again.
        activity.mBrowser.loadUrl("about:blank");
        activity.mReloadDataBtn.performClick();
        // Runs whatever the click posted to the main looper before checking the load.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(URL, browser.getLastLoadedUrl());
        assertEquals(View.GONE, activity.mReloadDataBtn.getVisibility());
    }

    /**
     * setup() takes the activity through create, start and resume, so the intent extras have been
     * read when it returns.
     */
    private static BrowserActivity start(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), BrowserActivity.class);
        return Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
    }
}
