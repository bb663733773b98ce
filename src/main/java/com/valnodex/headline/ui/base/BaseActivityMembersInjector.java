/*
 * Sets BaseActivity's three injected fields from providers: injectMembers delegates to
 * injectFields, which calls get() on each provider once per injection and assigns the activity
 * stack, the fragment injector and the ActionManager in that order. Each static setter writes one
 * package-private field, which is why this class sits in BaseActivity's package, and create is a
 * static factory equivalent to the constructor.
 */
package com.valnodex.headline.ui.base;

import android.support.v4.app.Fragment;

import com.ralreza.library.a.ActivityStack;
import com.valnodex.headline.base.ActionManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseActivityMembersInjector implements MembersInjector<BaseActivity> {
    private final Provider<ActivityStack> activityStackProvider;
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
    private final Provider<ActionManager> appStateTrackerProvider;

    /**
     * Providers are only stored here; nothing is resolved until injectFields runs.
     */
    public BaseActivityMembersInjector(Provider<ActivityStack> activityStackProvider, Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<ActionManager> appStateTrackerProvider) {
        this.activityStackProvider = activityStackProvider;
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.appStateTrackerProvider = appStateTrackerProvider;
    }

    public static MembersInjector<BaseActivity> create(Provider<ActivityStack> activityStackProvider, Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<ActionManager> appStateTrackerProvider) {
        return new BaseActivityMembersInjector(activityStackProvider, fragmentInjectorProvider, appStateTrackerProvider);
    }

    @Override
    public void injectMembers(BaseActivity instance) {
        injectFields(instance);
    }

    public void injectFields(BaseActivity instance) {
        // A fresh get() for every injected activity, so whether activities share one instance
        // depends on each provider's binding.
        injectActivityStack(instance, activityStackProvider.get());
        injectFragmentInjector(instance, fragmentInjectorProvider.get());
        injectAppStateTracker(instance, appStateTrackerProvider.get());
    }

    public static void injectActivityStack(BaseActivity instance, ActivityStack activityStack) {
        instance.activityStack = activityStack;
    }

    public static void injectFragmentInjector(BaseActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }

    public static void injectAppStateTracker(BaseActivity instance, ActionManager appStateTracker) {
        instance.appStateTracker = appStateTracker;
    }
}
