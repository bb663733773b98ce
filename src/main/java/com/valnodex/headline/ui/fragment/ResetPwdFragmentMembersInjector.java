/*
 * Fills a ResetPwdFragment from nine providers: the constructor and create only store them, and
 * each injectMembers call takes one value from every provider and assigns it. The base-class
 * fields go through BaseFragmentMembersInjector, and the fragment's own four through the static
 * setters below, which write the fields directly.
 */
package com.valnodex.headline.ui.fragment;

import com.valnodex.headline.base.AppPreferences;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.base.NavigationHandler;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.ui.base.BaseFragmentMembersInjector;
import com.valnodex.headline.ui.contract.ArticleReadContract;
import com.valnodex.headline.ui.contract.ResetPasswordContract;
import com.valnodex.headline.util.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Members injector for ResetPwdFragment. The five BaseFragment fields are set first, then
 * its own fields.
 *
 * Each setter takes the type of the field it fills: injectPreferenceStore sets appPreferences
 * (AppPreferences), injectCacheStore the countdownHandler and injectCache the cacheStore (CacheStore).
 */
public final class ResetPwdFragmentMembersInjector implements MembersInjector<ResetPwdFragment> {
  private final Provider<ArticleReadContract> activityCtrlerProvider;

  private final Provider<NavigationHandler> routerProvider;

  private final Provider<AppPreferences> configProvider;

  private final Provider<CacheStore> cacheProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * preferenceStoreProvider repeats configProvider's type AppPreferences, and resetCacheProvider
   * repeats cacheProvider's type CacheStore. Inside each pair only the parameter position
   * separates them, so an order swap compiles and fills the wrong field.
   */
  private final Provider<AppPreferences> preferenceStoreProvider;

  private final Provider<ResetPasswordContract> presenterProvider;

  private final Provider<CountdownHandler> countdownHandlerProvider;

  private final Provider<CacheStore> resetCacheProvider;

  /**
   * No null checks; a null provider is kept and fails with a NullPointerException only when its
   * get call is reached.
   */
  public ResetPwdFragmentMembersInjector(
      Provider<ArticleReadContract> activityCtrlerProvider,
      Provider<NavigationHandler> routerProvider,
      Provider<AppPreferences> configProvider,
      Provider<CacheStore> cacheProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppPreferences> preferenceStoreProvider,
      Provider<ResetPasswordContract> presenterProvider,
      Provider<CountdownHandler> countdownHandlerProvider,
      Provider<CacheStore> resetCacheProvider) {
    this.activityCtrlerProvider = activityCtrlerProvider;
    this.routerProvider = routerProvider;
    this.configProvider = configProvider;
    this.cacheProvider = cacheProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.presenterProvider = presenterProvider;
    this.countdownHandlerProvider = countdownHandlerProvider;
    this.resetCacheProvider = resetCacheProvider;
  }

  /**
   * Returns a new injector typed as MembersInjector, passing the nine arguments through in
   * constructor order.
   */
  public static MembersInjector<ResetPwdFragment> create(
      Provider<ArticleReadContract> activityCtrlerProvider,
      Provider<NavigationHandler> routerProvider,
      Provider<AppPreferences> configProvider,
      Provider<CacheStore> cacheProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppPreferences> preferenceStoreProvider,
      Provider<ResetPasswordContract> presenterProvider,
      Provider<CountdownHandler> countdownHandlerProvider,
      Provider<CacheStore> resetCacheProvider) {
    return new ResetPwdFragmentMembersInjector(
        activityCtrlerProvider,
        routerProvider,
        configProvider,
        cacheProvider,
        imageLoaderProvider,
        preferenceStoreProvider,
        presenterProvider,
        countdownHandlerProvider,
        resetCacheProvider);
  }

  @Override
  public void injectMembers(ResetPwdFragment instance) {
    // There is one get call per field on each injection; a repeated injection of the same fragment
    // replaces every field with the providers' current results.
    BaseFragmentMembersInjector.injectActivityCtrler(instance, activityCtrlerProvider.get());
    BaseFragmentMembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragmentMembersInjector.injectConfig(instance, configProvider.get());
    BaseFragmentMembersInjector.injectCache(instance, cacheProvider.get());
    BaseFragmentMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    injectPreferenceStore(instance, preferenceStoreProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectCacheStore(instance, countdownHandlerProvider.get());
    // The unqualified injectCache is this class's method, not
    // BaseFragmentMembersInjector.injectCache, so this second CacheStore fills cacheStore rather
    // than the base-class field.
    injectCache(instance, resetCacheProvider.get());
  }

  /**
   * Public static setters allow one field to be assigned without the providers; each writes
   * straight into the fragment, so its target field must be reachable from this package.
   */
  public static void injectPreferenceStore(ResetPwdFragment instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectPresenter(ResetPwdFragment instance, ResetPasswordContract presenter) {
    instance.presenter = presenter;
  }

  public static void injectCacheStore(ResetPwdFragment instance, CountdownHandler countdownHandler) {
    instance.countdownHandler = countdownHandler;
  }

  public static void injectCache(ResetPwdFragment instance, CacheStore cacheStore) {
    instance.cacheStore = cacheStore;
  }
}
