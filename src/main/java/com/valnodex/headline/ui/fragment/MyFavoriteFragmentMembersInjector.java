/*
 * Fills a MyFavoriteFragment from ten providers. Construction only keeps the providers, and each
 * injectMembers call takes one value from every provider. The first five values go to the
 * BaseFragmentMembersInjector setters, and the rest go to the static setters declared here, which
 * assign the fragment's own fields directly.
 */
package com.valnodex.headline.ui.fragment;

import com.valnodex.headline.base.AppPreferences;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.base.NavigationHandler;
import com.valnodex.headline.data.dao.HLDatabase;
import com.valnodex.headline.ui.base.BaseFragmentMembersInjector;
import com.valnodex.headline.ui.contract.ArticleReadContract;
import com.valnodex.headline.ui.contract.FavoriteManager;
import com.valnodex.headline.ui.contract.FavoritePresenter;
import com.valnodex.headline.util.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Members injector for MyFavoriteFragment. The five BaseFragment fields are set first, then
 * its own fields.
 *
 * injectCache fills accountManager.
 */
public final class MyFavoriteFragmentMembersInjector implements MembersInjector<MyFavoriteFragment> {
  private final Provider<ArticleReadContract> activityCtrlerProvider;

  /**
   * Two pairs share a type: routerProvider and navigatorProvider (NavigationHandler), and
   * cacheProvider and accountManagerProvider (CacheStore). Position in the constructor is the only
   * thing separating each pair, so a swap compiles but fills the wrong field.
   */
  private final Provider<NavigationHandler> routerProvider;

  private final Provider<AppPreferences> configProvider;

  private final Provider<CacheStore> cacheProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<FavoritePresenter> presenterProvider;

  private final Provider<FavoriteManager> favoriteManagerProvider;

  private final Provider<NavigationHandler> navigatorProvider;

  private final Provider<CacheStore> accountManagerProvider;

  /**
   * Source of the HLDatabase handed to the fragment's database field; its get runs once per
   * injection, last of all.
   */
  private final Provider<HLDatabase> databaseProvider;

  /**
   * Keeps the providers as passed, without null checks; a null one only fails, as a
   * NullPointerException, when injectMembers reaches it.
   */
  public MyFavoriteFragmentMembersInjector(
      Provider<ArticleReadContract> activityCtrlerProvider,
      Provider<NavigationHandler> routerProvider,
      Provider<AppPreferences> configProvider,
      Provider<CacheStore> cacheProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<FavoritePresenter> presenterProvider,
      Provider<FavoriteManager> favoriteManagerProvider,
      Provider<NavigationHandler> navigatorProvider,
      Provider<CacheStore> accountManagerProvider,
      Provider<HLDatabase> databaseProvider) {
    this.activityCtrlerProvider = activityCtrlerProvider;
    this.routerProvider = routerProvider;
    this.configProvider = configProvider;
    this.cacheProvider = cacheProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.presenterProvider = presenterProvider;
    this.favoriteManagerProvider = favoriteManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Returns a new injector as the MembersInjector interface, forwarding all ten arguments in
   * constructor order.
   */
  public static MembersInjector<MyFavoriteFragment> create(
      Provider<ArticleReadContract> activityCtrlerProvider,
      Provider<NavigationHandler> routerProvider,
      Provider<AppPreferences> configProvider,
      Provider<CacheStore> cacheProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<FavoritePresenter> presenterProvider,
      Provider<FavoriteManager> favoriteManagerProvider,
      Provider<NavigationHandler> navigatorProvider,
      Provider<CacheStore> accountManagerProvider,
      Provider<HLDatabase> databaseProvider) {
    return new MyFavoriteFragmentMembersInjector(
        activityCtrlerProvider,
        routerProvider,
        configProvider,
        cacheProvider,
        imageLoaderProvider,
        presenterProvider,
        favoriteManagerProvider,
        navigatorProvider,
        accountManagerProvider,
        databaseProvider);
  }

  @Override
  public void injectMembers(MyFavoriteFragment instance) {
    // Base-class fields are set first, then the fragment's own. Each get call supplies exactly one
    // field, so a second injection of the same fragment overwrites every field with fresh provider
    // results.
    BaseFragmentMembersInjector.injectActivityCtrler(instance, activityCtrlerProvider.get());
    BaseFragmentMembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragmentMembersInjector.injectConfig(instance, configProvider.get());
    BaseFragmentMembersInjector.injectCache(instance, cacheProvider.get());
    BaseFragmentMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectFavoriteManager(instance, favoriteManagerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    // This injectCache is the static method below, not BaseFragmentMembersInjector.injectCache, so
    // the CacheStore lands in accountManager rather than the base-class cache field.
    injectCache(instance, accountManagerProvider.get());
    injectDatabase(instance, databaseProvider.get());
  }

  /**
   * Public static setters let one field be assigned on its own; they write straight into the
   * fragment, so each target field must be visible from this package.
   */
  public static void injectPresenter(MyFavoriteFragment instance, FavoritePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectFavoriteManager(MyFavoriteFragment instance, FavoriteManager favoriteManager) {
    instance.favoriteManager = favoriteManager;
  }

  public static void injectNavigator(MyFavoriteFragment instance, NavigationHandler navigator) {
    instance.navigator = navigator;
  }

  public static void injectCache(MyFavoriteFragment instance, CacheStore accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectDatabase(MyFavoriteFragment instance, HLDatabase database) {
    instance.database = database;
  }
}
