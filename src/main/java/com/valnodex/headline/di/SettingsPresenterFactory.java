/*
 * Supplies a CommentController built by AppModule.provideCommentController from an ApiClient and a
 * CountdownHandler, both fetched from stored providers at call time.
 */
package com.valnodex.headline.di;

import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.ui.contract.CommentController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsPresenterFactory implements Factory<CommentController> {
  private final AppModule module;

  private final Provider<ApiClient> apiProvider;

  private final Provider<CountdownHandler> repositoryProvider;

  public SettingsPresenterFactory(AppModule module, Provider<ApiClient> apiProvider,
      Provider<CountdownHandler> repositoryProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CommentController get() {
    // Both providers are asked again on every call, in argument order, and the module runs after
    // them. Nothing is kept between calls, and a null controller throws NullPointerException.
    return Preconditions.checkNotNull(module.provideCommentController(apiProvider.get(), repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that only forwards to the constructor.
   */
  public static Factory<CommentController> create(AppModule module, Provider<ApiClient> apiProvider,
      Provider<CountdownHandler> repositoryProvider) {
    return new SettingsPresenterFactory(module, apiProvider, repositoryProvider);
  }
}
