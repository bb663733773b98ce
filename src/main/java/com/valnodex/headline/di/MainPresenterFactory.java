/*
 * Supplies a MainPresenter by passing an ApiClient, ApiService, CacheStore, CountdownHandler and
 * AppPreferences to AppModule.provideMainPresenter. It is the only factory here that needs both
 * AppPreferences and CountdownHandler. The providers wait until get(), which resolves them, calls
 * the module and rejects null. create wraps the constructor.
 */
package com.valnodex.headline.di;

import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.base.AppPreferences;
import com.valnodex.headline.event.ApiService;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.ui.contract.MainPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainPresenterFactory implements Factory<MainPresenter> {
  private final AppModule module;
  private final Provider<ApiClient> dataProvider;
  private final Provider<ApiService> actionProvider;
  private final Provider<CacheStore> pageProvider;
  private final Provider<CountdownHandler> cacheProvider;
  private final Provider<AppPreferences> settingsProvider;

  /**
   * The parameter order here must match the field list and the create signature, because get()
   * passes the fields on in that same order.
   */
  public MainPresenterFactory(AppModule module, Provider<ApiClient> dataProvider, Provider<ApiService> actionProvider, Provider<CacheStore> pageProvider, Provider<CountdownHandler> cacheProvider, Provider<AppPreferences> settingsProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.actionProvider = actionProvider;
    this.pageProvider = pageProvider;
    this.cacheProvider = cacheProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public MainPresenter get() {
    // Resolution is left to right: ApiClient, ApiService, CacheStore, CountdownHandler,
    // AppPreferences. Each get() repeats all five calls and the module call. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideMainPresenter(dataProvider.get(), actionProvider.get(), pageProvider.get(), cacheProvider.get(), settingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainPresenter> create(AppModule module, Provider<ApiClient> dataProvider, Provider<ApiService> actionProvider, Provider<CacheStore> pageProvider, Provider<CountdownHandler> cacheProvider, Provider<AppPreferences> settingsProvider) {
    return new MainPresenterFactory(module, dataProvider, actionProvider, pageProvider, cacheProvider, settingsProvider);
  }
}
