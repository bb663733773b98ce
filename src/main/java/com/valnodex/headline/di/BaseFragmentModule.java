/*
 * Makes BaseFragment injectable through the support-fragment injector map. Its class is the key,
 * and a new child subcomponent, created per fragment instance, performs the field injection.
 */
package com.valnodex.headline.di;

import android.support.v4.app.Fragment;

import com.valnodex.headline.ui.base.BaseFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BaseFragmentModule.BaseFragmentSubcomponent.class)
public abstract class BaseFragmentModule {
  @Subcomponent
  @PerActivity
  public interface BaseFragmentSubcomponent extends AndroidInjector<BaseFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BaseFragment> {}
  }

  /**
   * Blocks instantiation, and nothing calls it because the module's only method is abstract.
   */
  private BaseFragmentModule() {}

  @Binds
  @IntoMap
  @FragmentKey(BaseFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(BaseFragmentSubcomponent.Builder builder);
}
