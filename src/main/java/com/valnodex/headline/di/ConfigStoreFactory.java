/*
 * Supplies a ConfigStore from AppModule.provideSharedPreferencesStore, which needs no other
 * dependency.
 */
package com.valnodex.headline.di;

import com.ralreza.library.storage.ConfigStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigStoreFactory implements Factory<ConfigStore> {
  private final AppModule module;

  public ConfigStoreFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ConfigStore get() {
    // Each call invokes the module again, and a null result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideSharedPreferencesStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConfigStore> create(AppModule module) {
    return new ConfigStoreFactory(module);
  }
}
