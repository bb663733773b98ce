/*
 * Supplies an AvatarContract by passing an ApiClient, CacheStore, CountdownHandler and ApiService,
 * each taken from a Provider, to AppModule.provideAvatarContract. Providers are stored at
 * construction and resolved only inside get(), and get() refuses a null result. create wraps the
 * constructor.
 */
package com.valnodex.headline.di;

import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.event.ApiService;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.ui.contract.AvatarContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AvatarContractFactory implements Factory<AvatarContract> {
  private final AppModule module;
  private final Provider<ApiClient> dataProvider;
  private final Provider<CacheStore> pageProvider;
  private final Provider<CountdownHandler> cacheProvider;
  private final Provider<ApiService> actionProvider;

  /**
   * The providers are stored without checks, so a null provider shows up only later, as a
   * NullPointerException when get() calls it.
   */
  public AvatarContractFactory(AppModule module, Provider<ApiClient> dataProvider, Provider<CacheStore> pageProvider, Provider<CountdownHandler> cacheProvider, Provider<ApiService> actionProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.pageProvider = pageProvider;
    this.cacheProvider = cacheProvider;
    this.actionProvider = actionProvider;
  }

  @Override
  public AvatarContract get() {
    // Each call resolves all four providers again and calls the module again, so no instance is
    // reused by this class. A null module result raises NullPointerException.
    return Preconditions.checkNotNull(module.provideAvatarContract(dataProvider.get(), pageProvider.get(), cacheProvider.get(), actionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AvatarContract> create(AppModule module, Provider<ApiClient> dataProvider, Provider<CacheStore> pageProvider, Provider<CountdownHandler> cacheProvider, Provider<ApiService> actionProvider) {
    return new AvatarContractFactory(module, dataProvider, pageProvider, cacheProvider, actionProvider);
  }
}
