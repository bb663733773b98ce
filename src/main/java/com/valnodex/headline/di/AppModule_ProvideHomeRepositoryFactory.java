/*
 * Factory for the ArticleReadContract binding. Each get call draws one value from each of four
 * providers, in the order ApiClient, CountdownHandler, CacheStore, ApiService. It hands them to
 * AppModule.provideHomeRepository, which builds a new ArticleReadPresenter, and rejects a null
 * result through Preconditions.checkNotNull.
 */
package com.valnodex.headline.di;

import javax.inject.Provider;

import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.event.ApiService;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.ui.contract.ArticleReadContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideHomeRepositoryFactory implements Factory {
    private final AppModule module;
    /**
     * Supplies the ApiClient, the first argument of the module method.
     */
    private final Provider<ApiClient> dataSourceProvider;
    private final Provider<CountdownHandler> configProvider;
    /**
     * Supplies the CacheStore passed as the third argument.
     */
    private final Provider<CacheStore> repositoryProvider;
    private final Provider<ApiService> stateProvider;

    public AppModule_ProvideHomeRepositoryFactory(AppModule module, Provider<ApiClient> dataSourceProvider, Provider<CountdownHandler> configProvider, Provider<CacheStore> repositoryProvider, Provider<ApiService> stateProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
        this.configProvider = configProvider;
        this.repositoryProvider = repositoryProvider;
        this.stateProvider = stateProvider;
    }

    @Override
    public Object get() {
        return provideHomeRepository();
    }

    public ArticleReadContract provideHomeRepository() {
        return Preconditions.checkNotNull(
                module.provideHomeRepository(dataSourceProvider.get(), configProvider.get(), repositoryProvider.get(), stateProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * create only stores the module and the four providers; nothing is fetched or built until get
     * is called.
     */
    public static Factory<ArticleReadContract> create(AppModule module, Provider<ApiClient> dataSourceProvider, Provider<CountdownHandler> configProvider, Provider<CacheStore> repositoryProvider, Provider<ApiService> stateProvider) {
        return new AppModule_ProvideHomeRepositoryFactory(module, dataSourceProvider, configProvider, repositoryProvider, stateProvider);
    }
}
