/*
 * Builds a ChannelPresenter from AppModule.provideChannelPresenter, passing it an ApiClient and a
 * CountdownHandler pulled from the two stored providers on every get() call.
 */
package com.valnodex.headline.di;

import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.ui.contract.ChannelPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChannelPresenterFactory implements Factory<ChannelPresenter> {
  private final AppModule module;

  private final Provider<ApiClient> apiProvider;

  private final Provider<CountdownHandler> repositoryProvider;

  public ChannelPresenterFactory(AppModule module, Provider<ApiClient> apiProvider,
      Provider<CountdownHandler> repositoryProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChannelPresenter get() {
    // Each call asks both providers again and calls the module again. Whether callers share one
    // presenter therefore depends on those providers and the module, not on this class. A null
    // return throws NullPointerException.
    return Preconditions.checkNotNull(module.provideChannelPresenter(apiProvider.get(), repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChannelPresenter> create(AppModule module, Provider<ApiClient> apiProvider,
      Provider<CountdownHandler> repositoryProvider) {
    return new ChannelPresenterFactory(module, apiProvider, repositoryProvider);
  }
}
