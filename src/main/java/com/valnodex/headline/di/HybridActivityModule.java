/*
 * Binds the subcomponent builder for HybridActivity into the activity injector map under that
 * class, so each HybridActivity injection builds its own subcomponent.
 */
package com.valnodex.headline.di;

import android.app.Activity;

import com.valnodex.headline.ui.activity.HybridActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = HybridActivityModule.HybridActivitySubcomponent.class)
public abstract class HybridActivityModule {
  @Subcomponent
  @PerActivity
  public interface HybridActivitySubcomponent extends AndroidInjector<HybridActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HybridActivity> {}
  }

  private HybridActivityModule() {}

  @Binds
  @IntoMap
  @ActivityKey(HybridActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(HybridActivitySubcomponent.Builder builder);
}
