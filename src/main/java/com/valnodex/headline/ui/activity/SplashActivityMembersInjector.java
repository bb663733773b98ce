/*
 * Injects the three dependencies shared by base activities into a SplashActivity. The constructor
 * or the static create factory stores three Providers. injectMembers passes the activity to
 * injectSplashActivity. That method takes a value from each provider and hands it to the matching
 * static setter on BaseActivityMembersInjector. Providers are queried on every injection, so
 * whether the activity gets shared or fresh objects depends entirely on how those providers are
 * bound. The field baseProvider holds the constructor argument named appStateTrackerProvider and
 * feeds injectAppStateTracker.
 */
package com.valnodex.headline.ui.activity;

import android.support.v4.app.Fragment;

import com.ralreza.library.a.ActivityStack;
import com.valnodex.headline.base.ActionManager;
import com.valnodex.headline.ui.base.BaseActivityMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SplashActivityMembersInjector implements MembersInjector<SplashActivity> {
    private final Provider<ActivityStack> activityStackProvider;

    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    /**
     * Receives the appStateTrackerProvider argument; despite its name, it supplies the
     * ActionManager passed to injectAppStateTracker.
     */
    private final Provider<ActionManager> baseProvider;

    public SplashActivityMembersInjector(
            Provider<ActivityStack> activityStackProvider,
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            Provider<ActionManager> appStateTrackerProvider) {
        this.activityStackProvider = activityStackProvider;
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.baseProvider = appStateTrackerProvider;
    }

    /**
     * Static factory with the same arguments as the constructor, so callers can build the injector
     * without naming the class.
     */
    public static MembersInjector<SplashActivity> create(
            Provider<ActivityStack> activityStackProvider,
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            Provider<ActionManager> appStateTrackerProvider) {
        return new SplashActivityMembersInjector(
                activityStackProvider, fragmentInjectorProvider, appStateTrackerProvider);
    }

    @Override
    public void injectMembers(SplashActivity instance) {
        injectSplashActivity(instance);
    }

    /**
     * Calls each provider's get once per call, then sets the activity stack, the fragment injector
     * and the ActionManager in that order.
     */
    public void injectSplashActivity(SplashActivity instance) {
        BaseActivityMembersInjector.injectActivityStack(instance, activityStackProvider.get());
        BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
        BaseActivityMembersInjector.injectAppStateTracker(instance, baseProvider.get());
    }
}
