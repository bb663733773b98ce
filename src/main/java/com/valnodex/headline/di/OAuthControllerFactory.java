/*
 * Supplies an OAuthController through AppModule.provideOAuthController, using an ApiClient,
 * CacheStore, CountdownHandler and ApiService. It takes the same four dependency types as
 * AvatarContractFactory, in the same order. Providers are held until get(), which resolves them
 * and rejects a null result.
 */
package com.valnodex.headline.di;

import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.event.ApiService;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.ui.contract.OAuthController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OAuthControllerFactory implements Factory<OAuthController> {
  private final AppModule module;
  private final Provider<ApiClient> dataProvider;
  private final Provider<CacheStore> pageProvider;
  private final Provider<CountdownHandler> cacheProvider;
  private final Provider<ApiService> actionProvider;

  /**
   * The providers are stored as passed, without checks.
   */
  public OAuthControllerFactory(AppModule module, Provider<ApiClient> dataProvider, Provider<CacheStore> pageProvider, Provider<CountdownHandler> cacheProvider, Provider<ApiService> actionProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.pageProvider = pageProvider;
    this.cacheProvider = cacheProvider;
    this.actionProvider = actionProvider;
  }

  @Override
  public OAuthController get() {
    // Each call resolves the four providers in parameter order and calls the module again, so two
    // calls make eight provider calls. A null result raises NullPointerException.
    return Preconditions.checkNotNull(module.provideOAuthController(dataProvider.get(), pageProvider.get(), cacheProvider.get(), actionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OAuthController> create(AppModule module, Provider<ApiClient> dataProvider, Provider<CacheStore> pageProvider, Provider<CountdownHandler> cacheProvider, Provider<ApiService> actionProvider) {
    return new OAuthControllerFactory(module, dataProvider, pageProvider, cacheProvider, actionProvider);
  }
}
