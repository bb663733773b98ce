/*
 * Registers ArticleSearchActivity with the activity injector map, keyed by its class, so that
 * injecting it builds a dedicated subcomponent seeded with that activity.
 */
package com.valnodex.headline.di;

import android.app.Activity;

import com.valnodex.headline.ui.activity.ArticleSearchActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ArticleSearchActivityModule.ArticleSearchActivitySubcomponent.class)
public abstract class ArticleSearchActivityModule {
  @Subcomponent
  @PerActivity
  public interface ArticleSearchActivitySubcomponent extends AndroidInjector<ArticleSearchActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ArticleSearchActivity> {}
  }

  private ArticleSearchActivityModule() {}

  @Binds
  @IntoMap
  @ActivityKey(ArticleSearchActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(ArticleSearchActivitySubcomponent.Builder builder);
}
