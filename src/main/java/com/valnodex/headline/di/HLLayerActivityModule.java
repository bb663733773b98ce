/*
 * Registers HLLayerActivity with the activity injector map. Injecting it looks up its class,
 * obtains this subcomponent's builder and builds one subcomponent for that instance.
 */
package com.valnodex.headline.di;

import android.app.Activity;

import com.valnodex.headline.ui.hybrid.HLLayerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = HLLayerActivityModule.HLLayerActivitySubcomponent.class)
public abstract class HLLayerActivityModule {
  @Subcomponent
  @PerActivity
  public interface HLLayerActivitySubcomponent extends AndroidInjector<HLLayerActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HLLayerActivity> {}
  }

  /**
   * Not meant to be called, because the module only declares abstract bindings and so no instance
   * is ever needed.
   */
  private HLLayerActivityModule() {}

  @Binds
  @IntoMap
  @ActivityKey(HLLayerActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(HLLayerActivitySubcomponent.Builder builder);
}
