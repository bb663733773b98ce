/*
 * Binds the subcomponent builder for ChangedPwdActivity into the activity injector map under that
 * class, so injecting the activity creates and uses a dedicated subcomponent.
 */
package com.valnodex.headline.di;

import android.app.Activity;

import com.valnodex.headline.ui.activity.ChangedPwdActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here attaches it as a child of whichever component installs this
 * module, which gives it access to that component's bindings.
 */
@Module(subcomponents = ChangedPwdActivityModule.ChangedPwdActivitySubcomponent.class)
public abstract class ChangedPwdActivityModule {
  @Subcomponent
  @PerActivity
  public interface ChangedPwdActivitySubcomponent extends AndroidInjector<ChangedPwdActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChangedPwdActivity> {}
  }

  private ChangedPwdActivityModule() {}

  @Binds
  @IntoMap
  @ActivityKey(ChangedPwdActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(ChangedPwdActivitySubcomponent.Builder builder);
}
