/*
 * Supplies a TestContract.Presenter built by AppModule.provideTestPresenter from an ApiClient and
 * an ActionManager. Both providers are resolved on each get(), and the result is null-checked.
 */
package com.valnodex.headline.di;

import com.valnodex.headline.base.ActionManager;
import com.valnodex.headline.network.ApiClient;
import com.ralreza.jtt.test.TestContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TestPresenterFactory implements Factory<TestContract.Presenter> {
  private final AppModule module;
  private final Provider<ApiClient> dataProvider;
  private final Provider<ActionManager> baseProvider;

  public TestPresenterFactory(AppModule module, Provider<ApiClient> dataProvider, Provider<ActionManager> baseProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.baseProvider = baseProvider;
  }

  @Override
  public TestContract.Presenter get() {
    // The order is ApiClient, then ActionManager. The module is called on every get(), and a null
    // result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideTestPresenter(dataProvider.get(), baseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TestContract.Presenter> create(AppModule module, Provider<ApiClient> dataProvider, Provider<ActionManager> baseProvider) {
    return new TestPresenterFactory(module, dataProvider, baseProvider);
  }
}
