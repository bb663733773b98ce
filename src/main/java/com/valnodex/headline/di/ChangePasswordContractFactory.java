/*
 * Supplies a ChangePasswordContract through AppModule.provideChangePasswordPresenter. The module
 * method's name differs from the contract type, so searches for the provider should use the method
 * name. Four providers (ApiClient, CountdownHandler, CacheStore, ApiService) are kept until get(),
 * which resolves them in that order and null-checks the result.
 */
package com.valnodex.headline.di;

import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.event.ApiService;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.ui.contract.ChangePasswordContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangePasswordContractFactory implements Factory<ChangePasswordContract> {
  private final AppModule module;
  private final Provider<ApiClient> dataProvider;
  private final Provider<CountdownHandler> cacheProvider;
  private final Provider<CacheStore> pageProvider;
  private final Provider<ApiService> actionProvider;

  /**
   * Providers are kept as given. Swapping two arguments of the same type is impossible here,
   * because every provider has a distinct type.
   */
  public ChangePasswordContractFactory(AppModule module, Provider<ApiClient> dataProvider, Provider<CountdownHandler> cacheProvider, Provider<CacheStore> pageProvider, Provider<ApiService> actionProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.cacheProvider = cacheProvider;
    this.pageProvider = pageProvider;
    this.actionProvider = actionProvider;
  }

  @Override
  public ChangePasswordContract get() {
    // Each call re-resolves the four providers and calls the module again. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideChangePasswordPresenter(dataProvider.get(), cacheProvider.get(), pageProvider.get(), actionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChangePasswordContract> create(AppModule module, Provider<ApiClient> dataProvider, Provider<CountdownHandler> cacheProvider, Provider<CacheStore> pageProvider, Provider<ApiService> actionProvider) {
    return new ChangePasswordContractFactory(module, dataProvider, cacheProvider, pageProvider, actionProvider);
  }
}
