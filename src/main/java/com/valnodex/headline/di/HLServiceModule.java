/*
 * Registers HLService in the service injector map, keyed by ServiceKey, so injecting the service
 * builds a subcomponent seeded with that service instance.
 */
package com.valnodex.headline.di;

import android.app.Service;

import com.valnodex.headline.service.HLService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ServiceKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = HLServiceModule.HLServiceSubcomponent.class)
public abstract class HLServiceModule {
  @Subcomponent
  @PerActivity
  public interface HLServiceSubcomponent extends AndroidInjector<HLService> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HLService> {}
  }

  private HLServiceModule() {}

  /**
   * Values in this map are factories for Service subclasses, a separate map from the activity and
   * fragment ones.
   */
  @Binds
  @IntoMap
  @ServiceKey(HLService.class)
  abstract AndroidInjector.Factory<? extends Service> bindInjectorFactory(HLServiceSubcomponent.Builder builder);
}
