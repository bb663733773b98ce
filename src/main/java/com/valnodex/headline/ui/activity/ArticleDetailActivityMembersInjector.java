/*
 * Supplies an ArticleDetailActivity with its injected dependencies. The constructor or the static
 * create keeps three providers, and later injectMembers receives the activity, casts it and hands
 * it to injectFields. That method pulls one value from each provider and stores it through the
 * static setters of BaseActivityMembersInjector. Nothing is read from the providers until
 * injection runs.
 */
package com.valnodex.headline.ui.activity;

import android.support.v4.app.Fragment;

import com.ralreza.library.a.ActivityStack;
import com.valnodex.headline.base.ActionManager;
import com.valnodex.headline.ui.base.BaseActivityMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ArticleDetailActivityMembersInjector
        implements MembersInjector {

    /**
     * The three providers are fixed at construction and read again on every injection, so one
     * injector can serve many activities.
     */
    private final Provider<ActivityStack> appProvider;
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
    private final Provider<ActionManager> baseProvider;

    @Override
    public void injectMembers(Object instance) {
        // The cast is unchecked: passing anything other than an ArticleDetailActivity throws
        // ClassCastException before any field is set.
        injectFields((ArticleDetailActivity) instance);
    }

    public ArticleDetailActivityMembersInjector(
            Provider<ActivityStack> appProvider,
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            Provider<ActionManager> baseProvider) {
        this.appProvider = appProvider;
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.baseProvider = baseProvider;
    }

    public static MembersInjector<ArticleDetailActivity> create(
            Provider<ActivityStack> appProvider,
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            Provider<ActionManager> baseProvider) {
        return new ArticleDetailActivityMembersInjector(
                appProvider, fragmentInjectorProvider, baseProvider);
    }

    public void injectFields(ArticleDetailActivity instance) {
        BaseActivityMembersInjector.injectActivityStack(instance, appProvider.get());
        BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
        BaseActivityMembersInjector.injectAppStateTracker(instance, baseProvider.get());
    }
}
