/*
 * Creates a FavoritePresenter through AppModule.provideFavoritePresenter from an ApiClient, a
 * CountdownHandler and an HLDatabase, each taken from its provider when get() runs. Construction
 * only keeps the four references.
 */
package com.valnodex.headline.di;

import com.valnodex.headline.data.dao.HLDatabase;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.ui.contract.FavoritePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WalletPresenterFactory implements Factory<FavoritePresenter> {
  private final AppModule module;

  private final Provider<ApiClient> apiProvider;

  private final Provider<CountdownHandler> repositoryProvider;

  private final Provider<HLDatabase> databaseProvider;

  public WalletPresenterFactory(AppModule module, Provider<ApiClient> apiProvider,
      Provider<CountdownHandler> repositoryProvider, Provider<HLDatabase> databaseProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FavoritePresenter get() {
    // Providers run left to right before the module call, so a failure in the ApiClient provider
    // stops the rest. Nothing is cached, and a null presenter throws NullPointerException.
    return Preconditions.checkNotNull(module.provideFavoritePresenter(apiProvider.get(), repositoryProvider.get(), databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the constructor, and returns the Factory interface type.
   */
  public static Factory<FavoritePresenter> create(AppModule module, Provider<ApiClient> apiProvider,
      Provider<CountdownHandler> repositoryProvider, Provider<HLDatabase> databaseProvider) {
    return new WalletPresenterFactory(module, apiProvider, repositoryProvider, databaseProvider);
  }
}
