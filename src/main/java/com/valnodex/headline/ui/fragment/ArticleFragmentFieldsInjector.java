/*
 * Fills every injected field of ArticleFragment2 from nine providers, superclass fields first.
 * Five fields go through BaseFragmentMembersInjector, four through
 * BaseArticleListFragmentMembersInjector, and then the fragment's own four through the static
 * setters below. Several providers feed more than one field, and each field gets its own get()
 * call, so whether those fields share one object depends on how the provider is scoped.
 * injectMembers, the MembersInjector entry point, just delegates to injectFields.
 */
package com.valnodex.headline.ui.fragment;

import com.valnodex.headline.base.AppPreferences;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.base.NavigationHandler;
import com.valnodex.headline.data.dao.HLDatabase;
import com.valnodex.headline.event.ApiService;
import com.valnodex.headline.ui.base.BaseFragmentMembersInjector;
import com.valnodex.headline.ui.contract.ArticleReadContract;
import com.valnodex.headline.ui.contract.CommentContract;
import com.valnodex.headline.ui.contract.HistoryPresenter;
import com.valnodex.headline.util.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ArticleFragmentFieldsInjector implements MembersInjector<ArticleFragment2> {
  private final Provider<ArticleReadContract> activityCtrlerProvider;

  /**
   * Read twice per injection: once for the base router and once for the list fragment's navigator.
   */
  private final Provider<NavigationHandler> routerProvider;

  /**
   * Read twice per injection: once for the base config and once for this fragment's config.
   */
  private final Provider<AppPreferences> configProvider;

  /**
   * Read three times per injection: for the base cache, the list fragment's appConfig, and this
   * fragment's userManager.
   */
  private final Provider<CacheStore> cacheProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<HLDatabase> databaseProvider;

  private final Provider<CommentContract> actionHandlerProvider;

  private final Provider<HistoryPresenter> presenterProvider;

  private final Provider<ApiService> eventBusProvider;

  public ArticleFragmentFieldsInjector(
      Provider<ArticleReadContract> activityCtrlerProvider,
      Provider<NavigationHandler> routerProvider,
      Provider<AppPreferences> configProvider,
      Provider<CacheStore> cacheProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<HLDatabase> databaseProvider,
      Provider<CommentContract> actionHandlerProvider,
      Provider<HistoryPresenter> presenterProvider,
      Provider<ApiService> eventBusProvider) {
    this.activityCtrlerProvider = activityCtrlerProvider;
    this.routerProvider = routerProvider;
    this.configProvider = configProvider;
    this.cacheProvider = cacheProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.databaseProvider = databaseProvider;
    this.actionHandlerProvider = actionHandlerProvider;
    this.presenterProvider = presenterProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Gives the same result as the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<ArticleFragment2> create(
      Provider<ArticleReadContract> activityCtrlerProvider,
      Provider<NavigationHandler> routerProvider,
      Provider<AppPreferences> configProvider,
      Provider<CacheStore> cacheProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<HLDatabase> databaseProvider,
      Provider<CommentContract> actionHandlerProvider,
      Provider<HistoryPresenter> presenterProvider,
      Provider<ApiService> eventBusProvider) {
    return new ArticleFragmentFieldsInjector(
        activityCtrlerProvider,
        routerProvider,
        configProvider,
        cacheProvider,
        imageLoaderProvider,
        databaseProvider,
        actionHandlerProvider,
        presenterProvider,
        eventBusProvider);
  }

  @Override
  public void injectMembers(ArticleFragment2 instance) {
    injectFields(instance);
  }

  /**
   * Base fragment fields are set first, then the list fragment's fields, then this fragment's own.
   * The presenter and event bus are therefore in place before onAttach's super call and
   * onViewCreated use them.
   */
  public void injectFields(ArticleFragment2 instance) {
    BaseFragmentMembersInjector.injectActivityCtrler(instance, activityCtrlerProvider.get());
    BaseFragmentMembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragmentMembersInjector.injectConfig(instance, configProvider.get());
    BaseFragmentMembersInjector.injectCache(instance, cacheProvider.get());
    BaseFragmentMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BaseArticleListFragmentMembersInjector.injectNavigator(instance, routerProvider.get());
    BaseArticleListFragmentMembersInjector.injectAppConfig(instance, cacheProvider.get());
    BaseArticleListFragmentMembersInjector.injectDatabase(instance, databaseProvider.get());
    BaseArticleListFragmentMembersInjector.injectActionHandler(instance, actionHandlerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectUserManager(instance, cacheProvider.get());
    injectConfig(instance, configProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * These static setters write the fragment's package-visible fields directly. Because they take
   * ready objects rather than providers, other code in this package can reuse them.
   */
  public static void injectPresenter(ArticleFragment2 instance, HistoryPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectUserManager(ArticleFragment2 instance, CacheStore userManager) {
    instance.userManager = userManager;
  }

  public static void injectConfig(ArticleFragment2 instance, AppPreferences config) {
    instance.config = config;
  }

  public static void injectEventBus(ArticleFragment2 instance, ApiService eventBus) {
    instance.eventBus = eventBus;
  }
}
