/*
 * Assembles a MinePresenter by pulling an ApiClient, a CountdownHandler, a CacheStore and an
 * ApiService from four providers. It passes them, in that order, to
 * AppModule.provideMinePresenter. The constructor and create() only keep references, and get()
 * does all the work.
 */
package com.valnodex.headline.di;

import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.event.ApiService;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.ui.contract.MinePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MinePresenterFactory implements Factory<MinePresenter> {
  private final AppModule module;

  private final Provider<ApiClient> apiProvider;

  private final Provider<CountdownHandler> repositoryProvider;

  private final Provider<CacheStore> executorProvider;

  /**
   * Yields the ApiService that is passed as the last argument of provideMinePresenter. Its
   * position must match that method's signature.
   */
  private final Provider<ApiService> preferenceProvider;

  public MinePresenterFactory(AppModule module, Provider<ApiClient> apiProvider,
      Provider<CountdownHandler> repositoryProvider, Provider<CacheStore> executorProvider,
      Provider<ApiService> preferenceProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
    this.executorProvider = executorProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public MinePresenter get() {
    // Arguments are evaluated left to right, so the ApiService provider runs last, and a failure
    // there comes after the other three values were made. Nothing is cached, and a null presenter
    // throws NullPointerException.
    return Preconditions.checkNotNull(module.provideMinePresenter(apiProvider.get(), repositoryProvider.get(), executorProvider.get(), preferenceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MinePresenter> create(AppModule module, Provider<ApiClient> apiProvider,
      Provider<CountdownHandler> repositoryProvider, Provider<CacheStore> executorProvider,
      Provider<ApiService> preferenceProvider) {
    return new MinePresenterFactory(module, apiProvider, repositoryProvider, executorProvider, preferenceProvider);
  }
}
