package com.valnodex.headline.testing;

import static com.elvetor.module.testing.Screens.settle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralreza.library.cache.disk.DiskCache;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.service.HLService;
import com.valnodex.headline.ui.activity.MainActivity;
import com.valnodex.headline.ui.fragment.MainFragment;
import com.valnodex.headline.ui.widget.HLTabItem;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Starts the second program as Android does from its launcher entry (the test runs with
 * HeadlineApp as its Application): MainActivity, the services it starts, the splash, then the
 * main fragment with its tabs.
 */
public final class HeadlineProgram {

    private HeadlineProgram() {
    }

    /** Runs the services the screens started, as Android would. */
    public static void runStartedServices() {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            if (HLService.class.getName().equals(intent.getComponent().getClassName())) {
                Robolectric.buildService(HLService.class, intent).create().startCommand(0, 1);
            }
        }
    }

    /** The launcher's intent for the program's main screen. */
    public static Intent launcher() {
        Application app = RuntimeEnvironment.getApplication();
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity.class);
    }

    /** Starts the program; answers once the main fragment shows its tabs, with the server's config fetched. */
    public static ActivityController<MainActivity> start(HeadlineTestServer testServer) throws InterruptedException {
        return start();
    }

    /** Starts the program; answers once the main fragment shows its tabs, with the server's config fetched. */
    public static ActivityController<MainActivity> start() throws InterruptedException {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, launcher()).setup();
        runStartedServices();
        // The config is kept on disk, where the program's store and this one read the same entry.
        CacheStore store = new CacheStore(new DiskCache(RuntimeEnvironment.getApplication(), 1));
        settle(() -> store.getGlobalConfig() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        settle(() -> main.get().getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MainFragment));
        return main;
    }

    /** Taps the main screen's tab of the title; answers its fragment once it shows. */
    public static Fragment openTab(MainActivity main, String title) throws InterruptedException {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MainFragment) {
                View label = find(fragment.getView(), title);
                while (!(label instanceof HLTabItem)) {
                    label = (View) label.getParent();
                }
                HLTabItem tab = (HLTabItem) label;
                tab.performClick();
                settle(() -> tab.getFragment() != null && tab.getFragment().getView() != null);
                return tab.getFragment();
            }
        }
        return null;
    }

    /** The view showing the text, or null. */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view showing the text, or the one around it that takes the tap. */
    public static void tap(View view, String text) {
        View cell = find(view, text);
        while (!cell.hasOnClickListeners()) {
            cell = (View) cell.getParent();
        }
        cell.performClick();
    }
}
