/*
 * Wires a ModifyPwdFragment from seven providers: the constructor and create only keep them, and
 * each injectMembers call takes one value from every provider and assigns it. The fragment's own
 * navigator and ChangePasswordContract presenter are filled by the two static setters at the end,
 * which write the fields directly.
 */
package com.valnodex.headline.ui.fragment;

import com.valnodex.headline.base.AppPreferences;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.base.NavigationHandler;
import com.valnodex.headline.ui.base.BaseFragmentMembersInjector;
import com.valnodex.headline.ui.contract.ArticleReadContract;
import com.valnodex.headline.ui.contract.ChangePasswordContract;
import com.valnodex.headline.util.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Members injector for ModifyPwdFragment. The five BaseFragment fields are set first, then
 * its own fields.
 */
public final class ModifyPwdFragmentMembersInjector implements MembersInjector<ModifyPwdFragment> {
  private final Provider<ArticleReadContract> activityCtrlerProvider;

  /**
   * routerProvider and navigatorProvider share the NavigationHandler type and are kept apart only
   * by their place in the parameter lists; an order swap compiles and crosses the base router with
   * the fragment's navigator.
   */
  private final Provider<NavigationHandler> routerProvider;

  private final Provider<AppPreferences> configProvider;

  private final Provider<CacheStore> cacheProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<NavigationHandler> navigatorProvider;

  private final Provider<ChangePasswordContract> presenterProvider;

  /**
   * No null checks: a null provider is stored and fails with a NullPointerException only on its
   * get call during injection.
   */
  public ModifyPwdFragmentMembersInjector(
      Provider<ArticleReadContract> activityCtrlerProvider,
      Provider<NavigationHandler> routerProvider,
      Provider<AppPreferences> configProvider,
      Provider<CacheStore> cacheProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<NavigationHandler> navigatorProvider,
      Provider<ChangePasswordContract> presenterProvider) {
    this.activityCtrlerProvider = activityCtrlerProvider;
    this.routerProvider = routerProvider;
    this.configProvider = configProvider;
    this.cacheProvider = cacheProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, forwarding the arguments to the
   * constructor in the same order.
   */
  public static MembersInjector<ModifyPwdFragment> create(
      Provider<ArticleReadContract> activityCtrlerProvider,
      Provider<NavigationHandler> routerProvider,
      Provider<AppPreferences> configProvider,
      Provider<CacheStore> cacheProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<NavigationHandler> navigatorProvider,
      Provider<ChangePasswordContract> presenterProvider) {
    return new ModifyPwdFragmentMembersInjector(
        activityCtrlerProvider,
        routerProvider,
        configProvider,
        cacheProvider,
        imageLoaderProvider,
        navigatorProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(ModifyPwdFragment instance) {
    // Every injection calls each provider once, so injecting the same fragment twice replaces all
    // seven fields with whatever the providers return on the second round.
    BaseFragmentMembersInjector.injectActivityCtrler(instance, activityCtrlerProvider.get());
    BaseFragmentMembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragmentMembersInjector.injectConfig(instance, configProvider.get());
    BaseFragmentMembersInjector.injectCache(instance, cacheProvider.get());
    BaseFragmentMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectNavigator(ModifyPwdFragment instance, NavigationHandler navigator) {
    instance.navigator = navigator;
  }

  /**
   * Static and public so the presenter can be set alone; it needs the presenter field to be
   * reachable from this package.
   */
  public static void injectPresenter(ModifyPwdFragment instance, ChangePasswordContract presenter) {
    instance.presenter = presenter;
  }
}
