/*
 * Dagger Factory that hands out the CountdownHandler made by AppModule.provideRemoteSource(), with
 * no other inputs.
 */
package com.valnodex.headline.di;

import com.valnodex.headline.event.CountdownHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppRepositoryFactory implements Factory<CountdownHandler> {
  private final AppModule module;

  public AppRepositoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CountdownHandler get() {
    // No instance is kept, so each call runs the module method again. A null result throws
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(module.provideRemoteSource(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CountdownHandler> create(AppModule module) {
    return new AppRepositoryFactory(module);
  }
}
