/*
 * Injects the three base-activity dependencies into a WalletActivity, in the same way as the
 * splash screen's injector. The constructor or create stores three Providers, and injectMembers
 * forwards to injectWalletActivity. That method pulls one value from each provider and passes it
 * to the static setters of BaseActivityMembersInjector. Because get is called on every injection,
 * reuse of instances depends on the provider bindings. The field baseProvider is filled from the
 * appStateTrackerProvider argument and supplies injectAppStateTracker.
 */
package com.valnodex.headline.ui.activity;

import android.support.v4.app.Fragment;

import com.ralreza.library.a.ActivityStack;
import com.valnodex.headline.base.ActionManager;
import com.valnodex.headline.ui.base.BaseActivityMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class WalletActivityMembersInjector implements MembersInjector<WalletActivity> {
    private final Provider<ActivityStack> activityStackProvider;

    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    /**
     * Filled from the appStateTrackerProvider argument; it provides the ActionManager given to
     * injectAppStateTracker.
     */
    private final Provider<ActionManager> baseProvider;

    public WalletActivityMembersInjector(
            Provider<ActivityStack> activityStackProvider,
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            Provider<ActionManager> appStateTrackerProvider) {
        this.activityStackProvider = activityStackProvider;
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.baseProvider = appStateTrackerProvider;
    }

    /**
     * Static factory that takes the same arguments as the constructor and only forwards them to
     * it.
     */
    public static MembersInjector<WalletActivity> create(
            Provider<ActivityStack> activityStackProvider,
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            Provider<ActionManager> appStateTrackerProvider) {
        return new WalletActivityMembersInjector(
                activityStackProvider, fragmentInjectorProvider, appStateTrackerProvider);
    }

    @Override
    public void injectMembers(WalletActivity instance) {
        injectWalletActivity(instance);
    }

    /**
     * Each call queries all three providers afresh and sets the activity stack, fragment injector
     * and ActionManager, in that order.
     */
    public void injectWalletActivity(WalletActivity instance) {
        BaseActivityMembersInjector.injectActivityStack(instance, activityStackProvider.get());
        BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
        BaseActivityMembersInjector.injectAppStateTracker(instance, baseProvider.get());
    }
}
