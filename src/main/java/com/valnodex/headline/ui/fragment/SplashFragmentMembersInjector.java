/*
 * Sets the dependencies of a SplashFragment from ten providers. injectMembers asks each provider
 * once with get(), sets five base-class fields through BaseFragmentMembersInjector, and then sets
 * five of SplashFragment's own fields through the static setters here. AppPreferences, CacheStore
 * and NavigationHandler each appear twice, once for the base class and once for the fragment, and
 * each pair comes from two separate providers. Whether the base-class value and the fragment's
 * value of the same type match therefore depends only on how the two providers are bound.
 */
package com.valnodex.headline.ui.fragment;

import com.valnodex.headline.base.ActionManager;
import com.valnodex.headline.base.AppPreferences;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.base.NavigationHandler;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.ui.base.BaseFragmentMembersInjector;
import com.valnodex.headline.ui.contract.ArticleReadContract;
import com.valnodex.headline.util.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Members injector for SplashFragment. The five BaseFragment fields are set first, then
 * its own fields.
 */
public final class SplashFragmentMembersInjector implements MembersInjector<SplashFragment> {
  private final Provider<ArticleReadContract> activityCtrlerProvider;

  private final Provider<NavigationHandler> routerProvider;

  private final Provider<AppPreferences> configProvider;

  private final Provider<CacheStore> cacheProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<CountdownHandler> remoteSourceProvider;

  /**
   * Fills SplashFragment.config; the base-class value comes from configProvider.
   */
  private final Provider<AppPreferences> splashConfigProvider;

  /**
   * Fills SplashFragment.cache; cacheProvider serves the base class.
   */
  private final Provider<CacheStore> splashCacheProvider;

  private final Provider<ActionManager> splashManagerProvider;

  /**
   * Fills SplashFragment.router; routerProvider serves the base class.
   */
  private final Provider<NavigationHandler> splashRouterProvider;

  /**
   * The argument order pairs each provider with its field. Two providers of the same type would
   * still compile if swapped, but each would then fill the other's field.
   */
  public SplashFragmentMembersInjector(
      Provider<ArticleReadContract> activityCtrlerProvider,
      Provider<NavigationHandler> routerProvider,
      Provider<AppPreferences> configProvider,
      Provider<CacheStore> cacheProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<CountdownHandler> remoteSourceProvider,
      Provider<AppPreferences> splashConfigProvider,
      Provider<CacheStore> splashCacheProvider,
      Provider<ActionManager> splashManagerProvider,
      Provider<NavigationHandler> splashRouterProvider) {
    this.activityCtrlerProvider = activityCtrlerProvider;
    this.routerProvider = routerProvider;
    this.configProvider = configProvider;
    this.cacheProvider = cacheProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.splashConfigProvider = splashConfigProvider;
    this.splashCacheProvider = splashCacheProvider;
    this.splashManagerProvider = splashManagerProvider;
    this.splashRouterProvider = splashRouterProvider;
  }

  public static MembersInjector<SplashFragment> create(
      Provider<ArticleReadContract> activityCtrlerProvider,
      Provider<NavigationHandler> routerProvider,
      Provider<AppPreferences> configProvider,
      Provider<CacheStore> cacheProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<CountdownHandler> remoteSourceProvider,
      Provider<AppPreferences> splashConfigProvider,
      Provider<CacheStore> splashCacheProvider,
      Provider<ActionManager> splashManagerProvider,
      Provider<NavigationHandler> splashRouterProvider) {
    return new SplashFragmentMembersInjector(
        activityCtrlerProvider,
        routerProvider,
        configProvider,
        cacheProvider,
        imageLoaderProvider,
        remoteSourceProvider,
        splashConfigProvider,
        splashCacheProvider,
        splashManagerProvider,
        splashRouterProvider);
  }

  /**
   * Base fields are set before the fragment's own fields, and both halves run on every call,
   * asking every provider again.
   */
  @Override
  public void injectMembers(SplashFragment instance) {
    BaseFragmentMembersInjector.injectActivityCtrler(instance, activityCtrlerProvider.get());
    BaseFragmentMembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragmentMembersInjector.injectConfig(instance, configProvider.get());
    BaseFragmentMembersInjector.injectCache(instance, cacheProvider.get());
    BaseFragmentMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    injectRemoteSource(instance, remoteSourceProvider.get());
    // These setters share names with the BaseFragmentMembersInjector calls above, but they belong
    // to this class and assign SplashFragment's own fields.
    injectConfig(instance, splashConfigProvider.get());
    injectCache(instance, splashCacheProvider.get());
    injectSplashManager(instance, splashManagerProvider.get());
    injectRouter(instance, splashRouterProvider.get());
  }

  public static void injectRemoteSource(SplashFragment instance, CountdownHandler remoteSource) {
    instance.remoteSource = remoteSource;
  }

  public static void injectConfig(SplashFragment instance, AppPreferences config) {
    instance.config = config;
  }

  public static void injectCache(SplashFragment instance, CacheStore cache) {
    instance.cache = cache;
  }

  public static void injectSplashManager(SplashFragment instance, ActionManager splashManager) {
    instance.splashManager = splashManager;
  }

  /**
   * Assigns the router field declared in SplashFragment itself.
   */
  public static void injectRouter(SplashFragment instance, NavigationHandler router) {
    instance.router = router;
  }
}
