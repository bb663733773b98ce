/*
 * Registers HongBaoListFragment in the support-fragment injector map, so a fragment injection call
 * resolves its class to this builder and builds a subcomponent for that fragment.
 */
package com.valnodex.headline.di;

import android.support.v4.app.Fragment;

import com.ralreza.jtt.hongbaolist.HongBaoListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = HongBaoListFragmentModule.HongBaoListFragmentSubcomponent.class)
public abstract class HongBaoListFragmentModule {
  @Subcomponent
  @PerActivity
  public interface HongBaoListFragmentSubcomponent extends AndroidInjector<HongBaoListFragment> {
    /**
     * Extending AndroidInjector.Builder gives create(fragment), which seeds the instance before
     * building, so the fragment can be injected into objects made inside.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HongBaoListFragment> {}
  }

  private HongBaoListFragmentModule() {}

  @Binds
  @IntoMap
  @FragmentKey(HongBaoListFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(HongBaoListFragmentSubcomponent.Builder builder);
}
