/*
 * Supplies the HttpClient that AppModule.provideDiskCache() returns, with no other dependencies.
 */
package com.valnodex.headline.di;

import com.ralreza.library.cache.HttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HttpClientFactory implements Factory<HttpClient> {
  private final AppModule module;

  public HttpClientFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public HttpClient get() {
    // The module method runs on every get() because this class keeps nothing. A null client throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideDiskCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpClient> create(AppModule module) {
    return new HttpClientFactory(module);
  }
}
