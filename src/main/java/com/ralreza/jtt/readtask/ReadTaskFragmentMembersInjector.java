/*
 * Builds a ReadTaskFragment's dependencies from nine providers and writes them into its fields.
 * The constructor and create only keep the providers. injectMembers takes one instance from each
 * provider per call and passes it either to the base class's setters or to this class's static
 * setters. The static setters assign the fragment's package-private fields directly, which works
 * only because this class is in the fragment's package.
 */
package com.ralreza.jtt.readtask;

import com.ralreza.library.storage.ConfigStore;
import com.valnodex.headline.base.AppPreferences;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.base.NavigationHandler;
import com.valnodex.headline.ui.base.BaseFragmentMembersInjector;
import com.valnodex.headline.ui.contract.ArticleReadContract;
import com.valnodex.headline.util.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Members injector for ReadTaskFragment. The five BaseFragment fields are set first, then
 * its own fields.
 *
 * injectConfig fills the fragment's own ConfigStore field config.
 */
public final class ReadTaskFragmentMembersInjector implements MembersInjector<ReadTaskFragment> {
  private final Provider<ArticleReadContract> activityCtrlerProvider;

  private final Provider<NavigationHandler> routerProvider;

  private final Provider<AppPreferences> configProvider;

  private final Provider<CacheStore> cacheProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ReadTaskContract.ReadTaskPresenter> presenterProvider;

  /**
   * This is separate from routerProvider even though both provide a NavigationHandler:
   * routerProvider fills the base class's field, and this one fills the fragment's own router
   * field.
   */
  private final Provider<NavigationHandler> taskRouterProvider;

  /**
   * This gives a ConfigStore for the fragment's config field, while configProvider gives the
   * AppPreferences that the base class setter takes.
   */
  private final Provider<ConfigStore> taskConfigProvider;

  /**
   * This fills the fragment's own cache field, which is the one onResume reads to check for a
   * logged-in user.
   */
  private final Provider<CacheStore> taskCacheProvider;

  /**
   * Argument order matters here and in create: if the two NavigationHandler providers or the two
   * CacheStore providers were swapped, the code would still compile but would fill the wrong
   * fields.
   */
  public ReadTaskFragmentMembersInjector(
      Provider<ArticleReadContract> activityCtrlerProvider,
      Provider<NavigationHandler> routerProvider,
      Provider<AppPreferences> configProvider,
      Provider<CacheStore> cacheProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ReadTaskContract.ReadTaskPresenter> presenterProvider,
      Provider<NavigationHandler> taskRouterProvider,
      Provider<ConfigStore> taskConfigProvider,
      Provider<CacheStore> taskCacheProvider) {
    this.activityCtrlerProvider = activityCtrlerProvider;
    this.routerProvider = routerProvider;
    this.configProvider = configProvider;
    this.cacheProvider = cacheProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.presenterProvider = presenterProvider;
    this.taskRouterProvider = taskRouterProvider;
    this.taskConfigProvider = taskConfigProvider;
    this.taskCacheProvider = taskCacheProvider;
  }

  public static MembersInjector<ReadTaskFragment> create(
      Provider<ArticleReadContract> activityCtrlerProvider,
      Provider<NavigationHandler> routerProvider,
      Provider<AppPreferences> configProvider,
      Provider<CacheStore> cacheProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ReadTaskContract.ReadTaskPresenter> presenterProvider,
      Provider<NavigationHandler> taskRouterProvider,
      Provider<ConfigStore> taskConfigProvider,
      Provider<CacheStore> taskCacheProvider) {
    return new ReadTaskFragmentMembersInjector(
        activityCtrlerProvider,
        routerProvider,
        configProvider,
        cacheProvider,
        imageLoaderProvider,
        presenterProvider,
        taskRouterProvider,
        taskConfigProvider,
        taskCacheProvider);
  }

  @Override
  public void injectMembers(ReadTaskFragment instance) {
    // Each provider's get() is called once per injection, so the fragment receives whatever
    // instance the provider returns at that moment.
    BaseFragmentMembersInjector.injectActivityCtrler(instance, activityCtrlerProvider.get());
    BaseFragmentMembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragmentMembersInjector.injectConfig(instance, configProvider.get());
    BaseFragmentMembersInjector.injectCache(instance, cacheProvider.get());
    BaseFragmentMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    // The fragment's own fields are set after the base ones; presenter, router and cache are the
    // fields the fragment's own code uses.
    injectPresenter(instance, presenterProvider.get());
    injectRouter(instance, taskRouterProvider.get());
    injectConfig(instance, taskConfigProvider.get());
    injectCache(instance, taskCacheProvider.get());
  }

  /**
   * These setters are static, so a single field can be set without building a whole injector.
   */
  public static void injectPresenter(ReadTaskFragment instance, ReadTaskContract.ReadTaskPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRouter(ReadTaskFragment instance, NavigationHandler router) {
    instance.router = router;
  }

  public static void injectConfig(ReadTaskFragment instance, ConfigStore config) {
    instance.config = config;
  }

  public static void injectCache(ReadTaskFragment instance, CacheStore cache) {
    instance.cache = cache;
  }
}
