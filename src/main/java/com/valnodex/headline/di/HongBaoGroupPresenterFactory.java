/*
 * Supplies the HongBaoGroupPresenter nested in HongBaoGroupContract.
 * AppModule.provideHongBaoGroupPresenter builds it from an ApiClient and a CountdownHandler drawn
 * from the stored providers.
 */
package com.valnodex.headline.di;

import com.ralreza.jtt.hongbaogroups.HongBaoGroupContract.HongBaoGroupPresenter;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.network.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HongBaoGroupPresenterFactory implements Factory<HongBaoGroupPresenter> {
  private final AppModule module;

  private final Provider<ApiClient> apiProvider;

  private final Provider<CountdownHandler> repositoryProvider;

  public HongBaoGroupPresenterFactory(AppModule module, Provider<ApiClient> apiProvider,
      Provider<CountdownHandler> repositoryProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HongBaoGroupPresenter get() {
    // Each call queries both providers again before the module runs, so nothing is shared unless
    // they share it. A null presenter throws NullPointerException.
    return Preconditions.checkNotNull(module.provideHongBaoGroupPresenter(apiProvider.get(), repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that only wraps the constructor, so callers can hold the result as a
   * Factory.
   */
  public static Factory<HongBaoGroupPresenter> create(AppModule module,
      Provider<ApiClient> apiProvider, Provider<CountdownHandler> repositoryProvider) {
    return new HongBaoGroupPresenterFactory(module, apiProvider, repositoryProvider);
  }
}
