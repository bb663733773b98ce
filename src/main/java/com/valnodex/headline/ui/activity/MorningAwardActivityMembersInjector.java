/*
 * Fills a MorningAwardActivity with the three base dependencies and four screen-specific ones: an
 * AwardRequestHandler, a CacheStore, a NavigationHandler and a CommentContract. Seven providers
 * are kept from construction. injectMembers casts the activity and calls injectFields, which sets
 * the base values through BaseActivityMembersInjector, then calls this class's four static
 * setters, each writing one non-private field of the activity.
 */
package com.valnodex.headline.ui.activity;

import android.support.v4.app.Fragment;

import com.ralreza.library.a.ActivityStack;
import com.valnodex.headline.base.ActionManager;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.base.NavigationHandler;
import com.valnodex.headline.network.request.AwardRequestHandler;
import com.valnodex.headline.ui.base.BaseActivityMembersInjector;
import com.valnodex.headline.ui.contract.CommentContract;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MorningAwardActivityMembersInjector
        implements MembersInjector {

    private final Provider<ActivityStack> appProvider;
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
    private final Provider<ActionManager> baseProvider;
    /**
     * These four feed fields whose names differ from the providers: recordProvider fills
     * presenter, cacheStoreProvider userSession, navigationHandlerProvider navigator and
     * awardProvider shareManager.
     */
    private final Provider<AwardRequestHandler> recordProvider;
    private final Provider<CacheStore> cacheStoreProvider;
    private final Provider<NavigationHandler> navigationHandlerProvider;
    private final Provider<CommentContract> awardProvider;

    @Override
    public void injectMembers(Object instance) {
        // Anything that is not a MorningAwardActivity throws ClassCastException here.
        injectFields((MorningAwardActivity) instance);
    }

    public MorningAwardActivityMembersInjector(
            Provider<ActivityStack> appProvider,
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            Provider<ActionManager> baseProvider,
            Provider<AwardRequestHandler> recordProvider,
            Provider<CacheStore> cacheStoreProvider,
            Provider<NavigationHandler> navigationHandlerProvider,
            Provider<CommentContract> awardProvider) {
        this.appProvider = appProvider;
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.baseProvider = baseProvider;
        this.recordProvider = recordProvider;
        this.cacheStoreProvider = cacheStoreProvider;
        this.navigationHandlerProvider = navigationHandlerProvider;
        this.awardProvider = awardProvider;
    }

    public static MembersInjector<MorningAwardActivity> create(
            Provider<ActivityStack> appProvider,
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            Provider<ActionManager> baseProvider,
            Provider<AwardRequestHandler> recordProvider,
            Provider<CacheStore> cacheStoreProvider,
            Provider<NavigationHandler> navigationHandlerProvider,
            Provider<CommentContract> awardProvider) {
        // Forwards in constructor order; the seven Provider type arguments all differ, so a
        // misplaced argument fails to compile.
        return new MorningAwardActivityMembersInjector(
                appProvider,
                fragmentInjectorProvider,
                baseProvider,
                recordProvider,
                cacheStoreProvider,
                navigationHandlerProvider,
                awardProvider);
    }

    public void injectFields(MorningAwardActivity instance) {
        // The order is the three base setters, then presenter, userSession, navigator and
        // shareManager; each get runs once per call, and an exception stops the remaining
        // assignments.
        BaseActivityMembersInjector.injectActivityStack(instance, appProvider.get());
        BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
        BaseActivityMembersInjector.injectAppStateTracker(instance, baseProvider.get());
        injectCounter(instance, recordProvider.get());
        injectUserSession(instance, cacheStoreProvider.get());
        injectSession(instance, navigationHandlerProvider.get());
        injectAwardPresenter(instance, awardProvider.get());
    }

    /**
     * The AwardRequestHandler goes into the presenter field; null is stored without a check.
     */
    public static void injectCounter(MorningAwardActivity instance, AwardRequestHandler counter) {
        instance.presenter = counter;
    }

    public static void injectUserSession(MorningAwardActivity instance, CacheStore userSession) {
        instance.userSession = userSession;
    }

    /**
     * The NavigationHandler is kept as navigator.
     */
    public static void injectSession(MorningAwardActivity instance, NavigationHandler session) {
        instance.navigator = session;
    }

    /**
     * The CommentContract value lands in shareManager, not in a field named after the contract or
     * the setter.
     */
    public static void injectAwardPresenter(MorningAwardActivity instance, CommentContract awardPresenter) {
        instance.shareManager = awardPresenter;
    }
}
