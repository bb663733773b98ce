/*
 * Adds ArticleFragment2 to the fragment injector map. At injection the map is looked up by the
 * fragment's class, and the stored builder creates a subcomponent seeded with that fragment.
 */
package com.valnodex.headline.di;

import android.support.v4.app.Fragment;

import com.valnodex.headline.ui.fragment.ArticleFragment2;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ArticleFragment2Module.ArticleFragment2Subcomponent.class)
public abstract class ArticleFragment2Module {
  @Subcomponent
  @PerActivity
  public interface ArticleFragment2Subcomponent extends AndroidInjector<ArticleFragment2> {
    /**
     * Calling create(instance) on this builder seeds the instance and builds in one call, so the
     * fragment itself is available as a binding inside.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ArticleFragment2> {}
  }

  private ArticleFragment2Module() {}

  @Binds
  @IntoMap
  @FragmentKey(ArticleFragment2.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(ArticleFragment2Subcomponent.Builder builder);
}
