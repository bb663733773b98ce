/*
 * Supplies a ProfileContract through AppModule.provideProfilePresenter from an ApiClient,
 * CountdownHandler, CacheStore and ApiService. It uses the same dependency order as
 * ChangePasswordContractFactory and RegisterContractFactory. Resolution waits until get(), and the
 * result is null-checked.
 */
package com.valnodex.headline.di;

import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.event.ApiService;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.ui.contract.ProfileContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileContractFactory implements Factory<ProfileContract> {
  private final AppModule module;
  private final Provider<ApiClient> dataProvider;
  private final Provider<CountdownHandler> cacheProvider;
  private final Provider<CacheStore> pageProvider;
  private final Provider<ApiService> actionProvider;

  /**
   * Providers are stored unchecked. A null one fails only at get().
   */
  public ProfileContractFactory(AppModule module, Provider<ApiClient> dataProvider, Provider<CountdownHandler> cacheProvider, Provider<CacheStore> pageProvider, Provider<ApiService> actionProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.cacheProvider = cacheProvider;
    this.pageProvider = pageProvider;
    this.actionProvider = actionProvider;
  }

  @Override
  public ProfileContract get() {
    // The order is ApiClient, CountdownHandler, CacheStore, ApiService. Nothing is cached, so each
    // call builds through the module again. A null result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideProfilePresenter(dataProvider.get(), cacheProvider.get(), pageProvider.get(), actionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileContract> create(AppModule module, Provider<ApiClient> dataProvider, Provider<CountdownHandler> cacheProvider, Provider<CacheStore> pageProvider, Provider<ApiService> actionProvider) {
    return new ProfileContractFactory(module, dataProvider, cacheProvider, pageProvider, actionProvider);
  }
}
