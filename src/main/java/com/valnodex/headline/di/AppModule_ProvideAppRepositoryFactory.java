/*
 * Factory for the ActionManager binding. Each get call draws an ImageLoader and a CacheStore from
 * the providers and passes them to AppModule.provideAppRepository. A null result throws through
 * Preconditions.checkNotNull. The factory caches nothing itself, so any scoping must come from
 * whatever wraps it.
 */
package com.valnodex.headline.di;

import javax.inject.Provider;

import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.base.ActionManager;
import com.valnodex.headline.util.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAppRepositoryFactory implements Factory {
    private final AppModule module;
    private final Provider<ImageLoader> dataSourceProvider;
    private final Provider<CacheStore> cacheHelperProvider;

    public AppModule_ProvideAppRepositoryFactory(AppModule module, Provider<ImageLoader> dataSourceProvider, Provider<CacheStore> cacheHelperProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
        this.cacheHelperProvider = cacheHelperProvider;
    }

    @Override
    public Object get() {
        return provideAppRepository();
    }

    public ActionManager provideAppRepository() {
        return Preconditions.checkNotNull(
                module.provideAppRepository(dataSourceProvider.get(), cacheHelperProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * create returns a new factory on every call and fetches no dependency until get is called.
     */
    public static Factory<ActionManager> create(AppModule module, Provider<ImageLoader> dataSourceProvider, Provider<CacheStore> cacheHelperProvider) {
        return new AppModule_ProvideAppRepositoryFactory(module, dataSourceProvider, cacheHelperProvider);
    }
}
