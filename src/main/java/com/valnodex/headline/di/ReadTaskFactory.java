/*
 * Holds two providers and, on each get(), resolves the ApiClient and then the CountdownHandler. It
 * passes both to the module and rejects a null result. create is a static wrapper for the
 * constructor.
 */
package com.valnodex.headline.di;

import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.network.ApiClient;
import com.ralreza.jtt.readtask.ReadTaskContract.ReadTaskPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ReadTaskPresenter through AppModule.provideReadTaskPresenter. It takes the same two dependencies as
 * ReadDetailFactory.
 */
public final class ReadTaskFactory implements Factory<ReadTaskPresenter> {
  private final AppModule module;
  private final Provider<ApiClient> dataProvider;
  private final Provider<CountdownHandler> cacheProvider;

  /**
   * The providers are kept unchecked, so a null provider surfaces only at get().
   */
  public ReadTaskFactory(AppModule module, Provider<ApiClient> dataProvider, Provider<CountdownHandler> cacheProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public ReadTaskPresenter get() {
    // No instance is kept, so every call goes through the module again. A null result throws
    // NullPointerException with the message.
    return Preconditions.checkNotNull(module.provideReadTaskPresenter(dataProvider.get(), cacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReadTaskPresenter> create(AppModule module, Provider<ApiClient> dataProvider, Provider<CountdownHandler> cacheProvider) {
    return new ReadTaskFactory(module, dataProvider, cacheProvider);
  }
}
