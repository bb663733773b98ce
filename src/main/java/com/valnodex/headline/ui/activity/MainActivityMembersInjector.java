/*
 * Fills a MainActivity with ten dependencies: the three every base activity receives and seven
 * that belong to MainActivity. The constructor, or create, stores ten providers. injectMembers
 * casts the activity and calls injectFields, which first sets the base values through
 * BaseActivityMembersInjector and then writes each remaining value into a MainActivity field
 * through a static setter of this class. Each provider is read once per injection.
 */
package com.valnodex.headline.ui.activity;

import android.support.v4.app.Fragment;

import com.ralreza.library.a.ActivityStack;
import com.valnodex.headline.base.ActionManager;
import com.valnodex.headline.base.AppPreferences;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.base.NavigationHandler;
import com.valnodex.headline.event.ApiService;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.push.PushManager;
import com.valnodex.headline.ui.base.BaseActivityMembersInjector;
import com.valnodex.headline.ui.contract.ArticleListContract;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MainActivityMembersInjector
        implements MembersInjector {

    private final Provider<ActivityStack> appProvider;
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
    private final Provider<ActionManager> baseProvider;
    /**
     * Provider names differ from the fields they fill: configProvider sets userPrefs,
     * bridgeProvider messageBus, storeProvider deviceManager, settingsProvider userRepository,
     * navigatorProvider configLoader, errorProvider router and pushProvider pushManager.
     */
    private final Provider<AppPreferences> configProvider;
    private final Provider<ApiService> bridgeProvider;
    private final Provider<ApiClient> storeProvider;
    private final Provider<CacheStore> settingsProvider;
    private final Provider<ArticleListContract> navigatorProvider;
    private final Provider<NavigationHandler> errorProvider;
    private final Provider<PushManager> pushProvider;

    @Override
    public void injectMembers(Object instance) {
        // A wrong-typed argument throws ClassCastException at this cast and no field is set.
        injectFields((MainActivity) instance);
    }

    public MainActivityMembersInjector(
            Provider<ActivityStack> appProvider,
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            Provider<ActionManager> baseProvider,
            Provider<AppPreferences> configProvider,
            Provider<ApiService> bridgeProvider,
            Provider<ApiClient> storeProvider,
            Provider<CacheStore> settingsProvider,
            Provider<ArticleListContract> navigatorProvider,
            Provider<NavigationHandler> errorProvider,
            Provider<PushManager> pushProvider) {
        this.appProvider = appProvider;
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.baseProvider = baseProvider;
        this.configProvider = configProvider;
        this.bridgeProvider = bridgeProvider;
        this.storeProvider = storeProvider;
        this.settingsProvider = settingsProvider;
        this.navigatorProvider = navigatorProvider;
        this.errorProvider = errorProvider;
        this.pushProvider = pushProvider;
    }

    public static MembersInjector<MainActivity> create(
            Provider<ActivityStack> appProvider,
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            Provider<ActionManager> baseProvider,
            Provider<AppPreferences> configProvider,
            Provider<ApiService> bridgeProvider,
            Provider<ApiClient> storeProvider,
            Provider<CacheStore> settingsProvider,
            Provider<ArticleListContract> navigatorProvider,
            Provider<NavigationHandler> errorProvider,
            Provider<PushManager> pushProvider) {
        // Arguments go through in constructor order; since all ten Provider types differ, passing
        // them in the wrong order would not compile.
        return new MainActivityMembersInjector(
                appProvider,
                fragmentInjectorProvider,
                baseProvider,
                configProvider,
                bridgeProvider,
                storeProvider,
                settingsProvider,
                navigatorProvider,
                errorProvider,
                pushProvider);
    }

    public void injectFields(MainActivity instance) {
        // Base fields come first, then the MainActivity fields in declaration order; if any get
        // throws, the fields after it stay unset.
        BaseActivityMembersInjector.injectActivityStack(instance, appProvider.get());
        BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
        BaseActivityMembersInjector.injectAppStateTracker(instance, baseProvider.get());
        // Each line pairs a provider's value with the setter for its field, so a new MainActivity
        // dependency needs a field, a provider, a constructor and create parameter, and a line
        // here.
        injectConfig(instance, configProvider.get());
        injectBridge(instance, bridgeProvider.get());
        injectStore(instance, storeProvider.get());
        injectSettings(instance, settingsProvider.get());
        injectNavigator(instance, navigatorProvider.get());
        injectError(instance, errorProvider.get());
        injectPush(instance, pushProvider.get());
    }

    /**
     * Like the other setters below, this writes one field directly and stores null without a
     * check; being static, it can be called without an injector, for example with a value built in
     * a test.
     */
    public static void injectConfig(MainActivity instance, AppPreferences config) {
        instance.userPrefs = config;
    }

    public static void injectBridge(MainActivity instance, ApiService bridge) {
        instance.messageBus = bridge;
    }

    /**
     * The ApiClient is kept in deviceManager, so code in MainActivity reaches the client under
     * that name.
     */
    public static void injectStore(MainActivity instance, ApiClient store) {
        instance.deviceManager = store;
    }

    public static void injectSettings(MainActivity instance, CacheStore settings) {
        instance.userRepository = settings;
    }

    public static void injectNavigator(MainActivity instance, ArticleListContract navigator) {
        instance.configLoader = navigator;
    }

    public static void injectError(MainActivity instance, NavigationHandler error) {
        instance.router = error;
    }

    public static void injectPush(MainActivity instance, PushManager push) {
        instance.pushManager = push;
    }
}
