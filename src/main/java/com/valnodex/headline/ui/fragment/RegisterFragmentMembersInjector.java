/*
 * Builds a RegisterFragment's dependencies from ten providers held since construction. Each
 * injectMembers call takes one value from each provider and assigns it: base-class fields through
 * BaseFragmentMembersInjector, and the fragment's own five fields through the static setters
 * declared here. No provider is touched before injection, and what is shared across fragments
 * depends on the bindings behind the providers.
 */
package com.valnodex.headline.ui.fragment;

import com.valnodex.headline.base.AppPreferences;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.base.NavigationHandler;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.ui.base.BaseFragmentMembersInjector;
import com.valnodex.headline.ui.contract.ArticleReadContract;
import com.valnodex.headline.ui.contract.ProfileContract;
import com.valnodex.headline.ui.contract.RegisterContract;
import com.valnodex.headline.util.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Members injector for RegisterFragment. The five BaseFragment fields are set first, then
 * its own fields.
 *
 * Each setter takes the type of the field it fills: injectConfig sets appPreferences (AppPreferences),
 * injectProfileRepo the presenter, injectBrowseRepo the mobilePresenter, injectRemoteSource the countdownHandler and
 * injectCache the cacheStore (CacheStore).
 */
public final class RegisterFragmentMembersInjector implements MembersInjector<RegisterFragment> {
  private final Provider<ArticleReadContract> activityCtrlerProvider;

  private final Provider<NavigationHandler> routerProvider;

  private final Provider<AppPreferences> configProvider;

  private final Provider<CacheStore> cacheProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * registerConfigProvider is an AppPreferences provider like configProvider, and
   * cacheStoreProvider is a CacheStore provider like cacheProvider. Within each pair only the
   * constructor position tells them apart, so a reordered call compiles and fills the wrong
   * fields.
   */
  private final Provider<AppPreferences> registerConfigProvider;

  private final Provider<RegisterContract> presenterProvider;

  private final Provider<ProfileContract> mobilePresenterProvider;

  private final Provider<CountdownHandler> countdownHandlerProvider;

  private final Provider<CacheStore> cacheStoreProvider;

  /**
   * Stores the ten providers as passed, with no null checks; a null provider fails only when its
   * get runs in injectMembers.
   */
  public RegisterFragmentMembersInjector(
      Provider<ArticleReadContract> activityCtrlerProvider,
      Provider<NavigationHandler> routerProvider,
      Provider<AppPreferences> configProvider,
      Provider<CacheStore> cacheProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppPreferences> registerConfigProvider,
      Provider<RegisterContract> presenterProvider,
      Provider<ProfileContract> mobilePresenterProvider,
      Provider<CountdownHandler> countdownHandlerProvider,
      Provider<CacheStore> cacheStoreProvider) {
    this.activityCtrlerProvider = activityCtrlerProvider;
    this.routerProvider = routerProvider;
    this.configProvider = configProvider;
    this.cacheProvider = cacheProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.registerConfigProvider = registerConfigProvider;
    this.presenterProvider = presenterProvider;
    this.mobilePresenterProvider = mobilePresenterProvider;
    this.countdownHandlerProvider = countdownHandlerProvider;
    this.cacheStoreProvider = cacheStoreProvider;
  }

  /**
   * Returns a fresh injector typed as MembersInjector; the arguments go to the constructor in
   * unchanged order.
   */
  public static MembersInjector<RegisterFragment> create(
      Provider<ArticleReadContract> activityCtrlerProvider,
      Provider<NavigationHandler> routerProvider,
      Provider<AppPreferences> configProvider,
      Provider<CacheStore> cacheProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppPreferences> registerConfigProvider,
      Provider<RegisterContract> presenterProvider,
      Provider<ProfileContract> mobilePresenterProvider,
      Provider<CountdownHandler> countdownHandlerProvider,
      Provider<CacheStore> cacheStoreProvider) {
    return new RegisterFragmentMembersInjector(
        activityCtrlerProvider,
        routerProvider,
        configProvider,
        cacheProvider,
        imageLoaderProvider,
        registerConfigProvider,
        presenterProvider,
        mobilePresenterProvider,
        countdownHandlerProvider,
        cacheStoreProvider);
  }

  @Override
  public void injectMembers(RegisterFragment instance) {
    // Each provider's get is called once per injection, so injecting the same fragment again
    // overwrites all ten fields with the values the providers return then.
    BaseFragmentMembersInjector.injectActivityCtrler(instance, activityCtrlerProvider.get());
    BaseFragmentMembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragmentMembersInjector.injectConfig(instance, configProvider.get());
    BaseFragmentMembersInjector.injectCache(instance, cacheProvider.get());
    BaseFragmentMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    // The unqualified injectConfig and injectCache resolve to this class's static methods, not the
    // BaseFragmentMembersInjector methods of the same names called above, so the second
    // AppPreferences and CacheStore land in appPreferences and cacheStore.
    injectConfig(instance, registerConfigProvider.get());
    injectProfileRepo(instance, presenterProvider.get());
    injectBrowseRepo(instance, mobilePresenterProvider.get());
    injectRemoteSource(instance, countdownHandlerProvider.get());
    injectCache(instance, cacheStoreProvider.get());
  }

  /**
   * Assigns straight into the fragment, so appPreferences must be visible from this package; it is
   * public and static so the field can be set alone.
   */
  public static void injectConfig(RegisterFragment instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectProfileRepo(RegisterFragment instance, RegisterContract presenter) {
    instance.presenter = presenter;
  }

  public static void injectBrowseRepo(RegisterFragment instance, ProfileContract mobilePresenter) {
    instance.mobilePresenter = mobilePresenter;
  }

  /**
   * Sets only the countdownHandler field; nothing here starts or configures the handler.
   */
  public static void injectRemoteSource(RegisterFragment instance, CountdownHandler countdownHandler) {
    instance.countdownHandler = countdownHandler;
  }

  public static void injectCache(RegisterFragment instance, CacheStore cacheStore) {
    instance.cacheStore = cacheStore;
  }
}
