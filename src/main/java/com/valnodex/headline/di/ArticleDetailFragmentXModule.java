/*
 * Lets ArticleDetailFragmentX receive injection: the fragment's class keys a map entry holding the
 * builder of a child subcomponent. Listing that subcomponent on the module is what makes its
 * Builder bindable here.
 */
package com.valnodex.headline.di;

import android.support.v4.app.Fragment;

import com.valnodex.headline.ui.hybrid.ArticleDetailFragmentX;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ArticleDetailFragmentXModule.ArticleDetailFragmentXSubcomponent.class)
public abstract class ArticleDetailFragmentXModule {
  @Subcomponent
  @PerActivity
  public interface ArticleDetailFragmentXSubcomponent extends AndroidInjector<ArticleDetailFragmentX> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ArticleDetailFragmentX> {}
  }

  /**
   * Private and never called, since a module holding only abstract bindings is never instantiated.
   */
  private ArticleDetailFragmentXModule() {}

  @Binds
  @IntoMap
  @FragmentKey(ArticleDetailFragmentX.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(ArticleDetailFragmentXSubcomponent.Builder builder);
}
