/*
 * Adds an entry for BindPhoneFragment to the support-fragment injector map. Its value is the
 * builder of a child subcomponent that seeds the fragment and injects its fields.
 */
package com.valnodex.headline.di;

import android.support.v4.app.Fragment;

import com.valnodex.headline.ui.fragment.BindPhoneFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BindPhoneFragmentModule.BindPhoneFragmentSubcomponent.class)
public abstract class BindPhoneFragmentModule {
  /**
   * Because a subcomponent is built per fragment, PerActivity-scoped objects here live as long as
   * one fragment's subcomponent.
   */
  @Subcomponent
  @PerActivity
  public interface BindPhoneFragmentSubcomponent extends AndroidInjector<BindPhoneFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BindPhoneFragment> {}
  }

  private BindPhoneFragmentModule() {}

  @Binds
  @IntoMap
  @FragmentKey(BindPhoneFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(BindPhoneFragmentSubcomponent.Builder builder);
}
