/*
 * Fills the fields that BaseArticleListFragment adds on top of the base fragment, using seven
 * providers. The first five fields go through BaseFragmentMembersInjector, then navigator,
 * appConfig, database and actionHandler through the static setters here. The router and cache
 * providers are each read twice, so the base router and navigator, and the base cache and
 * appConfig, come from separate get() calls. ArticleFragmentFieldsInjector also calls these static
 * setters, which lets a subclass injector fill these fields without building this class.
 */
package com.valnodex.headline.ui.fragment;

import com.valnodex.headline.base.AppPreferences;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.base.NavigationHandler;
import com.valnodex.headline.data.dao.HLDatabase;
import com.valnodex.headline.ui.base.BaseFragmentMembersInjector;
import com.valnodex.headline.ui.contract.ArticleReadContract;
import com.valnodex.headline.ui.contract.CommentContract;
import com.valnodex.headline.util.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BaseArticleListFragmentMembersInjector implements MembersInjector<BaseArticleListFragment> {
  private final Provider<ArticleReadContract> activityCtrlerProvider;

  /**
   * Read twice: for the base router and for navigator.
   */
  private final Provider<NavigationHandler> routerProvider;

  private final Provider<AppPreferences> configProvider;

  /**
   * Read twice: for the base cache and for appConfig.
   */
  private final Provider<CacheStore> cacheProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<HLDatabase> databaseProvider;

  private final Provider<CommentContract> actionHandlerProvider;

  public BaseArticleListFragmentMembersInjector(
      Provider<ArticleReadContract> activityCtrlerProvider,
      Provider<NavigationHandler> routerProvider,
      Provider<AppPreferences> configProvider,
      Provider<CacheStore> cacheProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<HLDatabase> databaseProvider,
      Provider<CommentContract> actionHandlerProvider) {
    this.activityCtrlerProvider = activityCtrlerProvider;
    this.routerProvider = routerProvider;
    this.configProvider = configProvider;
    this.cacheProvider = cacheProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.databaseProvider = databaseProvider;
    this.actionHandlerProvider = actionHandlerProvider;
  }

  public static MembersInjector<BaseArticleListFragment> create(
      Provider<ArticleReadContract> activityCtrlerProvider,
      Provider<NavigationHandler> routerProvider,
      Provider<AppPreferences> configProvider,
      Provider<CacheStore> cacheProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<HLDatabase> databaseProvider,
      Provider<CommentContract> actionHandlerProvider) {
    return new BaseArticleListFragmentMembersInjector(
        activityCtrlerProvider,
        routerProvider,
        configProvider,
        cacheProvider,
        imageLoaderProvider,
        databaseProvider,
        actionHandlerProvider);
  }

  @Override
  public void injectMembers(BaseArticleListFragment instance) {
    injectFields(instance);
  }

  /**
   * Base fragment fields are set before this class's four, following the same order a subclass
   * injector uses.
   */
  public void injectFields(BaseArticleListFragment instance) {
    BaseFragmentMembersInjector.injectActivityCtrler(instance, activityCtrlerProvider.get());
    BaseFragmentMembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragmentMembersInjector.injectConfig(instance, configProvider.get());
    BaseFragmentMembersInjector.injectCache(instance, cacheProvider.get());
    BaseFragmentMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    injectNavigator(instance, routerProvider.get());
    injectAppConfig(instance, cacheProvider.get());
    injectDatabase(instance, databaseProvider.get());
    injectActionHandler(instance, actionHandlerProvider.get());
  }

  public static void injectNavigator(BaseArticleListFragment instance, NavigationHandler navigator) {
    instance.navigator = navigator;
  }

  /**
   * appConfig is typed CacheStore and is filled from the cache provider, not the AppPreferences
   * one.
   */
  public static void injectAppConfig(BaseArticleListFragment instance, CacheStore appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectDatabase(BaseArticleListFragment instance, HLDatabase database) {
    instance.database = database;
  }

  public static void injectActionHandler(BaseArticleListFragment instance, CommentContract actionHandler) {
    instance.actionHandler = actionHandler;
  }
}
