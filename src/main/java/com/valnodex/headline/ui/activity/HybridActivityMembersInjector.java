/*
 * Injects a HybridActivity with the three base dependencies plus a CacheStore. Four providers are
 * kept from construction. injectMembers casts the activity and calls injectFields, which sets the
 * base values through BaseActivityMembersInjector and then writes the CacheStore into the
 * activity's cacheStore field through injectHybridField.
 */
package com.valnodex.headline.ui.activity;

import android.support.v4.app.Fragment;

import com.ralreza.library.a.ActivityStack;
import com.valnodex.headline.base.ActionManager;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.ui.base.BaseActivityMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class HybridActivityMembersInjector
        implements MembersInjector {

    private final Provider<ActivityStack> appProvider;
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
    private final Provider<ActionManager> baseProvider;
    /**
     * Provides the CacheStore that ends up in HybridActivity.cacheStore.
     */
    private final Provider<CacheStore> extraProvider;

    @Override
    public void injectMembers(Object instance) {
        // Anything that is not a HybridActivity throws ClassCastException here.
        injectFields((HybridActivity) instance);
    }

    public HybridActivityMembersInjector(
            Provider<ActivityStack> appProvider,
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            Provider<ActionManager> baseProvider,
            Provider<CacheStore> extraProvider) {
        this.appProvider = appProvider;
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.baseProvider = baseProvider;
        this.extraProvider = extraProvider;
    }

    public static MembersInjector<HybridActivity> create(
            Provider<ActivityStack> appProvider,
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            Provider<ActionManager> baseProvider,
            Provider<CacheStore> extraProvider) {
        return new HybridActivityMembersInjector(
                appProvider, fragmentInjectorProvider, baseProvider, extraProvider);
    }

    public void injectFields(HybridActivity instance) {
        BaseActivityMembersInjector.injectActivityStack(instance, appProvider.get());
        BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
        BaseActivityMembersInjector.injectAppStateTracker(instance, baseProvider.get());
        // The CacheStore is fetched and stored last, after the three base setters have run.
        injectHybridField(instance, extraProvider.get());
    }

    /**
     * Being static, it can set cacheStore without an injector instance. The field is reached
     * directly, so it cannot be private, and a null argument is stored as given.
     */
    public static void injectHybridField(HybridActivity instance, CacheStore hybridField) {
        instance.cacheStore = hybridField;
    }
}
