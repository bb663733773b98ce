/*
 * Supplies the HongBaoListPresenter nested in HongBaoListContract.
 * AppModule.provideHongBaoListPresenter builds it from an ApiClient and a CountdownHandler taken
 * from two providers.
 */
package com.valnodex.headline.di;

import com.ralreza.jtt.hongbaolist.HongBaoListContract.HongBaoListPresenter;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.network.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HongBaoListPresenterFactory implements Factory<HongBaoListPresenter> {
  private final AppModule module;

  private final Provider<ApiClient> apiProvider;

  private final Provider<CountdownHandler> repositoryProvider;

  public HongBaoListPresenterFactory(AppModule module, Provider<ApiClient> apiProvider,
      Provider<CountdownHandler> repositoryProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HongBaoListPresenter get() {
    // The ApiClient provider runs first and the CountdownHandler provider second, and then the
    // module runs. This class keeps no result, so each call repeats all three steps. A null
    // presenter throws NullPointerException.
    return Preconditions.checkNotNull(module.provideHongBaoListPresenter(apiProvider.get(), repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the constructor, and returns the Factory interface type.
   */
  public static Factory<HongBaoListPresenter> create(AppModule module,
      Provider<ApiClient> apiProvider, Provider<CountdownHandler> repositoryProvider) {
    return new HongBaoListPresenterFactory(module, apiProvider, repositoryProvider);
  }
}
