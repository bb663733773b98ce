/*
 * Binds HistoryBrowserActivity's subcomponent builder into the activity injector map. An injection
 * call on that activity finds the builder by class and builds a subcomponent for it.
 */
package com.valnodex.headline.di;

import android.app.Activity;

import com.valnodex.headline.ui.activity.HistoryBrowserActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * The subcomponent is declared here, nested in the module, and attached to the parent component
 * that installs this module.
 */
@Module(subcomponents = HistoryBrowserActivityModule.HistoryBrowserActivitySubcomponent.class)
public abstract class HistoryBrowserActivityModule {
  @Subcomponent
  @PerActivity
  public interface HistoryBrowserActivitySubcomponent extends AndroidInjector<HistoryBrowserActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HistoryBrowserActivity> {}
  }

  private HistoryBrowserActivityModule() {}

  @Binds
  @IntoMap
  @ActivityKey(HistoryBrowserActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(HistoryBrowserActivitySubcomponent.Builder builder);
}
