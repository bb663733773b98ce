/*
 * Supplies a RegisterContract through AppModule.provideRegisterPresenter, using an ApiClient,
 * CountdownHandler, CacheStore and ApiService. The module method's name differs from the contract
 * type. The four providers are stored at construction, and get() resolves them in that order and
 * rejects null.
 */
package com.valnodex.headline.di;

import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.event.ApiService;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.ui.contract.RegisterContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterContractFactory implements Factory<RegisterContract> {
  private final AppModule module;
  private final Provider<ApiClient> dataProvider;
  private final Provider<CountdownHandler> cacheProvider;
  private final Provider<CacheStore> pageProvider;
  private final Provider<ApiService> actionProvider;

  /**
   * Providers are stored without checks.
   */
  public RegisterContractFactory(AppModule module, Provider<ApiClient> dataProvider, Provider<CountdownHandler> cacheProvider, Provider<CacheStore> pageProvider, Provider<ApiService> actionProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.cacheProvider = cacheProvider;
    this.pageProvider = pageProvider;
    this.actionProvider = actionProvider;
  }

  @Override
  public RegisterContract get() {
    // Each call repeats all four provider calls and the module call, so three calls make twelve
    // provider calls. A null result raises NullPointerException.
    return Preconditions.checkNotNull(module.provideRegisterPresenter(dataProvider.get(), cacheProvider.get(), pageProvider.get(), actionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterContract> create(AppModule module, Provider<ApiClient> dataProvider, Provider<CountdownHandler> cacheProvider, Provider<CacheStore> pageProvider, Provider<ApiService> actionProvider) {
    return new RegisterContractFactory(module, dataProvider, cacheProvider, pageProvider, actionProvider);
  }
}
