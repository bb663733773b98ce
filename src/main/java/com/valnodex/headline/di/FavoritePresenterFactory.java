/*
 * Supplies a FavoriteManager by collecting four dependencies from stored providers and handing
 * them to the module. The constructor and create() only keep references. Each get() pulls fresh
 * values from every provider and calls the module once. Any reuse of the manager has to come from
 * the providers or the module.
 */
package com.valnodex.headline.di;

import com.valnodex.headline.base.AppPreferences;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.ui.contract.FavoriteManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls module.provideFavoriteManager. Here the order is
 * ApiClient, CountdownHandler, CacheStore, AppPreferences, and Java resolves the call on those
 * argument types.
 */
public final class FavoritePresenterFactory implements Factory<FavoriteManager> {
  private final AppModule module;

  private final Provider<ApiClient> apiProvider;

  private final Provider<CountdownHandler> repositoryProvider;

  private final Provider<CacheStore> executorProvider;

  /**
   * The fourth and last provider. It must stay last in the constructor, in create() and in the
   * call in get(), so the module receives it in that position.
   */
  private final Provider<AppPreferences> appPreferencesProvider;

  public FavoritePresenterFactory(AppModule module, Provider<ApiClient> apiProvider,
      Provider<CountdownHandler> repositoryProvider, Provider<CacheStore> executorProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
    this.executorProvider = executorProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public FavoriteManager get() {
    // Providers run left to right, so a failure in the AppPreferences provider happens only after
    // the other three have already produced values. A null FavoriteManager throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideFavoriteManager(apiProvider.get(), repositoryProvider.get(), executorProvider.get(), appPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FavoriteManager> create(AppModule module, Provider<ApiClient> apiProvider,
      Provider<CountdownHandler> repositoryProvider, Provider<CacheStore> executorProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new FavoritePresenterFactory(module, apiProvider, repositoryProvider, executorProvider, appPreferencesProvider);
  }
}
