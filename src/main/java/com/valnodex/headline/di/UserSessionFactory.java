/*
 * Supplies an ImageLoader from AppModule.provideDataSource, which takes the CountdownHandler read
 * from the one stored provider.
 */
package com.valnodex.headline.di;

import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.util.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserSessionFactory implements Factory<ImageLoader> {
  private final AppModule module;

  private final Provider<CountdownHandler> repositoryProvider;

  public UserSessionFactory(AppModule module,
      Provider<CountdownHandler> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ImageLoader get() {
    // The CountdownHandler is fetched again on each call before the module runs. A null
    // ImageLoader throws NullPointerException.
    return Preconditions.checkNotNull(module.provideDataSource(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImageLoader> create(AppModule module,
      Provider<CountdownHandler> repositoryProvider) {
    return new UserSessionFactory(module, repositoryProvider);
  }
}
