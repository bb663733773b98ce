/*
 * Factory for the CacheStore binding. get pulls an HttpClient from its provider and passes it to
 * AppModule.provideCacheHelper, which wraps it in a new CacheStore, and a null result is rejected.
 * The field named cacheHelperProvider supplies the HttpClient disk cache, not a CacheStore.
 */
package com.valnodex.headline.di;

import javax.inject.Provider;

import com.ralreza.library.cache.HttpClient;
import com.valnodex.headline.base.CacheStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideCacheHelperFactory implements Factory {
    private final AppModule module;
    private final Provider<HttpClient> cacheHelperProvider;

    public AppModule_ProvideCacheHelperFactory(AppModule module, Provider<HttpClient> cacheHelperProvider) {
        this.module = module;
        this.cacheHelperProvider = cacheHelperProvider;
    }

    @Override
    public Object get() {
        return provideCacheHelper();
    }

    public CacheStore provideCacheHelper() {
        return Preconditions.checkNotNull(
                module.provideCacheHelper(cacheHelperProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CacheStore> create(AppModule module, Provider<HttpClient> cacheHelperProvider) {
        return new AppModule_ProvideCacheHelperFactory(module, cacheHelperProvider);
    }
}
