/*
 * Launches the app from its launcher intent against the local test server and checks what a user
 * would see. The first test checks the tab titles that come from the server's config and the page
 * each tab holds. The second sends a route through a new intent, which opens a popup; tapping the
 * popup opens a web screen. The HeadlineTestServer rule gives each test a fresh server and sets
 * the app's server URL before HeadlineProgram.start runs. Tab items are read from MainFragment's
 * private container by reflection, not found by their text.
 */
package com.valnodex.headline.ui.activity;

import static com.elvetor.module.testing.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import com.elvetor.ycb.R;
import com.google.protobuf.ByteString;
import com.valnodex.headline.base.HeadlineApp;
import com.valnodex.headline.data.proto.ActionMessages;
import com.valnodex.headline.data.proto.NavigationProto;
import com.valnodex.headline.ui.dialog.PopupDialog;
import com.valnodex.headline.testing.HeadlineProgram;
import com.valnodex.headline.testing.HeadlineTestServer;
import com.valnodex.headline.ui.fragment.ArticleFragment;
import com.valnodex.headline.ui.fragment.MainFragment;
import com.valnodex.headline.ui.fragment.MineFragment;
import com.valnodex.headline.ui.widget.HLTabItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The second program as Android starts it from its launcher entry, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HeadlineApp.class)
public class HeadlineStartTest {
    /**
     * The rule's before() runs ahead of each test method, so the server is up and the app's hosts
     * point at it before start is called; after() stops it.
     */
    @Rule
    public HeadlineTestServer testServer = new HeadlineTestServer();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Collects the HLTabItem children of MainFragment's homeTabsContainer field, in child order,
     * skipping children of other types. If no MainFragment is attached, the list is empty.
     * Renaming that field makes getDeclaredField throw.
     */
    private static List<HLTabItem> tabs(MainActivity main) throws ReflectiveOperationException {
        List<HLTabItem> items = new ArrayList<>();
        for (android.support.v4.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MainFragment) {
                java.lang.reflect.Field field = MainFragment.class.getDeclaredField("homeTabsContainer");
                field.setAccessible(true);
                ViewGroup tabs = (ViewGroup) field.get(fragment);
                for (int i = 0; i < tabs.getChildCount(); i++) {
                    if (tabs.getChildAt(i) instanceof HLTabItem) {
                        items.add((HLTabItem) tabs.getChildAt(i));
                    }
                }
            }
        }
        return items;
    }

    @Test
    public void theLauncherStartsThroughTheSplashToTheTabsOfTheServersConfig() throws Exception {
        // The intent carries only the package, not a class, so the query below returns every
        // activity the manifest lists under MAIN and LAUNCHER for this package.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        boolean listed = app.getPackageManager().queryIntentActivities(launcher, 0).stream()
                .anyMatch(info -> MainActivity.class.getName().equals(info.activityInfo.name));
        assertTrue(listed);
        // start returns only after the global config is on disk and MainFragment is attached, so
        // the tabs read below already follow the server's config.
        MainActivity main = HeadlineProgram.start(testServer).get();
        List<String> titles = new ArrayList<>();
        for (HLTabItem tab : tabs(main)) {
            titles.add(tab.getTab().getTitle());
        }
        // The list is compared in order, and the order is the container's child order.
        assertEquals(Arrays.asList("头条", "视频", "任务", "我的"), titles);
        // The first tab shows the channel pager; another tab switches to its own page.
        assertTrue(tabs(main).get(0).getFragment() instanceof ArticleFragment);
        // Index 3 is the fourth tab; the click goes through the tab's own listener, as a tap
        // would.
        tabs(main).get(3).performClick();
        // The condition already holds, so any effect here comes from settle itself; the selection
        // and fragment checks below rely on the click's work having run by then.
        settle(() -> true);
        assertTrue(tabs(main).get(3).isSelected());
        assertTrue(tabs(main).get(3).getFragment() instanceof MineFragment);
    }

    @Test
    public void aServerActionShowsItsPopupOnTheScreenAndATapFollowsItsRoute() throws Exception {
        // The controller is kept, not just the activity, because newIntent is called on it below.
        ActivityController<MainActivity> main = HeadlineProgram.start(testServer);
        String page = testServer.server.url() + "h5/comments.html";
        // The inner route targets web and carries the page URL as UTF-8 bytes; the ActionResponse
        // wraps it together with the popup image URL.
        ActionMessages.ActionResponse action = ActionMessages.ActionResponse.newBuilder()
                .setImage(testServer.server.url() + "images/popup.png")
                .setRoute(NavigationProto.ModifyArgs.newBuilder().setTarget(NavigationProto.NavigationTarget.web)
                        .setData(ByteString.copyFromUtf8(page))).build();
        // The outer route targets action and carries the serialized ActionResponse, so the app has
        // to unwrap two layers to reach the web page.
        NavigationProto.ModifyArgs route = NavigationProto.ModifyArgs.newBuilder()
                .setTarget(NavigationProto.NavigationTarget.action).setData(action.toByteString()).build();
        // The route goes in as serialized bytes under PB_ROUTE, delivered the way Android hands a
        // new intent to a running activity.
        main.newIntent(new Intent(app, MainActivity.class).putExtra(MainActivity.PB_ROUTE, route.toByteArray()));
        // The popup is a fragment of the activity; waiting for it here means the findFirst().get()
        // below always finds one.
        settle(() -> main.get().getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PopupDialog));
        PopupDialog popup = (PopupDialog) main.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PopupDialog).findFirst().get();
        // performClick returns true only when the view has a click listener, so this also checks
        // that the popup wired its image to the route.
        assertTrue(popup.getDialog().findViewById(R.id.image).performClick());
        settle(() -> true);
        // The next started activity Robolectric recorded must be HybridActivity, the screen for
        // the inner route's web target.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(HybridActivity.class.getName(), opened.getComponent().getClassName());
    }
}
