/*
 * Adds HongBaoGroupFragment to the support-fragment injector map. Its class keys the entry, and
 * the value builds a child subcomponent that seeds the fragment and injects its fields.
 */
package com.valnodex.headline.di;

import android.support.v4.app.Fragment;

import com.ralreza.jtt.hongbaogroups.HongBaoGroupFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = HongBaoGroupFragmentModule.HongBaoGroupFragmentSubcomponent.class)
public abstract class HongBaoGroupFragmentModule {
  /**
   * Being scoped PerActivity, this subcomponent may hold bindings of that scope, each created once
   * per fragment instance.
   */
  @Subcomponent
  @PerActivity
  public interface HongBaoGroupFragmentSubcomponent extends AndroidInjector<HongBaoGroupFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HongBaoGroupFragment> {}
  }

  private HongBaoGroupFragmentModule() {}

  @Binds
  @IntoMap
  @FragmentKey(HongBaoGroupFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(HongBaoGroupFragmentSubcomponent.Builder builder);
}
