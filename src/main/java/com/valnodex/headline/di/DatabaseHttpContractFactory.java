/*
 * Builds an ArticleOfflinePresenter from an ApiClient, CountdownHandler, HLDatabase and
 * HttpClient. The constructor only records the four providers. get() resolves them in that order,
 * calls the module and null-checks the result. create returns a new factory around the same
 * arguments.
 */
package com.valnodex.headline.di;

import com.valnodex.headline.data.dao.HLDatabase;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.ui.contract.ArticleOfflinePresenter;
import com.ralreza.library.cache.HttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ArticleOfflinePresenter through AppModule.provideArticleOfflinePresenter. This class holds
 * only providers, never a built instance.
 */
public final class DatabaseHttpContractFactory implements Factory<ArticleOfflinePresenter> {
  private final AppModule module;
  private final Provider<ApiClient> dataProvider;
  private final Provider<CountdownHandler> cacheProvider;
  private final Provider<HLDatabase> databaseProvider;
  /**
   * The HttpClient is the last argument to the module, so it is resolved after the database on
   * each call.
   */
  private final Provider<HttpClient> contextProvider;

  /**
   * No argument is checked here. A null provider fails only when get() reaches it, and any
   * providers resolved before it will already have run.
   */
  public DatabaseHttpContractFactory(AppModule module, Provider<ApiClient> dataProvider, Provider<CountdownHandler> cacheProvider, Provider<HLDatabase> databaseProvider, Provider<HttpClient> contextProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.cacheProvider = cacheProvider;
    this.databaseProvider = databaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ArticleOfflinePresenter get() {
    // The module is called once per get(), and its result is not cached. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideArticleOfflinePresenter(dataProvider.get(), cacheProvider.get(), databaseProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ArticleOfflinePresenter> create(AppModule module, Provider<ApiClient> dataProvider, Provider<CountdownHandler> cacheProvider, Provider<HLDatabase> databaseProvider, Provider<HttpClient> contextProvider) {
    return new DatabaseHttpContractFactory(module, dataProvider, cacheProvider, databaseProvider, contextProvider);
  }
}
