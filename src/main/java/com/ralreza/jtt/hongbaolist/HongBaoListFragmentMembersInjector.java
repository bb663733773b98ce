/*
 * Fills the injected fields of HongBaoListFragment from nine providers. The constructor and create
 * only store the providers; nothing is fetched until injectMembers runs.
 */
package com.ralreza.jtt.hongbaolist;

import com.valnodex.headline.base.AppPreferences;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.base.NavigationHandler;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.ui.base.BaseFragmentMembersInjector;
import com.valnodex.headline.ui.contract.ArticleReadContract;
import com.valnodex.headline.util.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Members injector for HongBaoListFragment. The five BaseFragment fields are set first, then
 * its own fields.
 *
 * The own setters are overloads of inject, told apart by the type of the field they fill.
 */
public final class HongBaoListFragmentMembersInjector implements MembersInjector<HongBaoListFragment> {
  /**
   * The first five providers feed the BaseFragment setters, and the last four feed this class's
   * own fields.
   */
  private final Provider<ArticleReadContract> activityCtrlerProvider;

  private final Provider<NavigationHandler> routerProvider;

  private final Provider<AppPreferences> configProvider;

  private final Provider<CacheStore> cacheProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<CountdownHandler> remoteSourceProvider;

  private final Provider<HongBaoListContract.HongBaoListPresenter> presenterProvider;

  /**
   * These are kept separate from routerProvider and cacheProvider even though the types match.
   * Those two go to the BaseFragment setters, while these two go to the subclass's router and
   * cache fields.
   */
  private final Provider<NavigationHandler> listRouterProvider;

  private final Provider<CacheStore> listCacheProvider;

  public HongBaoListFragmentMembersInjector(
      Provider<ArticleReadContract> activityCtrlerProvider,
      Provider<NavigationHandler> routerProvider,
      Provider<AppPreferences> configProvider,
      Provider<CacheStore> cacheProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<CountdownHandler> remoteSourceProvider,
      Provider<HongBaoListContract.HongBaoListPresenter> presenterProvider,
      Provider<NavigationHandler> listRouterProvider,
      Provider<CacheStore> listCacheProvider) {
    this.activityCtrlerProvider = activityCtrlerProvider;
    this.routerProvider = routerProvider;
    this.configProvider = configProvider;
    this.cacheProvider = cacheProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.presenterProvider = presenterProvider;
    this.listRouterProvider = listRouterProvider;
    this.listCacheProvider = listCacheProvider;
  }

  /**
   * Takes the providers in the constructor's order. A caller that swaps two providers of the same
   * type, such as the two NavigationHandler ones, still compiles but fills the wrong field.
   */
  public static MembersInjector<HongBaoListFragment> create(
      Provider<ArticleReadContract> activityCtrlerProvider,
      Provider<NavigationHandler> routerProvider,
      Provider<AppPreferences> configProvider,
      Provider<CacheStore> cacheProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<CountdownHandler> remoteSourceProvider,
      Provider<HongBaoListContract.HongBaoListPresenter> presenterProvider,
      Provider<NavigationHandler> listRouterProvider,
      Provider<CacheStore> listCacheProvider) {
    return new HongBaoListFragmentMembersInjector(
        activityCtrlerProvider,
        routerProvider,
        configProvider,
        cacheProvider,
        imageLoaderProvider,
        remoteSourceProvider,
        presenterProvider,
        listRouterProvider,
        listCacheProvider);
  }

  @Override
  public void injectMembers(HongBaoListFragment instance) {
    // Provider.get is called here, at injection time, once per field. Whether two injected
    // fragments share an instance depends on the binding behind each provider.
    BaseFragmentMembersInjector.injectActivityCtrler(instance, activityCtrlerProvider.get());
    BaseFragmentMembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragmentMembersInjector.injectConfig(instance, configProvider.get());
    BaseFragmentMembersInjector.injectCache(instance, cacheProvider.get());
    BaseFragmentMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    // Each call resolves at compile time to the overload matching the provider's declared type. So
    // listRouterProvider reaches the NavigationHandler overload and listCacheProvider reaches the
    // CacheStore one. Changing a provider's type parameter changes which field it fills.
    inject(instance, remoteSourceProvider.get());
    inject(instance, presenterProvider.get());
    inject(instance, listRouterProvider.get());
    inject(instance, listCacheProvider.get());
  }

  /**
   * Writes the fragment's package-private field directly, which works only because this class
   * shares its package.
   */
  public static void inject(HongBaoListFragment instance, CountdownHandler remoteSource) {
    instance.remoteSource = remoteSource;
  }

  public static void inject(HongBaoListFragment instance, HongBaoListContract.HongBaoListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void inject(HongBaoListFragment instance, NavigationHandler router) {
    instance.router = router;
  }

  public static void inject(HongBaoListFragment instance, CacheStore cache) {
    instance.cache = cache;
  }
}
