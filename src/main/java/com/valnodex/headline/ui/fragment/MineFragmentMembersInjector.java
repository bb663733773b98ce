/*
 * Fills a MineFragment's injected fields from thirteen providers kept by the constructor.
 * injectMembers takes one value from each provider per call, calling BaseFragment's five setters
 * and then this class's eight, each of which writes the field its name gives. A provider that
 * throws stops the run and leaves later fields unset. Three pairs share a type, so a swapped
 * argument still compiles: configProvider and currentUserProvider (AppPreferences), cacheProvider
 * and userManagerProvider (CacheStore), routerProvider and navigatorProvider (NavigationHandler).
 */
package com.valnodex.headline.ui.fragment;

import com.ralreza.library.storage.ConfigStore;
import com.valnodex.headline.base.AppPreferences;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.base.NavigationHandler;
import com.valnodex.headline.event.ApiService;
import com.valnodex.headline.network.request.RedpackRequestHandler;
import com.valnodex.headline.ui.base.BaseFragmentMembersInjector;
import com.valnodex.headline.ui.contract.ArticleListContract;
import com.valnodex.headline.ui.contract.ArticleReadContract;
import com.valnodex.headline.ui.contract.CommentContract;
import com.valnodex.headline.util.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Members injector for MineFragment. The five BaseFragment fields are set first, then
 * its own fields.
 */
public final class MineFragmentMembersInjector implements MembersInjector<MineFragment> {
  /**
   * Providers are kept rather than values; a value is taken only when injectMembers runs.
   */
  private final Provider<ArticleReadContract> activityCtrlerProvider;

  private final Provider<NavigationHandler> routerProvider;

  private final Provider<AppPreferences> configProvider;

  private final Provider<CacheStore> cacheProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * CacheStore, as cacheProvider is; this one feeds the fragment's userManager field.
   */
  private final Provider<CacheStore> userManagerProvider;

  /**
   * NavigationHandler, as routerProvider is; this one feeds the fragment's navigator field.
   */
  private final Provider<NavigationHandler> navigatorProvider;

  private final Provider<ArticleListContract> presenterProvider;

  private final Provider<ApiService> listenerHubProvider;

  private final Provider<ConfigStore> keyValueStoreProvider;

  private final Provider<RedpackRequestHandler> dataLoaderProvider;

  /**
   * AppPreferences, as configProvider is; this one feeds the fragment's currentUser field.
   */
  private final Provider<AppPreferences> currentUserProvider;

  private final Provider<CommentContract> articleRouterProvider;

  public MineFragmentMembersInjector(
      Provider<ArticleReadContract> activityCtrlerProvider,
      Provider<NavigationHandler> routerProvider,
      Provider<AppPreferences> configProvider,
      Provider<CacheStore> cacheProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<CacheStore> userManagerProvider,
      Provider<NavigationHandler> navigatorProvider,
      Provider<ArticleListContract> presenterProvider,
      Provider<ApiService> listenerHubProvider,
      Provider<ConfigStore> keyValueStoreProvider,
      Provider<RedpackRequestHandler> dataLoaderProvider,
      Provider<AppPreferences> currentUserProvider,
      Provider<CommentContract> articleRouterProvider) {
    this.activityCtrlerProvider = activityCtrlerProvider;
    this.routerProvider = routerProvider;
    this.configProvider = configProvider;
    this.cacheProvider = cacheProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.userManagerProvider = userManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterProvider = presenterProvider;
    this.listenerHubProvider = listenerHubProvider;
    this.keyValueStoreProvider = keyValueStoreProvider;
    this.dataLoaderProvider = dataLoaderProvider;
    this.currentUserProvider = currentUserProvider;
    this.articleRouterProvider = articleRouterProvider;
  }

  /**
   * Passes the thirteen providers to the constructor in the same order; the argument order has to
   * match the parameter list, since several types repeat.
   */
  public static MembersInjector<MineFragment> create(
      Provider<ArticleReadContract> activityCtrlerProvider,
      Provider<NavigationHandler> routerProvider,
      Provider<AppPreferences> configProvider,
      Provider<CacheStore> cacheProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<CacheStore> userManagerProvider,
      Provider<NavigationHandler> navigatorProvider,
      Provider<ArticleListContract> presenterProvider,
      Provider<ApiService> listenerHubProvider,
      Provider<ConfigStore> keyValueStoreProvider,
      Provider<RedpackRequestHandler> dataLoaderProvider,
      Provider<AppPreferences> currentUserProvider,
      Provider<CommentContract> articleRouterProvider) {
    return new MineFragmentMembersInjector(
        activityCtrlerProvider,
        routerProvider,
        configProvider,
        cacheProvider,
        imageLoaderProvider,
        userManagerProvider,
        navigatorProvider,
        presenterProvider,
        listenerHubProvider,
        keyValueStoreProvider,
        dataLoaderProvider,
        currentUserProvider,
        articleRouterProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    BaseFragmentMembersInjector.injectActivityCtrler(instance, activityCtrlerProvider.get());
    BaseFragmentMembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragmentMembersInjector.injectConfig(instance, configProvider.get());
    BaseFragmentMembersInjector.injectCache(instance, cacheProvider.get());
    BaseFragmentMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    // The fragment's own eight fields, each from its own provider, in the order of the
    // constructor's parameters.
    injectUserManager(instance, userManagerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectListenerHub(instance, listenerHubProvider.get());
    injectKeyValueStore(instance, keyValueStoreProvider.get());
    injectDataLoader(instance, dataLoaderProvider.get());
    injectCurrentUser(instance, currentUserProvider.get());
    injectArticleRouter(instance, articleRouterProvider.get());
  }

  /**
   * Public and static, as are the other setters, so a single field can be set without building the
   * injector.
   */
  public static void injectUserManager(MineFragment instance, CacheStore userManager) {
    instance.userManager = userManager;
  }

  public static void injectNavigator(MineFragment instance, NavigationHandler navigator) {
    instance.navigator = navigator;
  }

  public static void injectPresenter(MineFragment instance, ArticleListContract presenter) {
    instance.presenter = presenter;
  }

  public static void injectListenerHub(MineFragment instance, ApiService listenerHub) {
    instance.listenerHub = listenerHub;
  }

  public static void injectKeyValueStore(MineFragment instance, ConfigStore keyValueStore) {
    instance.keyValueStore = keyValueStore;
  }

  public static void injectDataLoader(MineFragment instance, RedpackRequestHandler dataLoader) {
    instance.dataLoader = dataLoader;
  }

  public static void injectCurrentUser(MineFragment instance, AppPreferences currentUser) {
    instance.currentUser = currentUser;
  }

  public static void injectArticleRouter(MineFragment instance, CommentContract articleRouter) {
    instance.articleRouter = articleRouter;
  }
}
