/*
 * Binds a builder for BaseActivity's subcomponent into the activity injector map, keyed by
 * BaseActivity's class, so the injector can build a subcomponent per instance.
 */
package com.valnodex.headline.di;

import android.app.Activity;

import com.valnodex.headline.ui.base.BaseActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BaseActivityModule.BaseActivitySubcomponent.class)
public abstract class BaseActivityModule {
  @Subcomponent
  public interface BaseActivitySubcomponent extends AndroidInjector<BaseActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BaseActivity> {}
  }

  private BaseActivityModule() {}

  @Binds
  @IntoMap
  @ActivityKey(BaseActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(BaseActivitySubcomponent.Builder builder);
}
