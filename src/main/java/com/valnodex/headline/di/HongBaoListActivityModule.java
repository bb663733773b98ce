/*
 * Makes HongBaoListActivity injectable. The activity injector map gets an entry keyed by its class
 * whose value is the builder of a subcomponent created once per activity instance.
 */
package com.valnodex.headline.di;

import android.app.Activity;

import com.ralreza.jtt.hongbaolist.HongBaoListActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = HongBaoListActivityModule.HongBaoListActivitySubcomponent.class)
public abstract class HongBaoListActivityModule {
  @Subcomponent
  @PerActivity
  public interface HongBaoListActivitySubcomponent extends AndroidInjector<HongBaoListActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HongBaoListActivity> {}
  }

  /**
   * Prevents instances, since apart from the nested subcomponent the module's sole member is an
   * abstract binding.
   */
  private HongBaoListActivityModule() {}

  @Binds
  @IntoMap
  @ActivityKey(HongBaoListActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(HongBaoListActivitySubcomponent.Builder builder);
}
