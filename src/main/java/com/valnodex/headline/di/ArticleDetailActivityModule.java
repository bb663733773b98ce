/*
 * Maps ArticleDetailActivity's class to the builder of its own subcomponent. A dispatching Android
 * injector can then find it by class, create one subcomponent per activity instance and inject
 * that activity's fields.
 */
package com.valnodex.headline.di;

import android.app.Activity;

import com.valnodex.headline.ui.activity.ArticleDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ArticleDetailActivityModule.ArticleDetailActivitySubcomponent.class)
public abstract class ArticleDetailActivityModule {
  @Subcomponent
  @PerActivity
  public interface ArticleDetailActivitySubcomponent extends AndroidInjector<ArticleDetailActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ArticleDetailActivity> {}
  }

  private ArticleDetailActivityModule() {}

  /**
   * The key must differ from every other entry in the same map, because two entries with one key
   * fail the build.
   */
  @Binds
  @IntoMap
  @ActivityKey(ArticleDetailActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(ArticleDetailActivitySubcomponent.Builder builder);
}
