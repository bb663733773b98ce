/*
 * Sets the dependencies of a SearchFragment from eight providers. Each call to injectMembers asks
 * every provider once with get() and passes the value to a static setter that assigns one field.
 * The first five values go through BaseFragmentMembersInjector and the last three through this
 * class's own setters, which other code can also call one at a time. Two providers hand out
 * NavigationHandler: routerProvider fills the base-class router, and navigatorProvider fills the
 * fragment's navigator field.
 */
package com.valnodex.headline.ui.fragment;

import com.valnodex.headline.base.AppPreferences;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.base.NavigationHandler;
import com.valnodex.headline.data.dao.HLDatabase;
import com.valnodex.headline.ui.base.BaseFragmentMembersInjector;
import com.valnodex.headline.ui.contract.ArticleReadContract;
import com.valnodex.headline.ui.contract.SearchContract;
import com.valnodex.headline.util.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Members injector for SearchFragment. The five BaseFragment fields are set first, then
 * its own fields.
 */
public final class SearchFragmentMembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<ArticleReadContract> activityCtrlerProvider;

  /**
   * Has the same type as navigatorProvider, so swapping the two in the constructor would still
   * compile and would put each value into the other field.
   */
  private final Provider<NavigationHandler> routerProvider;

  private final Provider<AppPreferences> configProvider;

  private final Provider<CacheStore> cacheProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<SearchContract> presenterProvider;

  private final Provider<NavigationHandler> navigatorProvider;

  private final Provider<HLDatabase> databaseProvider;

  /**
   * The providers are stored as given, with no null check; a null provider only fails later, when
   * injectMembers calls get() on it.
   */
  public SearchFragmentMembersInjector(
      Provider<ArticleReadContract> activityCtrlerProvider,
      Provider<NavigationHandler> routerProvider,
      Provider<AppPreferences> configProvider,
      Provider<CacheStore> cacheProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SearchContract> presenterProvider,
      Provider<NavigationHandler> navigatorProvider,
      Provider<HLDatabase> databaseProvider) {
    this.activityCtrlerProvider = activityCtrlerProvider;
    this.routerProvider = routerProvider;
    this.configProvider = configProvider;
    this.cacheProvider = cacheProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Builds the same injector as the constructor but returns it as the MembersInjector interface.
   */
  public static MembersInjector<SearchFragment> create(
      Provider<ArticleReadContract> activityCtrlerProvider,
      Provider<NavigationHandler> routerProvider,
      Provider<AppPreferences> configProvider,
      Provider<CacheStore> cacheProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SearchContract> presenterProvider,
      Provider<NavigationHandler> navigatorProvider,
      Provider<HLDatabase> databaseProvider) {
    return new SearchFragmentMembersInjector(
        activityCtrlerProvider,
        routerProvider,
        configProvider,
        cacheProvider,
        imageLoaderProvider,
        presenterProvider,
        navigatorProvider,
        databaseProvider);
  }

  /**
   * Every provider is asked again on each call, so whether two fragments share an instance depends
   * on how each provider is bound, not on this class.
   */
  @Override
  public void injectMembers(SearchFragment instance) {
    BaseFragmentMembersInjector.injectActivityCtrler(instance, activityCtrlerProvider.get());
    BaseFragmentMembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragmentMembersInjector.injectConfig(instance, configProvider.get());
    BaseFragmentMembersInjector.injectCache(instance, cacheProvider.get());
    BaseFragmentMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectRouter(instance, navigatorProvider.get());
    injectDatabase(instance, databaseProvider.get());
  }

  public static void injectPresenter(SearchFragment instance, SearchContract presenter) {
    instance.presenter = presenter;
  }

  /**
   * Despite its name, this assigns the fragment's navigator field, not the base-class router that
   * BaseFragmentMembersInjector.injectRouter sets above.
   */
  public static void injectRouter(SearchFragment instance, NavigationHandler navigator) {
    instance.navigator = navigator;
  }

  public static void injectDatabase(SearchFragment instance, HLDatabase database) {
    instance.database = database;
  }
}
