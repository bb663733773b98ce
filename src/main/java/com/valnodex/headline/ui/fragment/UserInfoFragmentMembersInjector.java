/*
 * Sets the dependencies of a UserInfoFragment from ten providers. The constructor and create only
 * store the providers. Each injectMembers call then draws one value from every provider and writes
 * it: the inherited fields go through BaseFragmentMembersInjector's static methods and the
 * fragment's own fields through this class's static setters. The setters assign the fields
 * directly, so those fields must stay visible to this package.
 */
package com.valnodex.headline.ui.fragment;

import com.valnodex.headline.base.AppPreferences;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.base.NavigationHandler;
import com.valnodex.headline.event.ApiService;
import com.valnodex.headline.ui.base.BaseFragmentMembersInjector;
import com.valnodex.headline.ui.contract.ArticleReadContract;
import com.valnodex.headline.ui.contract.AvatarContract;
import com.valnodex.headline.ui.contract.OAuthController;
import com.valnodex.headline.util.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Members injector for UserInfoFragment. The five BaseFragment fields are set first, then
 * its own fields.
 */
public final class UserInfoFragmentMembersInjector implements MembersInjector<UserInfoFragment> {
  private final Provider<ArticleReadContract> activityCtrlerProvider;

  private final Provider<NavigationHandler> routerProvider;

  private final Provider<AppPreferences> configProvider;

  private final Provider<CacheStore> cacheProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * A second CacheStore provider, separate from cacheProvider. The inherited cache field and the
   * own cacheStore field each get their own get() call, so whether they hold the same object
   * depends on how CacheStore is bound.
   */
  private final Provider<CacheStore> cacheStoreProvider;

  /**
   * Likewise separate from routerProvider: this one fills the fragment's navigator field, not the
   * inherited router.
   */
  private final Provider<NavigationHandler> navigatorProvider;

  private final Provider<AvatarContract> presenterProvider;

  private final Provider<OAuthController> oAuthControllerProvider;

  private final Provider<ApiService> apiServiceProvider;

  public UserInfoFragmentMembersInjector(
      Provider<ArticleReadContract> activityCtrlerProvider,
      Provider<NavigationHandler> routerProvider,
      Provider<AppPreferences> configProvider,
      Provider<CacheStore> cacheProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<CacheStore> cacheStoreProvider,
      Provider<NavigationHandler> navigatorProvider,
      Provider<AvatarContract> presenterProvider,
      Provider<OAuthController> oAuthControllerProvider,
      Provider<ApiService> apiServiceProvider) {
    this.activityCtrlerProvider = activityCtrlerProvider;
    this.routerProvider = routerProvider;
    this.configProvider = configProvider;
    this.cacheProvider = cacheProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.cacheStoreProvider = cacheStoreProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterProvider = presenterProvider;
    this.oAuthControllerProvider = oAuthControllerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Takes the parameters in the same order as the constructor. Swapping the two CacheStore
   * providers or the two NavigationHandler providers still compiles, but it fills the wrong
   * fields.
   */
  public static MembersInjector<UserInfoFragment> create(
      Provider<ArticleReadContract> activityCtrlerProvider,
      Provider<NavigationHandler> routerProvider,
      Provider<AppPreferences> configProvider,
      Provider<CacheStore> cacheProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<CacheStore> cacheStoreProvider,
      Provider<NavigationHandler> navigatorProvider,
      Provider<AvatarContract> presenterProvider,
      Provider<OAuthController> oAuthControllerProvider,
      Provider<ApiService> apiServiceProvider) {
    return new UserInfoFragmentMembersInjector(
        activityCtrlerProvider,
        routerProvider,
        configProvider,
        cacheProvider,
        imageLoaderProvider,
        cacheStoreProvider,
        navigatorProvider,
        presenterProvider,
        oAuthControllerProvider,
        apiServiceProvider);
  }

  @Override
  public void injectMembers(UserInfoFragment instance) {
    // Each provider is asked exactly once per call, so whether two injected fragments share an
    // object depends on each provider. The inherited fields are all written before the own ones.
    BaseFragmentMembersInjector.injectActivityCtrler(instance, activityCtrlerProvider.get());
    BaseFragmentMembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragmentMembersInjector.injectConfig(instance, configProvider.get());
    BaseFragmentMembersInjector.injectCache(instance, cacheProvider.get());
    BaseFragmentMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    injectCacheStore(instance, cacheStoreProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectOAuthCtrler(instance, oAuthControllerProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * The static setters can also be called alone, for example by an injector for a subclass, to set
   * one field without touching the rest.
   */
  public static void injectCacheStore(UserInfoFragment instance, CacheStore cacheStore) {
    instance.cacheStore = cacheStore;
  }

  public static void injectNavigator(UserInfoFragment instance, NavigationHandler navigator) {
    instance.navigator = navigator;
  }

  public static void injectPresenter(UserInfoFragment instance, AvatarContract presenter) {
    instance.presenter = presenter;
  }

  public static void injectOAuthCtrler(UserInfoFragment instance, OAuthController oAuthController) {
    instance.oAuthController = oAuthController;
  }

  public static void injectApiService(UserInfoFragment instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
