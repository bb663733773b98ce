/*
 * Hands out the ApiService created by AppModule.provideAppState(), which takes no arguments.
 */
package com.valnodex.headline.di;

import com.valnodex.headline.event.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferenceStoreFactory implements Factory<ApiService> {
  private final AppModule module;

  public PreferenceStoreFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ApiService get() {
    // No caching here, so each call runs provideAppState() again. A null return throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideAppState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiService> create(AppModule module) {
    return new PreferenceStoreFactory(module);
  }
}
