/*
 * Supplies a ResetPasswordContract from an ApiClient and a CountdownHandler through
 * AppModule.provideResetPasswordPresenter. Both providers are resolved only within get(), and a
 * null result is refused.
 */
package com.valnodex.headline.di;

import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.ui.contract.ResetPasswordContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResetPasswordContractFactory implements Factory<ResetPasswordContract> {
  private final AppModule module;
  private final Provider<ApiClient> dataProvider;
  private final Provider<CountdownHandler> cacheProvider;

  public ResetPasswordContractFactory(AppModule module, Provider<ApiClient> dataProvider, Provider<CountdownHandler> cacheProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public ResetPasswordContract get() {
    // The ApiClient is resolved before the CountdownHandler. Every call rebuilds through the
    // module, and a null result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideResetPasswordPresenter(dataProvider.get(), cacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResetPasswordContract> create(AppModule module, Provider<ApiClient> dataProvider, Provider<CountdownHandler> cacheProvider) {
    return new ResetPasswordContractFactory(module, dataProvider, cacheProvider);
  }
}
