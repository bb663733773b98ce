/*
 * Supplies a HomeContract by passing an ApiClient, a CountdownHandler and an HLDatabase to
 * AppModule.provideHomeContract. The providers are stored at construction, and each get() resolves
 * all three in that order before calling the module. create is a static wrapper for the
 * constructor.
 */
package com.valnodex.headline.di;

import com.valnodex.headline.data.dao.HLDatabase;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.ui.contract.HomeContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a HomeContract. It takes the same dependencies as DatabaseHttpContractFactory
 * except the HttpClient.
 */
public final class DatabaseContractFactory implements Factory<HomeContract> {
  private final AppModule module;
  private final Provider<ApiClient> dataProvider;
  private final Provider<CountdownHandler> cacheProvider;
  /**
   * Only a Provider of HLDatabase is held, so the database is obtained from that provider on each
   * get(), never at construction.
   */
  private final Provider<HLDatabase> databaseProvider;

  public DatabaseContractFactory(AppModule module, Provider<ApiClient> dataProvider, Provider<CountdownHandler> cacheProvider, Provider<HLDatabase> databaseProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.cacheProvider = cacheProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public HomeContract get() {
    // A null result from the module throws NullPointerException with the message. Three get()
    // calls make nine provider calls.
    return Preconditions.checkNotNull(module.provideHomeContract(dataProvider.get(), cacheProvider.get(), databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeContract> create(AppModule module, Provider<ApiClient> dataProvider, Provider<CountdownHandler> cacheProvider, Provider<HLDatabase> databaseProvider) {
    return new DatabaseContractFactory(module, dataProvider, cacheProvider, databaseProvider);
  }
}
