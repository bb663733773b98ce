/*
 * Fills a MainFragment's injected fields from nine providers kept by the constructor.
 * injectMembers takes one value from each provider per call, in the order the setters are called,
 * and a provider that throws leaves the later fields unset. Two pairs of providers share a type:
 * cacheProvider and tabProviderProvider are both CacheStore, routerProvider and mainRouterProvider
 * both NavigationHandler; in each pair the first goes to a BaseFragment setter and the second to
 * one of this class's.
 */
package com.valnodex.headline.ui.fragment;

import com.valnodex.headline.base.AppPreferences;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.base.NavigationHandler;
import com.valnodex.headline.event.ApiService;
import com.valnodex.headline.ui.base.BaseFragmentMembersInjector;
import com.valnodex.headline.ui.contract.ArticleReadContract;
import com.valnodex.headline.ui.contract.MainPresenter;
import com.valnodex.headline.util.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Members injector for MainFragment. The five BaseFragment fields are set first, then
 * its own fields.
 *
 * injectCache fills tabProvider, injectHistoryRepo the presenter and injectApiService the eventCenter.
 */
public final class MainFragmentMembersInjector implements MembersInjector<MainFragment> {
  private final Provider<ArticleReadContract> activityCtrlerProvider;

  private final Provider<NavigationHandler> routerProvider;

  private final Provider<AppPreferences> configProvider;

  private final Provider<CacheStore> cacheProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Shares the CacheStore type with cacheProvider, so swapping the two arguments compiles and
   * would give each field the other's value.
   */
  private final Provider<CacheStore> tabProviderProvider;

  /**
   * Shares the NavigationHandler type with routerProvider; this one goes to the fragment's router
   * field.
   */
  private final Provider<NavigationHandler> mainRouterProvider;

  private final Provider<MainPresenter> presenterProvider;

  private final Provider<ApiService> eventCenterProvider;

  public MainFragmentMembersInjector(
      Provider<ArticleReadContract> activityCtrlerProvider,
      Provider<NavigationHandler> routerProvider,
      Provider<AppPreferences> configProvider,
      Provider<CacheStore> cacheProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<CacheStore> tabProviderProvider,
      Provider<NavigationHandler> mainRouterProvider,
      Provider<MainPresenter> presenterProvider,
      Provider<ApiService> eventCenterProvider) {
    this.activityCtrlerProvider = activityCtrlerProvider;
    this.routerProvider = routerProvider;
    this.configProvider = configProvider;
    this.cacheProvider = cacheProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.tabProviderProvider = tabProviderProvider;
    this.mainRouterProvider = mainRouterProvider;
    this.presenterProvider = presenterProvider;
    this.eventCenterProvider = eventCenterProvider;
  }

  /**
   * Passes the nine providers to the constructor in the same order.
   */
  public static MembersInjector<MainFragment> create(
      Provider<ArticleReadContract> activityCtrlerProvider,
      Provider<NavigationHandler> routerProvider,
      Provider<AppPreferences> configProvider,
      Provider<CacheStore> cacheProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<CacheStore> tabProviderProvider,
      Provider<NavigationHandler> mainRouterProvider,
      Provider<MainPresenter> presenterProvider,
      Provider<ApiService> eventCenterProvider) {
    return new MainFragmentMembersInjector(
        activityCtrlerProvider,
        routerProvider,
        configProvider,
        cacheProvider,
        imageLoaderProvider,
        tabProviderProvider,
        mainRouterProvider,
        presenterProvider,
        eventCenterProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    BaseFragmentMembersInjector.injectActivityCtrler(instance, activityCtrlerProvider.get());
    BaseFragmentMembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragmentMembersInjector.injectConfig(instance, configProvider.get());
    BaseFragmentMembersInjector.injectCache(instance, cacheProvider.get());
    BaseFragmentMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    // The four setters of this class run after BaseFragment's, one field each.
    injectCache(instance, tabProviderProvider.get());
    injectRouter(instance, mainRouterProvider.get());
    injectHistoryRepo(instance, presenterProvider.get());
    injectApiService(instance, eventCenterProvider.get());
  }

  /**
   * Public and static, as are the other setters, so one field can be set without the injector.
   */
  public static void injectCache(MainFragment instance, CacheStore tabProvider) {
    instance.tabProvider = tabProvider;
  }

  public static void injectRouter(MainFragment instance, NavigationHandler router) {
    instance.router = router;
  }

  public static void injectHistoryRepo(MainFragment instance, MainPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectApiService(MainFragment instance, ApiService eventCenter) {
    instance.eventCenter = eventCenter;
  }
}
