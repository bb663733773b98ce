/*
 * Factory for the ArticleDetailContract binding: get takes one ApiClient and one CountdownHandler
 * from its providers and passes them to AppModule.provideLoader, which returns a new
 * ArticleDetailContractImpl. A null result throws.
 */
package com.valnodex.headline.di;

import javax.inject.Provider;

import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.ui.contract.ArticleDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideLoaderFactory implements Factory {
    private final AppModule module;
    /**
     * Supplies the ApiClient, the module method's first argument.
     */
    private final Provider<ApiClient> dataSourceProvider;
    private final Provider<CountdownHandler> configProvider;

    public AppModule_ProvideLoaderFactory(AppModule module, Provider<ApiClient> dataSourceProvider, Provider<CountdownHandler> configProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
        this.configProvider = configProvider;
    }

    @Override
    public Object get() {
        return provideLoader();
    }

    public ArticleDetailContract provideLoader() {
        return Preconditions.checkNotNull(
                module.provideLoader(dataSourceProvider.get(), configProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * create only stores the module and the providers; no dependency is fetched until get is
     * called.
     */
    public static Factory<ArticleDetailContract> create(AppModule module, Provider<ApiClient> dataSourceProvider, Provider<CountdownHandler> configProvider) {
        return new AppModule_ProvideLoaderFactory(module, dataSourceProvider, configProvider);
    }
}
