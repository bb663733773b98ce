/*
 * Holds eight providers and, each time injectMembers runs, takes one value from every provider and
 * writes it into a MobileLoginFragment, first through the BaseFragmentMembersInjector setters and
 * then through the three static setters declared here. The constructor and create only store
 * providers, so no dependency is resolved until injection. Whether two fragments end up sharing an
 * object is decided by the bindings behind the providers, not by this class.
 */
package com.valnodex.headline.ui.fragment;

import com.valnodex.headline.base.AppPreferences;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.base.NavigationHandler;
import com.valnodex.headline.ui.base.BaseFragmentMembersInjector;
import com.valnodex.headline.ui.contract.ArticleReadContract;
import com.valnodex.headline.ui.contract.ProfileContract;
import com.valnodex.headline.util.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Members injector for MobileLoginFragment. The five BaseFragment fields are set first, then
 * its own fields.
 *
 * injectBrowseRepo fills loginPresenter, injectRouter the navigator and injectCache the accountManager.
 */
public final class MobileLoginFragmentMembersInjector implements MembersInjector<MobileLoginFragment> {
  private final Provider<ArticleReadContract> activityCtrlerProvider;

  /**
   * routerProvider and navigatorProvider are both NavigationHandler providers, and cacheProvider
   * and accountManagerProvider are both CacheStore providers. Only their position in the
   * constructor tells them apart, so swapping two of them still compiles but fills the wrong
   * fields.
   */
  private final Provider<NavigationHandler> routerProvider;

  private final Provider<AppPreferences> configProvider;

  private final Provider<CacheStore> cacheProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ProfileContract> loginPresenterProvider;

  private final Provider<NavigationHandler> navigatorProvider;

  private final Provider<CacheStore> accountManagerProvider;

  /**
   * Stores the providers as given, with no null check, so a null provider shows up only as a
   * NullPointerException when injectMembers calls its get.
   */
  public MobileLoginFragmentMembersInjector(
      Provider<ArticleReadContract> activityCtrlerProvider,
      Provider<NavigationHandler> routerProvider,
      Provider<AppPreferences> configProvider,
      Provider<CacheStore> cacheProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ProfileContract> loginPresenterProvider,
      Provider<NavigationHandler> navigatorProvider,
      Provider<CacheStore> accountManagerProvider) {
    this.activityCtrlerProvider = activityCtrlerProvider;
    this.routerProvider = routerProvider;
    this.configProvider = configProvider;
    this.cacheProvider = cacheProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.loginPresenterProvider = loginPresenterProvider;
    this.navigatorProvider = navigatorProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  /**
   * Static factory typed as the MembersInjector interface; it forwards its eight arguments in the
   * same order, and that order is what binds each provider to its field.
   */
  public static MembersInjector<MobileLoginFragment> create(
      Provider<ArticleReadContract> activityCtrlerProvider,
      Provider<NavigationHandler> routerProvider,
      Provider<AppPreferences> configProvider,
      Provider<CacheStore> cacheProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ProfileContract> loginPresenterProvider,
      Provider<NavigationHandler> navigatorProvider,
      Provider<CacheStore> accountManagerProvider) {
    return new MobileLoginFragmentMembersInjector(
        activityCtrlerProvider,
        routerProvider,
        configProvider,
        cacheProvider,
        imageLoaderProvider,
        loginPresenterProvider,
        navigatorProvider,
        accountManagerProvider);
  }

  @Override
  public void injectMembers(MobileLoginFragment instance) {
    BaseFragmentMembersInjector.injectActivityCtrler(instance, activityCtrlerProvider.get());
    BaseFragmentMembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragmentMembersInjector.injectConfig(instance, configProvider.get());
    BaseFragmentMembersInjector.injectCache(instance, cacheProvider.get());
    BaseFragmentMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    injectBrowseRepo(instance, loginPresenterProvider.get());
    // The unqualified injectRouter and injectCache resolve to this class's static methods, not the
    // BaseFragmentMembersInjector ones called above, so these lines fill navigator and
    // accountManager rather than the base-class fields.
    injectRouter(instance, navigatorProvider.get());
    injectCache(instance, accountManagerProvider.get());
  }

  /**
   * Public and static so a single field can be set without building the injector, the way this
   * class reuses BaseFragmentMembersInjector; the direct assignment needs loginPresenter to be
   * visible from this package.
   */
  public static void injectBrowseRepo(MobileLoginFragment instance, ProfileContract loginPresenter) {
    instance.loginPresenter = loginPresenter;
  }

  public static void injectRouter(MobileLoginFragment instance, NavigationHandler navigator) {
    instance.navigator = navigator;
  }

  public static void injectCache(MobileLoginFragment instance, CacheStore accountManager) {
    instance.accountManager = accountManager;
  }
}
