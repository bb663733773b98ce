/*
 * Adds FavoriteFragment to the support-fragment injector map, keyed by its class, with the builder
 * of a PerActivity-scoped subcomponent as the value.
 */
package com.valnodex.headline.di;

import android.support.v4.app.Fragment;

import com.valnodex.headline.ui.fragment.FavoriteFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FavoriteFragmentModule.FavoriteFragmentSubcomponent.class)
public abstract class FavoriteFragmentModule {
  @Subcomponent
  @PerActivity
  public interface FavoriteFragmentSubcomponent extends AndroidInjector<FavoriteFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FavoriteFragment> {}
  }

  private FavoriteFragmentModule() {}

  /**
   * Each map key may appear once in a component, so a second binding for FavoriteFragment there
   * would fail the build.
   */
  @Binds
  @IntoMap
  @FragmentKey(FavoriteFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(FavoriteFragmentSubcomponent.Builder builder);
}
