/*
 * Supplies a NavigationHandler built by AppModule.provideNavigationHandler from a CacheStore, an
 * ActivityStack and an ActionManager. Unlike most factories here, it takes no ApiClient. The
 * providers are resolved only in get(), and the result is null-checked.
 */
package com.valnodex.headline.di;

import com.valnodex.headline.base.ActionManager;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.base.NavigationHandler;
import com.ralreza.library.a.ActivityStack;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationHandlerFactory implements Factory<NavigationHandler> {
  private final AppModule module;
  private final Provider<CacheStore> pageProvider;
  private final Provider<ActivityStack> contextProvider;
  private final Provider<ActionManager> baseProvider;

  public NavigationHandlerFactory(AppModule module, Provider<CacheStore> pageProvider, Provider<ActivityStack> contextProvider, Provider<ActionManager> baseProvider) {
    this.module = module;
    this.pageProvider = pageProvider;
    this.contextProvider = contextProvider;
    this.baseProvider = baseProvider;
  }

  @Override
  public NavigationHandler get() {
    // The order is CacheStore, ActivityStack, ActionManager. A fresh module call happens on each
    // get(), and a null result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideNavigationHandler(pageProvider.get(), contextProvider.get(), baseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NavigationHandler> create(AppModule module, Provider<CacheStore> pageProvider, Provider<ActivityStack> contextProvider, Provider<ActionManager> baseProvider) {
    return new NavigationHandlerFactory(module, pageProvider, contextProvider, baseProvider);
  }
}
