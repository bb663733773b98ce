/*
 * Fills a HistoryBrowseFragment's injected fields from nine providers, each one kept from the
 * constructor. injectMembers asks each provider once per call and hands the value to a static
 * setter, so a provider that throws stops the rest and leaves later fields unset. The static
 * setters also work on their own to set one field. Two providers share the NavigationHandler type:
 * routerProvider goes to BaseFragment's router setter, historyRouterProvider to this class's
 * injectRouter.
 */
package com.valnodex.headline.ui.fragment;

import com.valnodex.headline.base.AppPreferences;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.base.NavigationHandler;
import com.valnodex.headline.data.dao.HLDatabase;
import com.valnodex.headline.ui.base.BaseFragmentMembersInjector;
import com.valnodex.headline.ui.contract.ArticleReadContract;
import com.valnodex.headline.ui.contract.FavoriteManager;
import com.valnodex.headline.ui.contract.HomeContract;
import com.valnodex.headline.util.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Members injector for HistoryBrowseFragment. The five BaseFragment fields are set first, then
 * its own fields.
 *
 * injectRouter fills the NavigationHandler field named presenter.
 */
public final class HistoryBrowseFragmentMembersInjector implements MembersInjector<HistoryBrowseFragment> {
  /**
   * Providers are kept, not values; values are taken only inside injectMembers.
   */
  private final Provider<ArticleReadContract> activityCtrlerProvider;

  private final Provider<NavigationHandler> routerProvider;

  private final Provider<AppPreferences> configProvider;

  private final Provider<CacheStore> cacheProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Same type as routerProvider, so swapping the two arguments still compiles and would set each
   * field from the other's source.
   */
  private final Provider<NavigationHandler> historyRouterProvider;

  private final Provider<HomeContract> browsePresenterProvider;

  private final Provider<FavoriteManager> cleanPresenterProvider;

  private final Provider<HLDatabase> databaseProvider;

  public HistoryBrowseFragmentMembersInjector(
      Provider<ArticleReadContract> activityCtrlerProvider,
      Provider<NavigationHandler> routerProvider,
      Provider<AppPreferences> configProvider,
      Provider<CacheStore> cacheProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<NavigationHandler> historyRouterProvider,
      Provider<HomeContract> browsePresenterProvider,
      Provider<FavoriteManager> cleanPresenterProvider,
      Provider<HLDatabase> databaseProvider) {
    this.activityCtrlerProvider = activityCtrlerProvider;
    this.routerProvider = routerProvider;
    this.configProvider = configProvider;
    this.cacheProvider = cacheProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.historyRouterProvider = historyRouterProvider;
    this.browsePresenterProvider = browsePresenterProvider;
    this.cleanPresenterProvider = cleanPresenterProvider;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Takes the same nine providers in the same order as the constructor and passes them straight
   * on.
   */
  public static MembersInjector<HistoryBrowseFragment> create(
      Provider<ArticleReadContract> activityCtrlerProvider,
      Provider<NavigationHandler> routerProvider,
      Provider<AppPreferences> configProvider,
      Provider<CacheStore> cacheProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<NavigationHandler> historyRouterProvider,
      Provider<HomeContract> browsePresenterProvider,
      Provider<FavoriteManager> cleanPresenterProvider,
      Provider<HLDatabase> databaseProvider) {
    return new HistoryBrowseFragmentMembersInjector(
        activityCtrlerProvider,
        routerProvider,
        configProvider,
        cacheProvider,
        imageLoaderProvider,
        historyRouterProvider,
        browsePresenterProvider,
        cleanPresenterProvider,
        databaseProvider);
  }

  @Override
  public void injectMembers(HistoryBrowseFragment instance) {
    BaseFragmentMembersInjector.injectActivityCtrler(instance, activityCtrlerProvider.get());
    BaseFragmentMembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragmentMembersInjector.injectConfig(instance, configProvider.get());
    BaseFragmentMembersInjector.injectCache(instance, cacheProvider.get());
    BaseFragmentMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    // Each of the remaining four setters writes one field of the fragment.
    injectRouter(instance, historyRouterProvider.get());
    injectBrowsePresenter(instance, browsePresenterProvider.get());
    injectCleanPresenter(instance, cleanPresenterProvider.get());
    injectDatabase(instance, databaseProvider.get());
  }

  /**
   * Public and static so a single field can be set without building the injector.
   */
  public static void injectRouter(HistoryBrowseFragment instance, NavigationHandler presenter) {
    instance.presenter = presenter;
  }

  public static void injectBrowsePresenter(HistoryBrowseFragment instance, HomeContract browsePresenter) {
    instance.browsePresenter = browsePresenter;
  }

  public static void injectCleanPresenter(HistoryBrowseFragment instance, FavoriteManager cleanPresenter) {
    instance.cleanPresenter = cleanPresenter;
  }

  public static void injectDatabase(HistoryBrowseFragment instance, HLDatabase database) {
    instance.database = database;
  }
}
