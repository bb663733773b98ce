/*
 * Sets the five @Inject fields of ResultDialog from providers that the constructor and create only
 * store. injectMembers fetches one instance from each provider and hands it to the setter for that
 * type.
 */
package com.ralreza.jtt.hongbaolist;

import com.valnodex.headline.base.ActionManager;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.base.NavigationHandler;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.ui.contract.CommentContract;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Members injector for ResultDialog. The setters are overloads of inject, told apart by the type
 * of the field they fill.
 */
public final class ResultDialogMembersInjector implements MembersInjector<ResultDialog> {
  /**
   * One provider per injected field, in the same order as the fields of ResultDialog.
   */
  private final Provider<CommentContract> shareManagerProvider;

  private final Provider<CountdownHandler> remoteSourceProvider;

  private final Provider<CacheStore> cacheProvider;

  private final Provider<NavigationHandler> routerProvider;

  private final Provider<ActionManager> actionManagerProvider;

  public ResultDialogMembersInjector(
      Provider<CommentContract> shareManagerProvider,
      Provider<CountdownHandler> remoteSourceProvider,
      Provider<CacheStore> cacheProvider,
      Provider<NavigationHandler> routerProvider,
      Provider<ActionManager> actionManagerProvider) {
    this.shareManagerProvider = shareManagerProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.cacheProvider = cacheProvider;
    this.routerProvider = routerProvider;
    this.actionManagerProvider = actionManagerProvider;
  }

  /**
   * Forwards its arguments to the constructor by position, so the two parameter lists must stay in
   * the same order.
   */
  public static MembersInjector<ResultDialog> create(
      Provider<CommentContract> shareManagerProvider,
      Provider<CountdownHandler> remoteSourceProvider,
      Provider<CacheStore> cacheProvider,
      Provider<NavigationHandler> routerProvider,
      Provider<ActionManager> actionManagerProvider) {
    return new ResultDialogMembersInjector(
        shareManagerProvider,
        remoteSourceProvider,
        cacheProvider,
        routerProvider,
        actionManagerProvider);
  }

  /**
   * Fills all five fields on every call, so calling it again replaces them with whatever the
   * providers return then.
   */
  @Override
  public void injectMembers(ResultDialog instance) {
    // Each overload is picked by the provider's declared type, and the five field types differ, so
    // each provider reaches its own field.
    inject(instance, shareManagerProvider.get());
    inject(instance, remoteSourceProvider.get());
    inject(instance, cacheProvider.get());
    inject(instance, routerProvider.get());
    inject(instance, actionManagerProvider.get());
  }

  /**
   * Writes the package-private field directly, which is why this class sits in the same package as
   * ResultDialog.
   */
  public static void inject(ResultDialog instance, CommentContract shareManager) {
    instance.shareManager = shareManager;
  }

  public static void inject(ResultDialog instance, CountdownHandler remoteSource) {
    instance.remoteSource = remoteSource;
  }

  public static void inject(ResultDialog instance, CacheStore cache) {
    instance.cache = cache;
  }

  public static void inject(ResultDialog instance, NavigationHandler router) {
    instance.router = router;
  }

  public static void inject(ResultDialog instance, ActionManager actionManager) {
    instance.actionManager = actionManager;
  }
}
