/*
 * Dagger members injector that fills the two dependency fields of ArticleChannelsDialog;
 * injectMembers delegates to injectFields, which calls get() on each provider and writes the
 * results straight into the fields.
 */
package com.valnodex.headline.ui.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.valnodex.headline.event.ApiService;
import com.valnodex.headline.event.CountdownHandler;

public final class ArticleChannelsDialog_MembersInjector implements MembersInjector<ArticleChannelsDialog> {
    private final Provider<CountdownHandler> channelDataManagerProvider;
    private final Provider<ApiService> articleDataManagerProvider;

    public ArticleChannelsDialog_MembersInjector(Provider<CountdownHandler> channelDataManagerProvider, Provider<ApiService> articleDataManagerProvider) {
        this.channelDataManagerProvider = channelDataManagerProvider;
        this.articleDataManagerProvider = articleDataManagerProvider;
    }

    public static MembersInjector<ArticleChannelsDialog> create(Provider<CountdownHandler> channelDataManagerProvider, Provider<ApiService> articleDataManagerProvider) {
        return new ArticleChannelsDialog_MembersInjector(channelDataManagerProvider, articleDataManagerProvider);
    }

    @Override
    public void injectMembers(ArticleChannelsDialog instance) {
        injectFields(instance);
    }

    public void injectFields(ArticleChannelsDialog instance) {
        // Each injection asks the providers again; whether that yields a new or a shared object
        // depends on the provider.
        injectChannelDataManager(instance, this.channelDataManagerProvider.get());
        injectArticleDataManager(instance, this.articleDataManagerProvider.get());
    }

    /**
     * The fields are assigned directly, so on ArticleChannelsDialog they must be visible to this
     * package.
     */
    public static void injectChannelDataManager(ArticleChannelsDialog instance, CountdownHandler t) {
        instance.channelDataManager = t;
    }

    public static void injectArticleDataManager(ArticleChannelsDialog instance, ApiService t) {
        instance.articleDataManager = t;
    }
}
