/*
 * Injects an OAuthFragment from seven providers, resolving none of them until injectMembers runs
 * and then taking exactly one value from each. The base-class fields are filled through
 * BaseFragmentMembersInjector, and the fragment's loginHelper and OAuthController presenter
 * through the two static setters here.
 */
package com.valnodex.headline.ui.fragment;

import com.valnodex.headline.base.AppPreferences;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.base.NavigationHandler;
import com.valnodex.headline.ui.base.BaseFragmentMembersInjector;
import com.valnodex.headline.ui.contract.ArticleReadContract;
import com.valnodex.headline.ui.contract.OAuthController;
import com.valnodex.headline.util.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Members injector for OAuthFragment. The five BaseFragment fields are set first, then
 * its own fields.
 *
 * injectRouter fills loginHelper and injectOAuthCtrler the presenter.
 */
public final class OAuthFragmentMembersInjector implements MembersInjector<OAuthFragment> {
  private final Provider<ArticleReadContract> activityCtrlerProvider;

  /**
   * routerProvider and loginHelperProvider are both NavigationHandler providers; only their order
   * in the constructor separates them, so a swap compiles but puts each handler in the other's
   * field.
   */
  private final Provider<NavigationHandler> routerProvider;

  private final Provider<AppPreferences> configProvider;

  private final Provider<CacheStore> cacheProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<NavigationHandler> loginHelperProvider;

  private final Provider<OAuthController> presenterProvider;

  /**
   * Stores the providers unchecked; a null one surfaces as a NullPointerException on its get call
   * during injection.
   */
  public OAuthFragmentMembersInjector(
      Provider<ArticleReadContract> activityCtrlerProvider,
      Provider<NavigationHandler> routerProvider,
      Provider<AppPreferences> configProvider,
      Provider<CacheStore> cacheProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<NavigationHandler> loginHelperProvider,
      Provider<OAuthController> presenterProvider) {
    this.activityCtrlerProvider = activityCtrlerProvider;
    this.routerProvider = routerProvider;
    this.configProvider = configProvider;
    this.cacheProvider = cacheProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Hands back a new injector typed as MembersInjector, with the arguments passed on in
   * constructor order.
   */
  public static MembersInjector<OAuthFragment> create(
      Provider<ArticleReadContract> activityCtrlerProvider,
      Provider<NavigationHandler> routerProvider,
      Provider<AppPreferences> configProvider,
      Provider<CacheStore> cacheProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<NavigationHandler> loginHelperProvider,
      Provider<OAuthController> presenterProvider) {
    return new OAuthFragmentMembersInjector(
        activityCtrlerProvider,
        routerProvider,
        configProvider,
        cacheProvider,
        imageLoaderProvider,
        loginHelperProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(OAuthFragment instance) {
    BaseFragmentMembersInjector.injectActivityCtrler(instance, activityCtrlerProvider.get());
    BaseFragmentMembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragmentMembersInjector.injectConfig(instance, configProvider.get());
    BaseFragmentMembersInjector.injectCache(instance, cacheProvider.get());
    BaseFragmentMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    // The unqualified injectRouter resolves to this class's static method, not
    // BaseFragmentMembersInjector.injectRouter, so this second NavigationHandler goes into
    // loginHelper rather than the base-class router field.
    injectRouter(instance, loginHelperProvider.get());
    injectOAuthCtrler(instance, presenterProvider.get());
  }

  public static void injectRouter(OAuthFragment instance, NavigationHandler loginHelper) {
    instance.loginHelper = loginHelper;
  }

  /**
   * Public static so the presenter can be set without the other providers; the direct write needs
   * the field to be reachable from this package.
   */
  public static void injectOAuthCtrler(OAuthFragment instance, OAuthController presenter) {
    instance.presenter = presenter;
  }
}
