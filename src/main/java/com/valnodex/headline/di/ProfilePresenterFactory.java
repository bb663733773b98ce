/*
 * Produces a SearchContract by drawing an ApiClient, a CountdownHandler and an HLDatabase from
 * three providers and passing them to the module. Every get() repeats the whole sequence, so this
 * class keeps no state between calls.
 */
package com.valnodex.headline.di;

import com.valnodex.headline.data.dao.HLDatabase;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.ui.contract.SearchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a SearchContract from module.provideSearchPresenter. The constructor stores
 * references without checking them, so a null module or provider only fails later, inside get().
 */
public final class ProfilePresenterFactory implements Factory<SearchContract> {
  private final AppModule module;

  private final Provider<ApiClient> apiProvider;

  private final Provider<CountdownHandler> repositoryProvider;

  /**
   * Held as a Provider, so the database is requested only inside get(), not when the factory is
   * built.
   */
  private final Provider<HLDatabase> databaseProvider;

  public ProfilePresenterFactory(AppModule module, Provider<ApiClient> apiProvider,
      Provider<CountdownHandler> repositoryProvider, Provider<HLDatabase> databaseProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SearchContract get() {
    // Providers are queried in argument order. If the ApiClient provider throws, neither the other
    // providers nor the module are called. A null SearchContract throws NullPointerException.
    return Preconditions.checkNotNull(module.provideSearchPresenter(apiProvider.get(), repositoryProvider.get(), databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchContract> create(AppModule module,
      Provider<ApiClient> apiProvider, Provider<CountdownHandler> repositoryProvider,
      Provider<HLDatabase> databaseProvider) {
    return new ProfilePresenterFactory(module, apiProvider, repositoryProvider, databaseProvider);
  }
}
