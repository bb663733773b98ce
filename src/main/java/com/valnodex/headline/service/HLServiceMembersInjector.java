/*
 * A Dagger members injector that fills the four @Inject fields of HLService. create builds it from
 * one provider per field. Each injectMembers call takes one value from each provider, in the order
 * the fields are declared, and hands it to the matching static setter. The setters write
 * HLService's package-private fields directly, which is why the injector has to share that
 * package.
 */
package com.valnodex.headline.service;

import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.event.ApiService;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.network.ApiClient;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Members injector for HLService: its four fields, in their order.
 */
public final class HLServiceMembersInjector implements MembersInjector<HLService> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CountdownHandler> remoteSourceProvider;

  private final Provider<CacheStore> cacheStoreProvider;

  private final Provider<ApiClient> apiClientProvider;

  /**
   * Only keeps the providers; no value is taken from them until injectMembers runs.
   */
  public HLServiceMembersInjector(
      Provider<ApiService> apiServiceProvider,
      Provider<CountdownHandler> remoteSourceProvider,
      Provider<CacheStore> cacheStoreProvider,
      Provider<ApiClient> apiClientProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.cacheStoreProvider = cacheStoreProvider;
    this.apiClientProvider = apiClientProvider;
  }

  public static MembersInjector<HLService> create(
      Provider<ApiService> apiServiceProvider,
      Provider<CountdownHandler> remoteSourceProvider,
      Provider<CacheStore> cacheStoreProvider,
      Provider<ApiClient> apiClientProvider) {
    return new HLServiceMembersInjector(
        apiServiceProvider,
        remoteSourceProvider,
        cacheStoreProvider,
        apiClientProvider);
  }

  @Override
  public void injectMembers(HLService instance) {
    // One get() per provider for each call; whether that yields a new object depends on the
    // provider.
    injectApiService(instance, apiServiceProvider.get());
    injectRemoteSource(instance, remoteSourceProvider.get());
    injectCacheStore(instance, cacheStoreProvider.get());
    injectApiClient(instance, apiClientProvider.get());
  }

  /**
   * Static, so a field can be set on its own without building the whole injector.
   */
  public static void injectApiService(HLService instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectRemoteSource(HLService instance, CountdownHandler remoteSource) {
    instance.remoteSource = remoteSource;
  }

  public static void injectCacheStore(HLService instance, CacheStore cacheStore) {
    instance.cacheStore = cacheStore;
  }

  public static void injectApiClient(HLService instance, ApiClient apiClient) {
    instance.apiClient = apiClient;
  }
}
