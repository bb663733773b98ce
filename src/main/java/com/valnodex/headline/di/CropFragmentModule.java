/*
 * Registers CropFragment with the support-fragment injector map. At injection time its class
 * selects this builder, which creates a subcomponent for that one fragment.
 */
package com.valnodex.headline.di;

import android.support.v4.app.Fragment;

import com.valnodex.headline.ui.fragment.CropFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CropFragmentModule.CropFragmentSubcomponent.class)
public abstract class CropFragmentModule {
  @Subcomponent
  @PerActivity
  public interface CropFragmentSubcomponent extends AndroidInjector<CropFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CropFragment> {}
  }

  private CropFragmentModule() {}

  @Binds
  @IntoMap
  @FragmentKey(CropFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(CropFragmentSubcomponent.Builder builder);
}
