/*
 * Supplies a RedpackRequestHandler from a single ApiClient through
 * AppModule.provideRedpackRequestHandler. get() resolves the provider and null-checks the result.
 * The static helper at the end takes a built ApiClient instead.
 */
package com.valnodex.headline.di;

import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.network.request.RedpackRequestHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RedpackRequestHandlerFactory implements Factory<RedpackRequestHandler> {
  private final AppModule module;
  private final Provider<ApiClient> dataProvider;

  public RedpackRequestHandlerFactory(AppModule module, Provider<ApiClient> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public RedpackRequestHandler get() {
    // The provider and the module are called once per get(). A null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideRedpackRequestHandler(dataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RedpackRequestHandler> create(AppModule module, Provider<ApiClient> dataProvider) {
    return new RedpackRequestHandlerFactory(module, dataProvider);
  }

  // Calls the module directly, without the null check.
  public static RedpackRequestHandler providesRedpackRequestHandlerFrom(AppModule instance, ApiClient data) {
    // A null from the module is returned as is, and no Provider is consulted.
    return instance.provideRedpackRequestHandler(data);
  }
}
