package com.valnodex.headline.di;

import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.ui.contract.BindPhonePresenter;
import com.valnodex.headline.event.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Unlike the other factories, the CacheStore provider comes before the CountdownHandler one. This
 * holds in the fields, the constructor, create() and the module call, so keep all of them in step
 * with the provideBindPhonePresenter signature.
 */
public final class SearchPresenterFactory implements Factory<BindPhonePresenter> {
  private final AppModule module;

  private final Provider<ApiClient> apiProvider;

  private final Provider<CacheStore> executorProvider;

  private final Provider<CountdownHandler> repositoryProvider;

  private final Provider<ApiService> preferenceProvider;

  public SearchPresenterFactory(AppModule module, Provider<ApiClient> apiProvider,
      Provider<CacheStore> executorProvider, Provider<CountdownHandler> repositoryProvider,
      Provider<ApiService> preferenceProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.executorProvider = executorProvider;
    this.repositoryProvider = repositoryProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public BindPhonePresenter get() {
    // The ApiService value goes last, and Java resolves provideBindPhonePresenter on these four
    // argument types. A null from the module throws NullPointerException.
    return Preconditions.checkNotNull(module.provideBindPhonePresenter(apiProvider.get(), executorProvider.get(), repositoryProvider.get(), preferenceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BindPhonePresenter> create(AppModule module, Provider<ApiClient> apiProvider,
      Provider<CacheStore> executorProvider, Provider<CountdownHandler> repositoryProvider,
      Provider<ApiService> preferenceProvider) {
    return new SearchPresenterFactory(module, apiProvider, executorProvider, repositoryProvider, preferenceProvider);
  }
}
