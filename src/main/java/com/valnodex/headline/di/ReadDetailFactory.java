/*
 * Holds an ApiClient provider and a CountdownHandler provider and resolves them only when get() is
 * called. Each call then passes both values to the module and null-checks the result. create
 * returns a new instance around the same module and providers.
 */
package com.valnodex.headline.di;

import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.network.ApiClient;
import com.ralreza.jtt.readdetail.ReadDetailContract.ReadDetailPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ReadDetailPresenter from an ApiClient and a CountdownHandler through
 * AppModule.provideReadDetailPresenter.
 */
public final class ReadDetailFactory implements Factory<ReadDetailPresenter> {
  private final AppModule module;
  private final Provider<ApiClient> dataProvider;
  private final Provider<CountdownHandler> cacheProvider;

  /**
   * Both providers are stored as given. Nothing is fetched or validated until get().
   */
  public ReadDetailFactory(AppModule module, Provider<ApiClient> dataProvider, Provider<CountdownHandler> cacheProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public ReadDetailPresenter get() {
    // The ApiClient is resolved first, then the CountdownHandler. Two calls make four provider
    // calls and two module calls. A null result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideReadDetailPresenter(dataProvider.get(), cacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReadDetailPresenter> create(AppModule module, Provider<ApiClient> dataProvider, Provider<CountdownHandler> cacheProvider) {
    return new ReadDetailFactory(module, dataProvider, cacheProvider);
  }
}
