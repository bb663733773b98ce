package com.valnodex.headline.di;

import com.valnodex.headline.base.AppPreferences;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.ui.contract.FavoritePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls module.provideMainRepository, the same name SearchPresenterFactory uses. Here the order is
 * ApiClient, CountdownHandler, CacheStore, AppPreferences, and Java resolves the call on those
 * argument types.
 */
public final class FavoritePresenterFactory implements Factory<FavoritePresenter> {
  private final AppModule module;

  private final Provider<ApiClient> apiProvider;

  private final Provider<CountdownHandler> repositoryProvider;

  private final Provider<CacheStore> executorProvider;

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
  public FavoritePresenter get() {
    // Each get() reads all four providers in order and then calls the module. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideMainRepository(apiProvider.get(), repositoryProvider.get(), executorProvider.get(), appPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FavoritePresenter> create(AppModule module, Provider<ApiClient> apiProvider,
      Provider<CountdownHandler> repositoryProvider, Provider<CacheStore> executorProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new FavoritePresenterFactory(module, apiProvider, repositoryProvider, executorProvider, appPreferencesProvider);
  }
}
