/*
 * Registers BindPhoneActivity for injection. The activity's class keys the entry, and the builder
 * behind it produces a PerActivity-scoped subcomponent that injects one activity instance.
 */
package com.valnodex.headline.di;

import android.app.Activity;

import com.valnodex.headline.ui.activity.BindPhoneActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BindPhoneActivityModule.BindPhoneActivitySubcomponent.class)
public abstract class BindPhoneActivityModule {
  @Subcomponent
  @PerActivity
  public interface BindPhoneActivitySubcomponent extends AndroidInjector<BindPhoneActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BindPhoneActivity> {}
  }

  private BindPhoneActivityModule() {}

  /**
   * The wildcard return type matches the map's value type, which lets builders for many activity
   * classes share one map.
   */
  @Binds
  @IntoMap
  @ActivityKey(BindPhoneActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(BindPhoneActivitySubcomponent.Builder builder);
}
