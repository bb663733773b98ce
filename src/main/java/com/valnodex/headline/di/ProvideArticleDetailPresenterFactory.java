/*
 * Supplies ArticleDetailPresenter by calling AppModule's provideMoneyRecordPresenter with an
 * ApiClient and a CountdownHandler pulled from their providers. The factory caches nothing: each
 * get() fetches both dependencies and calls the module method again.
 */
package com.valnodex.headline.di;

import javax.inject.Provider;

import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.ui.contract.ArticleDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideArticleDetailPresenterFactory implements Factory<ArticleDetailPresenter> {
  private final AppModule module;

  private final Provider<ApiClient> dataProvider;

  private final Provider<CountdownHandler> configProvider;

  public ProvideArticleDetailPresenterFactory(
      AppModule module, 
      Provider<ApiClient> dataProvider, 
      Provider<CountdownHandler> configProvider) {  
    this.module = module;
    this.dataProvider = dataProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ArticleDetailPresenter get() {  
    // Arguments are fetched in order, ApiClient then CountdownHandler. A null result throws
    // NullPointerException with the message below rather than handing null to the caller.
    return Preconditions.checkNotNull(module.provideMoneyRecordPresenter(dataProvider.get(), configProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor. It stores the providers without calling them, so no
   * dependency is resolved until get().
   */
  public static Factory<ArticleDetailPresenter> create(
      AppModule module, 
      Provider<ApiClient> dataProvider, 
      Provider<CountdownHandler> configProvider) {  
    return new ProvideArticleDetailPresenterFactory(module, dataProvider, configProvider);
  }
}
