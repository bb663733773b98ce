/*
 * Sets the dependencies of a WalletFragment from ten providers. The inherited five go through
 * BaseFragmentMembersInjector, then five own fields are set through this class's static setters:
 * the income, expense and share presenters, an account manager and a router. The constructor and
 * create only store the providers. Nothing is drawn until injectMembers runs, which calls get()
 * once on each.
 */
package com.valnodex.headline.ui.fragment;

import com.valnodex.headline.base.AppPreferences;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.base.NavigationHandler;
import com.valnodex.headline.ui.base.BaseFragmentMembersInjector;
import com.valnodex.headline.ui.contract.ArticleChannelPresenter;
import com.valnodex.headline.ui.contract.ArticleDetailPresenter;
import com.valnodex.headline.ui.contract.ArticleReadContract;
import com.valnodex.headline.ui.contract.CommentContract;
import com.valnodex.headline.util.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Members injector for WalletFragment. The five BaseFragment fields are set first, then
 * its own fields.
 */
public final class WalletFragmentMembersInjector implements MembersInjector<WalletFragment> {
  private final Provider<ArticleReadContract> activityCtrlerProvider;

  private final Provider<NavigationHandler> routerProvider;

  private final Provider<AppPreferences> configProvider;

  private final Provider<CacheStore> cacheProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ArticleChannelPresenter> incomePresenterProvider;

  private final Provider<ArticleDetailPresenter> expensePresenterProvider;

  /**
   * accountManager is a CacheStore drawn from its own provider, apart from cacheProvider, which
   * fills the inherited cache field.
   */
  private final Provider<CacheStore> accountManagerProvider;

  /**
   * Feeds the fragment's router through this class's injectRouter. It is separate from
   * routerProvider, which goes through BaseFragmentMembersInjector.injectRouter.
   */
  private final Provider<NavigationHandler> walletRouterProvider;

  private final Provider<CommentContract> sharePresenterProvider;

  public WalletFragmentMembersInjector(
      Provider<ArticleReadContract> activityCtrlerProvider,
      Provider<NavigationHandler> routerProvider,
      Provider<AppPreferences> configProvider,
      Provider<CacheStore> cacheProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ArticleChannelPresenter> incomePresenterProvider,
      Provider<ArticleDetailPresenter> expensePresenterProvider,
      Provider<CacheStore> accountManagerProvider,
      Provider<NavigationHandler> walletRouterProvider,
      Provider<CommentContract> sharePresenterProvider) {
    this.activityCtrlerProvider = activityCtrlerProvider;
    this.routerProvider = routerProvider;
    this.configProvider = configProvider;
    this.cacheProvider = cacheProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.incomePresenterProvider = incomePresenterProvider;
    this.expensePresenterProvider = expensePresenterProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.walletRouterProvider = walletRouterProvider;
    this.sharePresenterProvider = sharePresenterProvider;
  }

  /**
   * Same parameter order as the constructor. The pairs of CacheStore and NavigationHandler
   * providers share a type, so swapping either pair compiles but fills the wrong fields.
   */
  public static MembersInjector<WalletFragment> create(
      Provider<ArticleReadContract> activityCtrlerProvider,
      Provider<NavigationHandler> routerProvider,
      Provider<AppPreferences> configProvider,
      Provider<CacheStore> cacheProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ArticleChannelPresenter> incomePresenterProvider,
      Provider<ArticleDetailPresenter> expensePresenterProvider,
      Provider<CacheStore> accountManagerProvider,
      Provider<NavigationHandler> walletRouterProvider,
      Provider<CommentContract> sharePresenterProvider) {
    return new WalletFragmentMembersInjector(
        activityCtrlerProvider,
        routerProvider,
        configProvider,
        cacheProvider,
        imageLoaderProvider,
        incomePresenterProvider,
        expensePresenterProvider,
        accountManagerProvider,
        walletRouterProvider,
        sharePresenterProvider);
  }

  @Override
  public void injectMembers(WalletFragment instance) {
    // The five inherited fields are set first, then the own ones, with one get() per provider on
    // every call.
    BaseFragmentMembersInjector.injectActivityCtrler(instance, activityCtrlerProvider.get());
    BaseFragmentMembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragmentMembersInjector.injectConfig(instance, configProvider.get());
    BaseFragmentMembersInjector.injectCache(instance, cacheProvider.get());
    BaseFragmentMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    injectIncomePresenter(instance, incomePresenterProvider.get());
    injectExpensePresenter(instance, expensePresenterProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    // Unqualified, this call resolves to this class's static injectRouter and writes
    // instance.router with the walletRouterProvider value. If WalletFragment declares no router
    // field of its own, both router writes land on the same inherited field, and this later one
    // wins.
    injectRouter(instance, walletRouterProvider.get());
    injectSharePresenter(instance, sharePresenterProvider.get());
  }

  public static void injectIncomePresenter(WalletFragment instance, ArticleChannelPresenter incomePresenter) {
    instance.incomePresenter = incomePresenter;
  }

  public static void injectExpensePresenter(WalletFragment instance, ArticleDetailPresenter expensePresenter) {
    instance.expensePresenter = expensePresenter;
  }

  public static void injectAccountManager(WalletFragment instance, CacheStore accountManager) {
    instance.accountManager = accountManager;
  }

  /**
   * Shares its name with BaseFragmentMembersInjector.injectRouter but takes a WalletFragment, so
   * code in this class must qualify the base one to reach it.
   */
  public static void injectRouter(WalletFragment instance, NavigationHandler router) {
    instance.router = router;
  }

  public static void injectSharePresenter(WalletFragment instance, CommentContract sharePresenter) {
    instance.sharePresenter = sharePresenter;
  }
}
