/*
 * Supplies a CommentContract from an ApiClient and a CountdownHandler through
 * AppModule.provideCommentContract. Both providers are resolved only when get() runs, and a null
 * result is rejected.
 */
package com.valnodex.headline.di;

import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.ui.contract.CommentContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommentContractFactory implements Factory<CommentContract> {
  private final AppModule module;
  private final Provider<ApiClient> dataProvider;
  private final Provider<CountdownHandler> cacheProvider;

  public CommentContractFactory(AppModule module, Provider<ApiClient> dataProvider, Provider<CountdownHandler> cacheProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public CommentContract get() {
    // The ApiClient is fetched before the CountdownHandler, and every call repeats both fetches
    // and the module call. A null result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideCommentContract(dataProvider.get(), cacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommentContract> create(AppModule module, Provider<ApiClient> dataProvider, Provider<CountdownHandler> cacheProvider) {
    return new CommentContractFactory(module, dataProvider, cacheProvider);
  }
}
