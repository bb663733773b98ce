/*
 * Injects an OAuthActivity with the three base dependencies plus a NavigationHandler. Four
 * providers are captured at construction. injectMembers casts the activity and calls injectFields,
 * which resolves every provider once, sets the base values through BaseActivityMembersInjector and
 * then stores the NavigationHandler in the activity's navigator field via injectService.
 */
package com.valnodex.headline.ui.activity;

import android.support.v4.app.Fragment;

import com.ralreza.library.a.ActivityStack;
import com.valnodex.headline.base.ActionManager;
import com.valnodex.headline.base.NavigationHandler;
import com.valnodex.headline.ui.base.BaseActivityMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class OAuthActivityMembersInjector
        implements MembersInjector {

    private final Provider<ActivityStack> appProvider;
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
    private final Provider<ActionManager> baseProvider;
    /**
     * Supplies the value written to OAuthActivity.navigator.
     */
    private final Provider<NavigationHandler> navigationHandlerProvider;

    @Override
    public void injectMembers(Object instance) {
        // A wrong-typed argument throws ClassCastException here.
        injectFields((OAuthActivity) instance);
    }

    public OAuthActivityMembersInjector(
            Provider<ActivityStack> appProvider,
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            Provider<ActionManager> baseProvider,
            Provider<NavigationHandler> navigationHandlerProvider) {
        this.appProvider = appProvider;
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.baseProvider = baseProvider;
        this.navigationHandlerProvider = navigationHandlerProvider;
    }

    public static MembersInjector<OAuthActivity> create(
            Provider<ActivityStack> appProvider,
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            Provider<ActionManager> baseProvider,
            Provider<NavigationHandler> navigationHandlerProvider) {
        // A thin wrapper: the arguments go through unchanged, in constructor order.
        return new OAuthActivityMembersInjector(
                appProvider, fragmentInjectorProvider, baseProvider, navigationHandlerProvider);
    }

    public void injectFields(OAuthActivity instance) {
        BaseActivityMembersInjector.injectActivityStack(instance, appProvider.get());
        BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
        BaseActivityMembersInjector.injectAppStateTracker(instance, baseProvider.get());
        // The navigator is set only after the three base setters succeed.
        injectService(instance, navigationHandlerProvider.get());
    }

    /**
     * Writes navigator directly, without a null check; being static, it works without an injector
     * instance.
     */
    public static void injectService(OAuthActivity instance, NavigationHandler service) {
        instance.navigator = service;
    }
}
