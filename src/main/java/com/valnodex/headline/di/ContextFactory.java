/*
 * Supplies an ApiClient, built by AppModule.provideMainRepository from AppPreferences, ApiService,
 * CacheStore and ActionManager, each taken from a Provider. Most other factories here take a
 * Provider of ApiClient. Whether they share one instance depends on how that provider is built,
 * because this get() calls the module anew each time. The result is null-checked.
 */
package com.valnodex.headline.di;

import com.valnodex.headline.base.ActionManager;
import com.valnodex.headline.base.AppPreferences;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.event.ApiService;
import com.valnodex.headline.network.ApiClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextFactory implements Factory<ApiClient> {
  private final AppModule module;
  private final Provider<AppPreferences> settingsProvider;
  private final Provider<ApiService> actionProvider;
  private final Provider<CacheStore> pageProvider;
  private final Provider<ActionManager> baseProvider;

  /**
   * Providers are stored unchecked, and resolution waits until get().
   */
  public ContextFactory(AppModule module, Provider<AppPreferences> settingsProvider, Provider<ApiService> actionProvider, Provider<CacheStore> pageProvider, Provider<ActionManager> baseProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.actionProvider = actionProvider;
    this.pageProvider = pageProvider;
    this.baseProvider = baseProvider;
  }

  @Override
  public ApiClient get() {
    // Order: AppPreferences, ApiService, CacheStore, ActionManager. Two calls therefore make eight
    // provider calls and two module calls. A null result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideMainRepository(settingsProvider.get(), actionProvider.get(), pageProvider.get(), baseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiClient> create(AppModule module, Provider<AppPreferences> settingsProvider, Provider<ApiService> actionProvider, Provider<CacheStore> pageProvider, Provider<ActionManager> baseProvider) {
    return new ContextFactory(module, settingsProvider, actionProvider, pageProvider, baseProvider);
  }
}
