/*
 * Makes FavoriteActivity injectable by mapping its class to the builder of a child subcomponent.
 * Each activity instance gets its own subcomponent, which seeds the instance and then injects it.
 */
package com.valnodex.headline.di;

import android.app.Activity;

import com.valnodex.headline.ui.activity.FavoriteActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FavoriteActivityModule.FavoriteActivitySubcomponent.class)
public abstract class FavoriteActivityModule {
  @Subcomponent
  @PerActivity
  public interface FavoriteActivitySubcomponent extends AndroidInjector<FavoriteActivity> {
    /**
     * Its create method calls seedInstance and then build, so the seeded activity is bound inside
     * the subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FavoriteActivity> {}
  }

  private FavoriteActivityModule() {}

  @Binds
  @IntoMap
  @ActivityKey(FavoriteActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(FavoriteActivitySubcomponent.Builder builder);
}
