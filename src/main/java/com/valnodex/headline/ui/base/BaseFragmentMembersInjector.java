/*
 * Fills BaseFragment's five injected fields from providers: injectMembers delegates to
 * injectFields, which takes one get() from each provider per injection and assigns contract,
 * router, preferences, cache and image loader in that order. Each static setter writes a single
 * package-private field, so this class has to stay in BaseFragment's package, and create is a
 * static factory matching the constructor. It mirrors BaseActivityMembersInjector for fragments.
 */
package com.valnodex.headline.ui.base;

import com.valnodex.headline.base.AppPreferences;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.base.NavigationHandler;
import com.valnodex.headline.ui.contract.ArticleReadContract;
import com.valnodex.headline.util.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragmentMembersInjector implements MembersInjector<BaseFragment> {
    private final Provider<ArticleReadContract> activityCtrlerProvider;
    private final Provider<NavigationHandler> routerProvider;
    private final Provider<AppPreferences> configProvider;
    private final Provider<CacheStore> cacheProvider;
    private final Provider<ImageLoader> imageLoaderProvider;

    /**
     * Providers are stored, not resolved, so nothing is fetched until injectFields runs.
     */
    public BaseFragmentMembersInjector(Provider<ArticleReadContract> activityCtrlerProvider, Provider<NavigationHandler> routerProvider, Provider<AppPreferences> configProvider, Provider<CacheStore> cacheProvider, Provider<ImageLoader> imageLoaderProvider) {
        this.activityCtrlerProvider = activityCtrlerProvider;
        this.routerProvider = routerProvider;
        this.configProvider = configProvider;
        this.cacheProvider = cacheProvider;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    public static MembersInjector<BaseFragment> create(Provider<ArticleReadContract> activityCtrlerProvider, Provider<NavigationHandler> routerProvider, Provider<AppPreferences> configProvider, Provider<CacheStore> cacheProvider, Provider<ImageLoader> imageLoaderProvider) {
        return new BaseFragmentMembersInjector(activityCtrlerProvider, routerProvider, configProvider, cacheProvider, imageLoaderProvider);
    }

    @Override
    public void injectMembers(BaseFragment instance) {
        injectFields(instance);
    }

    public void injectFields(BaseFragment instance) {
        // A new get() per injected fragment, so whether fragments share a contract, cache or
        // loader depends on each provider's binding.
        injectActivityCtrler(instance, activityCtrlerProvider.get());
        injectRouter(instance, routerProvider.get());
        injectConfig(instance, configProvider.get());
        injectCache(instance, cacheProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
    }

    /**
     * Sets only this field on an existing fragment, without touching the other four.
     */
    public static void injectActivityCtrler(BaseFragment instance, ArticleReadContract activityCtrler) {
        instance.activityCtrler = activityCtrler;
    }

    public static void injectRouter(BaseFragment instance, NavigationHandler router) {
        instance.router = router;
    }

    public static void injectConfig(BaseFragment instance, AppPreferences config) {
        instance.config = config;
    }

    public static void injectCache(BaseFragment instance, CacheStore cache) {
        instance.cache = cache;
    }

    public static void injectImageLoader(BaseFragment instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
