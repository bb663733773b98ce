/*
 * Dagger members injector for HongBaoGroupFragment: it holds one provider per injected field and,
 * in injectMembers, asks each for a value in turn. The inherited values are written through
 * BaseFragmentMembersInjector's static setters. The presenter goes directly into the fragment's
 * package-private field. Every injectMembers call calls get on each provider again, so whether
 * instances are shared depends on how those providers are scoped.
 */
package com.ralreza.jtt.hongbaogroups;

import com.valnodex.headline.base.AppPreferences;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.base.NavigationHandler;
import com.valnodex.headline.ui.base.BaseFragmentMembersInjector;
import com.valnodex.headline.ui.contract.ArticleReadContract;
import com.valnodex.headline.util.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Members injector for HongBaoGroupFragment. The five BaseFragment fields are set first, then
 * its own fields.
 */
public final class HongBaoGroupFragmentMembersInjector implements MembersInjector<HongBaoGroupFragment> {
  private final Provider<ArticleReadContract> activityCtrlerProvider;

  private final Provider<NavigationHandler> routerProvider;

  private final Provider<AppPreferences> configProvider;

  private final Provider<CacheStore> cacheProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<HongBaoGroupContract.HongBaoGroupPresenter> presenterProvider;

  public HongBaoGroupFragmentMembersInjector(
      Provider<ArticleReadContract> activityCtrlerProvider,
      Provider<NavigationHandler> routerProvider,
      Provider<AppPreferences> configProvider,
      Provider<CacheStore> cacheProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<HongBaoGroupContract.HongBaoGroupPresenter> presenterProvider) {
    this.activityCtrlerProvider = activityCtrlerProvider;
    this.routerProvider = routerProvider;
    this.configProvider = configProvider;
    this.cacheProvider = cacheProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory used in place of the constructor; it adds nothing but the call.
   */
  public static MembersInjector<HongBaoGroupFragment> create(
      Provider<ArticleReadContract> activityCtrlerProvider,
      Provider<NavigationHandler> routerProvider,
      Provider<AppPreferences> configProvider,
      Provider<CacheStore> cacheProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<HongBaoGroupContract.HongBaoGroupPresenter> presenterProvider) {
    return new HongBaoGroupFragmentMembersInjector(
        activityCtrlerProvider,
        routerProvider,
        configProvider,
        cacheProvider,
        imageLoaderProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(HongBaoGroupFragment instance) {
    // Each provider's get runs here on every injection, not once in the constructor.
    BaseFragmentMembersInjector.injectActivityCtrler(instance, activityCtrlerProvider.get());
    BaseFragmentMembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragmentMembersInjector.injectConfig(instance, configProvider.get());
    BaseFragmentMembersInjector.injectCache(instance, cacheProvider.get());
    BaseFragmentMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    // The presenter is set after the inherited fields; onViewCreated is the first place the
    // fragment reads it.
    inject(instance, presenterProvider.get());
  }

  /**
   * Static and usable without an injector instance; it can reach the presenter field only because
   * that field is package-private and this class shares its package.
   */
  public static void inject(HongBaoGroupFragment instance, HongBaoGroupContract.HongBaoGroupPresenter presenter) {
    instance.presenter = presenter;
  }
}
