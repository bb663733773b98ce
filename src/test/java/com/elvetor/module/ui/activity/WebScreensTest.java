/*
 * Opens the contact, about and licence screens under Robolectric and checks what each loads or
 * shows. The stub server's configuration supplies the page URLs, and replacing it with an empty
 * PBConfig exercises each screen's fallback: contact finishes with a toast and about shows the
 * version. The licence is loaded from the app's assets as HTML data.
 */
package com.elvetor.module.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.elvetor.module.base.UserSession;
import com.elvetor.module.data.protobuf.global.PBConfig;
import com.elvetor.module.testing.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The settings' web screens: contact, about and the licence. */
@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

    /**
     * Supplies the stub server and its configuration, from which the contact and about page URLs
     * are built.
     */
    @Rule
    public TestServer testServer = new TestServer();

    @Test
    public void contactLoadsTheConfiguredPageAndRefreshReloadsIt() {
        ContactInfoActivity activity = Robolectric.setupActivity(ContactInfoActivity.class);

        // The expected URL is the stub server's base URL plus the configured contact path.
        assertEquals(testServer.server.url() + "page/contact", shadowOf(activity.mContactInfoWv).getLastLoadedUrl());
        assertEquals("联系我们", activity.mActionHeadTitle.getText().toString());
        activity.mActionHeadRightBtn.performClick();
        // The refresh is posted to the main looper, so idling it must yield exactly one reload.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(activity.mContactInfoWv).getReloadInvocations());
    }

    @Test
    public void contactWithoutAConfiguredPageSaysSoAndCloses() {
        // An empty config has no contact page, so the screen finishes as soon as it is set up.
        UserSession.getInstance().setConfig(new PBConfig.Builder().build());

        ContactInfoActivity activity = Robolectric.setupActivity(ContactInfoActivity.class);

        assertTrue(activity.isFinishing());
        assertEquals("获取联系方式失败，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutShowsTheConfiguredPage() {
        AboutActivity activity = Robolectric.setupActivity(AboutActivity.class);

        assertEquals(testServer.server.url() + "page/about", shadowOf(activity.mWebView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.mWebView.getVisibility());
        assertEquals(View.GONE, activity.mLinearLayout.getVisibility());
    }

    @Test
    public void aboutWithoutAConfiguredPageShowsTheVersion() {
        // Without a configured about page, the version layout shows the installed version name.
        UserSession.getInstance().setConfig(new PBConfig.Builder().build());

        AboutActivity activity = Robolectric.setupActivity(AboutActivity.class);

        assertEquals(View.VISIBLE, activity.mLinearLayout.getVisibility());
        assertEquals("当前版本：2.0.2", activity.mVersionTv.getText().toString());
        assertEquals("关于我们", activity.mTitle.getText().toString());
    }

    @Test
    public void theLicenceOpensFromTheAssets() {
        LicenseActivity activity = Robolectric.setupActivity(LicenseActivity.class);

        assertEquals("用户协议", activity.mTitle.getText().toString());
        // The licence goes through loadDataWithBaseURL, so the check is on the HTML data passed
        // in, not on a URL.
        assertTrue(shadowOf(activity.mWebView).getLastLoadDataWithBaseURL().data.contains("<h3>用户协议</h3>"));
    }
}
