/*
 * Supplies a PushManager from AppModule.providePushManager, which needs no dependencies.
 */
package com.valnodex.headline.di;

import com.valnodex.headline.push.PushManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PushFactory implements Factory<PushManager> {
  private final AppModule module;

  public PushFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PushManager get() {
    // Each call invokes the module again. A null result throws NullPointerException.
    return Preconditions.checkNotNull(module.providePushManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PushManager> create(AppModule module) {
    return new PushFactory(module);
  }
}
