/*
 * Produces AppPreferences by passing the ConfigStore from its provider to
 * AppModule.provideAppConfig each time get() runs.
 */
package com.valnodex.headline.di;

import com.ralreza.library.storage.ConfigStore;
import com.valnodex.headline.base.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextHolderFactory implements Factory<AppPreferences> {
  private final AppModule module;

  private final Provider<ConfigStore> configProvider;

  public ContextHolderFactory(AppModule module, Provider<ConfigStore> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public AppPreferences get() {
    // The ConfigStore is fetched before the module call, so if that provider throws,
    // provideAppConfig never runs. A null AppPreferences result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideAppConfig(configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppPreferences> create(AppModule module, Provider<ConfigStore> configProvider) {
    return new ContextHolderFactory(module, configProvider);
  }
}
