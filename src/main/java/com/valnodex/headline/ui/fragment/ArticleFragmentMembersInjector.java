/*
 * Fills the injected fields of ArticleFragment from nine providers. Five go through
 * BaseFragmentMembersInjector, and the rest through the static setters here, which write the
 * fragment's fields directly. Provider names do not match the fields they feed: presenterProvider
 * supplies the base activityCtrler, and the HttpClient provider fills a field called imageLoader.
 * Four providers are read twice per injection, once for a base field and once for a field of the
 * fragment, each with its own get() call.
 */
package com.valnodex.headline.ui.fragment;

import com.ralreza.jtt.test.TestContract;
import com.ralreza.library.cache.HttpClient;
import com.valnodex.headline.base.AppPreferences;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.base.NavigationHandler;
import com.valnodex.headline.event.ApiService;
import com.valnodex.headline.ui.base.BaseFragmentMembersInjector;
import com.valnodex.headline.ui.contract.ArticleReadContract;
import com.valnodex.headline.ui.contract.CategoryContract;
import com.valnodex.headline.util.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ArticleFragmentMembersInjector implements MembersInjector<ArticleFragment> {
  /**
   * Supplies only the base activityCtrler field.
   */
  private final Provider<ArticleReadContract> presenterProvider;

  /**
   * Read twice: for the base router and for the fragment's navigator field.
   */
  private final Provider<NavigationHandler> navigatorProvider;

  /**
   * Read twice: for the base config and for the fragment's locationProvider field.
   */
  private final Provider<AppPreferences> appPreferencesProvider;

  /**
   * Read twice: for the base cache and for the fragment's userInfo field.
   */
  private final Provider<CacheStore> cacheProvider;

  /**
   * Read twice: for the base image loader and for the fragment's widgetImageLoader field.
   */
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ApiService> eventBusProvider;

  private final Provider<CategoryContract> articlePresenterProvider;

  /**
   * Goes into the fragment's imageLoader field through injectImageLoader.
   */
  private final Provider<HttpClient> httpClientProvider;

  private final Provider<TestContract.Presenter> jttServiceProvider;

  public ArticleFragmentMembersInjector(
      Provider<ArticleReadContract> presenterProvider,
      Provider<NavigationHandler> navigatorProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CacheStore> cacheProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ApiService> eventBusProvider,
      Provider<CategoryContract> articlePresenterProvider,
      Provider<HttpClient> httpClientProvider,
      Provider<TestContract.Presenter> jttServiceProvider) {
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.cacheProvider = cacheProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.eventBusProvider = eventBusProvider;
    this.articlePresenterProvider = articlePresenterProvider;
    this.httpClientProvider = httpClientProvider;
    this.jttServiceProvider = jttServiceProvider;
  }

  public static MembersInjector<ArticleFragment> create(
      Provider<ArticleReadContract> presenterProvider,
      Provider<NavigationHandler> navigatorProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CacheStore> cacheProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ApiService> eventBusProvider,
      Provider<CategoryContract> articlePresenterProvider,
      Provider<HttpClient> httpClientProvider,
      Provider<TestContract.Presenter> jttServiceProvider) {
    return new ArticleFragmentMembersInjector(
        presenterProvider,
        navigatorProvider,
        appPreferencesProvider,
        cacheProvider,
        imageLoaderProvider,
        eventBusProvider,
        articlePresenterProvider,
        httpClientProvider,
        jttServiceProvider);
  }

  @Override
  public void injectMembers(ArticleFragment instance) {
    injectFields(instance);
  }

  /**
   * The five base fields come first. The fragment's own fields follow, each drawing on a provider
   * listed in the constructor.
   */
  public void injectFields(ArticleFragment instance) {
    BaseFragmentMembersInjector.injectActivityCtrler(instance, presenterProvider.get());
    BaseFragmentMembersInjector.injectRouter(instance, navigatorProvider.get());
    BaseFragmentMembersInjector.injectConfig(instance, appPreferencesProvider.get());
    BaseFragmentMembersInjector.injectCache(instance, cacheProvider.get());
    BaseFragmentMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectArticlePresenter(instance, articlePresenterProvider.get());
    injectImageLoader(instance, httpClientProvider.get());
    injectUserInfo(instance, cacheProvider.get());
    injectLocationProvider(instance, appPreferencesProvider.get());
    injectWidgetImageLoader(instance, imageLoaderProvider.get());
    injectJttService(instance, jttServiceProvider.get());
  }

  public static void injectEventBus(ArticleFragment instance, ApiService eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectNavigator(ArticleFragment instance, NavigationHandler navigator) {
    instance.navigator = navigator;
  }

  public static void injectArticlePresenter(ArticleFragment instance, CategoryContract articlePresenter) {
    instance.articlePresenter = articlePresenter;
  }

  /**
   * Takes an HttpClient, not an ImageLoader; the ImageLoader provider is routed to
   * injectWidgetImageLoader instead.
   */
  public static void injectImageLoader(ArticleFragment instance, HttpClient imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectUserInfo(ArticleFragment instance, CacheStore userInfo) {
    instance.userInfo = userInfo;
  }

  /**
   * The AppPreferences instance lands in a field named locationProvider.
   */
  public static void injectLocationProvider(ArticleFragment instance, AppPreferences locationProvider) {
    instance.locationProvider = locationProvider;
  }

  public static void injectWidgetImageLoader(ArticleFragment instance, ImageLoader widgetImageLoader) {
    instance.widgetImageLoader = widgetImageLoader;
  }

  public static void injectJttService(ArticleFragment instance, TestContract.Presenter jttService) {
    instance.jttService = jttService;
  }
}
