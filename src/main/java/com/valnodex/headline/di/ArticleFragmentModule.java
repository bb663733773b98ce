/*
 * Wires ArticleFragment into dependency injection by binding its subcomponent builder into the
 * support-fragment injector map under ArticleFragment's class key.
 */
package com.valnodex.headline.di;

import android.support.v4.app.Fragment;

import com.valnodex.headline.ui.fragment.ArticleFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ArticleFragmentModule.ArticleFragmentSubcomponent.class)
public abstract class ArticleFragmentModule {
  @Subcomponent
  @PerActivity
  public interface ArticleFragmentSubcomponent extends AndroidInjector<ArticleFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ArticleFragment> {}
  }

  private ArticleFragmentModule() {}

  /**
   * Works as a bind rather than a provide because the builder already implements
   * AndroidInjector.Factory. Each request gets a new builder, so every injection gets its own
   * subcomponent.
   */
  @Binds
  @IntoMap
  @FragmentKey(ArticleFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(ArticleFragmentSubcomponent.Builder builder);
}
