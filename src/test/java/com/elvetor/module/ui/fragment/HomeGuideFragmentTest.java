/*
 * Robolectric tests of the guide tab, which shows the configured tutorial in a web view. One test
 * checks the loaded URL and that the header back button calls goBack when the browser has history.
 * The other clears the session config to get the empty view, then restores the config and resumes
 * the host so the tutorial loads. The fragment is a field, so the helper and the assertions share
 * one instance.
 */
package com.elvetor.module.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.elvetor.module.base.UserSession;
import com.elvetor.module.data.protobuf.global.PBConfig;
import com.elvetor.module.testing.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeGuideFragmentTest {

    @Rule
    public TestServer testServer = new TestServer();

    private final HomeGuideFragment guide = new HomeGuideFragment();

    @Test
    public void theGuideTabShowsTheConfiguredTutorialAndBackWalksItsHistory() {
        showTab();

        assertEquals(testServer.server.url() + "page/tutorial", shadowOf(guide.mBrowser).getLastLoadedUrl());
        // Marks the shadow web view as having history, so the back button's handler goes back in
        // the browser.
        shadowOf(guide.mBrowser).setCanGoBack(true);
        guide.getView().findViewById(com.elvetor.ycb.R.id.action_head_back_btn).performClick();
        // Runs the work the click posted to the main looper, so the goBack call is counted before
        // the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(guide.mBrowser).getGoBackInvocations());
    }

    @Test
    public void withoutATutorialTheEmptyViewShowsUntilTheTabReturnsWithOne() {
        PBConfig config = UserSession.getInstance().getConfig();
        // An empty PBConfig carries no tutorial URL, and the assertions below expect the empty
        // view in place of the browser.
        UserSession.getInstance().setConfig(new PBConfig.Builder().build());
        ActivityController<FragmentActivity> host = showTab();
        assertEquals(View.GONE, guide.mBrowser.getVisibility());
        assertEquals(View.VISIBLE, guide.mEmptyView.getVisibility());

        UserSession.getInstance().setConfig(config);
        // Pausing and resuming makes the tab read the restored config and load its tutorial URL.
        host.pause().resume();
        assertEquals(config.viewConfig.tutorialURL, shadowOf(guide.mBrowser).getLastLoadedUrl());
        // Reporting the page as finished through the tab's own web view client is what swaps the
        // browser back in and hides the empty view.
        shadowOf(guide.mBrowser).getWebViewClient().onPageFinished(guide.mBrowser, config.viewConfig.tutorialURL);
        assertEquals(View.VISIBLE, guide.mBrowser.getVisibility());
        assertEquals(View.GONE, guide.mEmptyView.getVisibility());
    }

    /** Adds the tab to a host activity as MainActivity does. */
    private ActivityController<FragmentActivity> showTab() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // commitNow adds the fragment synchronously, so its views exist by the time showTab
        // returns.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, guide).commitNow();
        return host;
    }
}
