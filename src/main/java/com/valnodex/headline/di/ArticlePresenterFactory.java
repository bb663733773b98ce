/*
 * Supplies a CategoryContract by asking three providers for an ApiClient, a CountdownHandler and a
 * CacheStore and passing them to AppModule.provideCategoryPresenter. The constructor and create()
 * only store references, and all the work happens in get().
 */
package com.valnodex.headline.di;

import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.ui.contract.CategoryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArticlePresenterFactory implements Factory<CategoryContract> {
  private final AppModule module;

  private final Provider<ApiClient> apiProvider;

  private final Provider<CountdownHandler> repositoryProvider;

  private final Provider<CacheStore> executorProvider;

  public ArticlePresenterFactory(AppModule module, Provider<ApiClient> apiProvider,
      Provider<CountdownHandler> repositoryProvider, Provider<CacheStore> executorProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public CategoryContract get() {
    // Java evaluates the arguments left to right, so the ApiClient provider is asked first. If any
    // provider throws, the later providers and the module are not called. Nothing is cached, and a
    // null presenter throws NullPointerException.
    return Preconditions.checkNotNull(module.provideCategoryPresenter(apiProvider.get(), repositoryProvider.get(), executorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CategoryContract> create(AppModule module, Provider<ApiClient> apiProvider,
      Provider<CountdownHandler> repositoryProvider, Provider<CacheStore> executorProvider) {
    return new ArticlePresenterFactory(module, apiProvider, repositoryProvider, executorProvider);
  }
}
