/*
 * Creates a HistoryPresenter through AppModule.provideHistoryPresenter, combining an ApiClient, a
 * CountdownHandler and an HLDatabase from three providers. The class holds only these references
 * and builds nothing until get() is called.
 */
package com.valnodex.headline.di;

import com.valnodex.headline.data.dao.HLDatabase;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.ui.contract.HistoryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HistoryPresenterFactory implements Factory<HistoryPresenter> {
  private final AppModule module;

  private final Provider<ApiClient> apiProvider;

  private final Provider<CountdownHandler> repositoryProvider;

  /**
   * Held as a Provider rather than an HLDatabase, so the database is obtained only when get()
   * runs, not when this factory is built.
   */
  private final Provider<HLDatabase> databaseProvider;

  public HistoryPresenterFactory(AppModule module, Provider<ApiClient> apiProvider,
      Provider<CountdownHandler> repositoryProvider, Provider<HLDatabase> databaseProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public HistoryPresenter get() {
    // All three providers are queried on every call, in argument order, before the module runs. A
    // null presenter throws NullPointerException with the message shown.
    return Preconditions.checkNotNull(module.provideHistoryPresenter(apiProvider.get(), repositoryProvider.get(), databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HistoryPresenter> create(AppModule module, Provider<ApiClient> apiProvider,
      Provider<CountdownHandler> repositoryProvider, Provider<HLDatabase> databaseProvider) {
    return new HistoryPresenterFactory(module, apiProvider, repositoryProvider, databaseProvider);
  }
}
