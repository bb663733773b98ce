/*
 * Fills BindPhoneFragment's injected fields from seven providers. Five base fields go through
 * BaseFragmentMembersInjector, then appPreferences, presenter, countdownHandler and appConfig
 * through the static setters here. The config provider is read twice, for the base config and for
 * appPreferences, and the cache provider twice, for the base cache and for appConfig. Each read is
 * its own get() call, so whether the paired fields share an object depends on provider scope.
 */
package com.valnodex.headline.ui.fragment;

import com.valnodex.headline.base.AppPreferences;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.base.NavigationHandler;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.ui.base.BaseFragmentMembersInjector;
import com.valnodex.headline.ui.contract.ArticleReadContract;
import com.valnodex.headline.ui.contract.BindPhonePresenter;
import com.valnodex.headline.util.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BindPhoneFragmentMembersInjector implements MembersInjector<BindPhoneFragment> {
  private final Provider<ArticleReadContract> activityCtrlerProvider;

  private final Provider<NavigationHandler> routerProvider;

  /**
   * Read twice: for the base config and, through injectCodeStore, for appPreferences.
   */
  private final Provider<AppPreferences> configProvider;

  /**
   * Read twice: for the base cache and for appConfig.
   */
  private final Provider<CacheStore> cacheProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<BindPhonePresenter> presenterProvider;

  private final Provider<CountdownHandler> countdownHandlerProvider;

  public BindPhoneFragmentMembersInjector(
      Provider<ArticleReadContract> activityCtrlerProvider,
      Provider<NavigationHandler> routerProvider,
      Provider<AppPreferences> configProvider,
      Provider<CacheStore> cacheProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<BindPhonePresenter> presenterProvider,
      Provider<CountdownHandler> countdownHandlerProvider) {
    this.activityCtrlerProvider = activityCtrlerProvider;
    this.routerProvider = routerProvider;
    this.configProvider = configProvider;
    this.cacheProvider = cacheProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.presenterProvider = presenterProvider;
    this.countdownHandlerProvider = countdownHandlerProvider;
  }

  public static MembersInjector<BindPhoneFragment> create(
      Provider<ArticleReadContract> activityCtrlerProvider,
      Provider<NavigationHandler> routerProvider,
      Provider<AppPreferences> configProvider,
      Provider<CacheStore> cacheProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<BindPhonePresenter> presenterProvider,
      Provider<CountdownHandler> countdownHandlerProvider) {
    return new BindPhoneFragmentMembersInjector(
        activityCtrlerProvider,
        routerProvider,
        configProvider,
        cacheProvider,
        imageLoaderProvider,
        presenterProvider,
        countdownHandlerProvider);
  }

  @Override
  public void injectMembers(BindPhoneFragment instance) {
    injectFields(instance);
  }

  /**
   * Base fields are set first, then the fragment's own four.
   */
  public void injectFields(BindPhoneFragment instance) {
    BaseFragmentMembersInjector.injectActivityCtrler(instance, activityCtrlerProvider.get());
    BaseFragmentMembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragmentMembersInjector.injectConfig(instance, configProvider.get());
    BaseFragmentMembersInjector.injectCache(instance, cacheProvider.get());
    BaseFragmentMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    injectCodeStore(instance, configProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectCountdownHandler(instance, countdownHandlerProvider.get());
    injectAppConfig(instance, cacheProvider.get());
  }

  /**
   * Assigns the fragment's appPreferences field.
   */
  public static void injectCodeStore(BindPhoneFragment instance, AppPreferences codeStore) {
    instance.appPreferences = codeStore;
  }

  public static void injectPresenter(BindPhoneFragment instance, BindPhonePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCountdownHandler(BindPhoneFragment instance, CountdownHandler countdownHandler) {
    instance.countdownHandler = countdownHandler;
  }

  /**
   * appConfig is typed CacheStore and is filled from the cache provider.
   */
  public static void injectAppConfig(BindPhoneFragment instance, CacheStore appConfig) {
    instance.appConfig = appConfig;
  }
}
