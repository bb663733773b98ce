/*
 * Sets the dependencies of a SettingFragment from seven providers. injectMembers asks each
 * provider once with get() and hands the value to a static setter that assigns a single field. The
 * first five values go to base-class fields through BaseFragmentMembersInjector, and the last two
 * go to the fragment's presenter and navigator. routerProvider and navigatorProvider both yield
 * NavigationHandler, so the base router and the fragment's navigator come from separate providers.
 */
package com.valnodex.headline.ui.fragment;

import com.valnodex.headline.base.AppPreferences;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.base.NavigationHandler;
import com.valnodex.headline.ui.base.BaseFragmentMembersInjector;
import com.valnodex.headline.ui.contract.ArticleReadContract;
import com.valnodex.headline.ui.contract.SettingContract;
import com.valnodex.headline.util.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Members injector for SettingFragment. The five BaseFragment fields are set first, then
 * its own fields.
 */
public final class SettingFragmentMembersInjector implements MembersInjector<SettingFragment> {
  private final Provider<ArticleReadContract> activityCtrlerProvider;

  /**
   * Has the same type as navigatorProvider; only the constructor's argument order decides which
   * field each one fills.
   */
  private final Provider<NavigationHandler> routerProvider;

  private final Provider<AppPreferences> configProvider;

  private final Provider<CacheStore> cacheProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<SettingContract> presenterProvider;

  private final Provider<NavigationHandler> navigatorProvider;

  /**
   * The providers are stored as given; a null one only fails when injectMembers calls get() on it.
   */
  public SettingFragmentMembersInjector(
      Provider<ArticleReadContract> activityCtrlerProvider,
      Provider<NavigationHandler> routerProvider,
      Provider<AppPreferences> configProvider,
      Provider<CacheStore> cacheProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SettingContract> presenterProvider,
      Provider<NavigationHandler> navigatorProvider) {
    this.activityCtrlerProvider = activityCtrlerProvider;
    this.routerProvider = routerProvider;
    this.configProvider = configProvider;
    this.cacheProvider = cacheProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<SettingFragment> create(
      Provider<ArticleReadContract> activityCtrlerProvider,
      Provider<NavigationHandler> routerProvider,
      Provider<AppPreferences> configProvider,
      Provider<CacheStore> cacheProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SettingContract> presenterProvider,
      Provider<NavigationHandler> navigatorProvider) {
    return new SettingFragmentMembersInjector(
        activityCtrlerProvider,
        routerProvider,
        configProvider,
        cacheProvider,
        imageLoaderProvider,
        presenterProvider,
        navigatorProvider);
  }

  /**
   * Runs in full on each call and asks every provider anew, so whether instances are shared
   * depends on the providers' bindings.
   */
  @Override
  public void injectMembers(SettingFragment instance) {
    BaseFragmentMembersInjector.injectActivityCtrler(instance, activityCtrlerProvider.get());
    BaseFragmentMembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragmentMembersInjector.injectConfig(instance, configProvider.get());
    BaseFragmentMembersInjector.injectCache(instance, cacheProvider.get());
    BaseFragmentMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectPresenter(SettingFragment instance, SettingContract presenter) {
    instance.presenter = presenter;
  }

  /**
   * Being static, this setter lets the fragment's navigator be assigned on its own, without a
   * whole injector.
   */
  public static void injectNavigator(SettingFragment instance, NavigationHandler navigator) {
    instance.navigator = navigator;
  }
}
