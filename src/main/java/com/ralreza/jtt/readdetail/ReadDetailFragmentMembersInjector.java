/*
 * Fills the four @Inject fields that ReadDetailFragment declares, one provider per field, through
 * named setters rather than overloads.
 */
package com.ralreza.jtt.readdetail;

import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.base.NavigationHandler;
import com.valnodex.headline.event.CountdownHandler;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Members injector for ReadDetailFragment. The HybridFragmentX and BaseFragment fields are set by their
 *  own injectors first; this one sets the four own fields.
 */
public final class ReadDetailFragmentMembersInjector implements MembersInjector<ReadDetailFragment> {
  /**
   * Providers are only stored here. get is called once per field each time injectMembers runs.
   */
  private final Provider<ReadDetailContract.ReadDetailPresenter> presenterProvider;

  private final Provider<CountdownHandler> remoteSourceProvider;

  private final Provider<NavigationHandler> routerProvider;

  private final Provider<CacheStore> cacheProvider;

  public ReadDetailFragmentMembersInjector(
      Provider<ReadDetailContract.ReadDetailPresenter> presenterProvider,
      Provider<CountdownHandler> remoteSourceProvider,
      Provider<NavigationHandler> routerProvider,
      Provider<CacheStore> cacheProvider) {
    this.presenterProvider = presenterProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.routerProvider = routerProvider;
    this.cacheProvider = cacheProvider;
  }

  /**
   * Takes the providers in the constructor's order and forwards them by position.
   */
  public static MembersInjector<ReadDetailFragment> create(
      Provider<ReadDetailContract.ReadDetailPresenter> presenterProvider,
      Provider<CountdownHandler> remoteSourceProvider,
      Provider<NavigationHandler> routerProvider,
      Provider<CacheStore> cacheProvider) {
    return new ReadDetailFragmentMembersInjector(
        presenterProvider,
        remoteSourceProvider,
        routerProvider,
        cacheProvider);
  }

  /**
   * Fills all four fields on every call, so a second call replaces them with fresh provider
   * results.
   */
  @Override
  public void injectMembers(ReadDetailFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectRemoteSource(instance, remoteSourceProvider.get());
    injectRouter(instance, routerProvider.get());
    injectCache(instance, cacheProvider.get());
  }

  /**
   * The setters are public and static, so they can set a ReadDetailFragment's fields without an
   * instance of this injector. They write package-private fields, so they must stay in this
   * package.
   */
  public static void injectPresenter(ReadDetailFragment instance, ReadDetailContract.ReadDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRemoteSource(ReadDetailFragment instance, CountdownHandler remoteSource) {
    instance.remoteSource = remoteSource;
  }

  public static void injectRouter(ReadDetailFragment instance, NavigationHandler router) {
    instance.router = router;
  }

  public static void injectCache(ReadDetailFragment instance, CacheStore cache) {
    instance.cache = cache;
  }
}
