/*
 * Supplies an AwardRequestHandler built by AppModule.provideAwardRequestHandler from an ApiClient
 * and an HttpClient. get() resolves both providers on each call and null-checks the result. The
 * static helper at the end takes values that are already built rather than providers.
 */
package com.valnodex.headline.di;

import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.network.request.AwardRequestHandler;
import com.ralreza.library.cache.HttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AwardRequestHandlerFactory implements Factory<AwardRequestHandler> {
  private final AppModule module;
  private final Provider<ApiClient> dataProvider;
  private final Provider<HttpClient> contextProvider;

  public AwardRequestHandlerFactory(AppModule module, Provider<ApiClient> dataProvider, Provider<HttpClient> contextProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AwardRequestHandler get() {
    // The ApiClient is resolved before the HttpClient, matching the module's parameter order. A
    // null result throws NullPointerException with the message.
    return Preconditions.checkNotNull(module.provideAwardRequestHandler(dataProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AwardRequestHandler> create(AppModule module, Provider<ApiClient> dataProvider, Provider<HttpClient> contextProvider) {
    return new AwardRequestHandlerFactory(module, dataProvider, contextProvider);
  }

  // Calls the module directly, without the null check.
  public static AwardRequestHandler providesAwardRequestHandlerFrom(AppModule instance, ApiClient data, HttpClient context) {
    // No Provider is involved here, so the caller must already hold both dependencies, and a null
    // from the module is returned unchanged.
    return instance.provideAwardRequestHandler(data, context);
  }
}
