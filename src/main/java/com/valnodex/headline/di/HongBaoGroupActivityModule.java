/*
 * Registers HongBaoGroupActivity, which comes from another package, with this package's activity
 * injector map. It is keyed by its class, so injecting it builds a dedicated subcomponent.
 */
package com.valnodex.headline.di;

import android.app.Activity;

import com.ralreza.jtt.hongbaogroups.HongBaoGroupActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = HongBaoGroupActivityModule.HongBaoGroupActivitySubcomponent.class)
public abstract class HongBaoGroupActivityModule {
  @Subcomponent
  @PerActivity
  public interface HongBaoGroupActivitySubcomponent extends AndroidInjector<HongBaoGroupActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HongBaoGroupActivity> {}
  }

  private HongBaoGroupActivityModule() {}

  /**
   * The key and the subcomponent's type argument name the same class, so the factory found by
   * lookup matches the instance it injects.
   */
  @Binds
  @IntoMap
  @ActivityKey(HongBaoGroupActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(HongBaoGroupActivitySubcomponent.Builder builder);
}
