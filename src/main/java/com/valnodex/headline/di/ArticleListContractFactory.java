/*
 * Supplies an ArticleListContract to Dagger by passing five dependencies, each taken from its own
 * Provider, to AppModule.provideArticleListContract. The constructor only stores the module and
 * the providers, and nothing is resolved until get() is called. get() asks every provider for a
 * value, calls the module and rejects a null result. create is a static route to the same
 * constructor.
 */
package com.valnodex.headline.di;

import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.event.ApiService;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.ui.contract.ArticleListContract;
import com.ralreza.library.cache.HttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArticleListContractFactory implements Factory<ArticleListContract> {
  private final AppModule module;
  private final Provider<ApiClient> dataProvider;
  private final Provider<ApiService> actionProvider;
  private final Provider<CountdownHandler> cacheProvider;
  private final Provider<CacheStore> pageProvider;
  private final Provider<HttpClient> contextProvider;

  public ArticleListContractFactory(AppModule module, Provider<ApiClient> dataProvider, Provider<ApiService> actionProvider, Provider<CountdownHandler> cacheProvider, Provider<CacheStore> pageProvider, Provider<HttpClient> contextProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.actionProvider = actionProvider;
    this.cacheProvider = cacheProvider;
    this.pageProvider = pageProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ArticleListContract get() {
    // Arguments run left to right in the module method's parameter order: ApiClient, ApiService,
    // CountdownHandler, CacheStore, HttpClient. No built instance is kept, so two get() calls make
    // ten provider calls and two module calls. A null from the module throws NullPointerException
    // with the given message.
    return Preconditions.checkNotNull(module.provideArticleListContract(dataProvider.get(), actionProvider.get(), cacheProvider.get(), pageProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ArticleListContract> create(AppModule module, Provider<ApiClient> dataProvider, Provider<ApiService> actionProvider, Provider<CountdownHandler> cacheProvider, Provider<CacheStore> pageProvider, Provider<HttpClient> contextProvider) {
    return new ArticleListContractFactory(module, dataProvider, actionProvider, cacheProvider, pageProvider, contextProvider);
  }
}
