/*
 * Dagger Android module that adds SplashActivity's injector factory to the activity injector map
 * under an ActivityKey, using the builder of a PerActivity subcomponent that extends
 * AndroidInjector<SplashActivity>.
 */
package com.valnodex.headline.di;

import android.app.Activity;

import com.valnodex.headline.ui.activity.SplashActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SplashActivityModule.SplashActivitySubcomponent.class)
public abstract class SplashActivityModule {

    private SplashActivityModule() {}

    /**
     * Each SplashActivity injection goes through this map entry, which builds a new subcomponent
     * from the bound builder.
     */
    @Binds
    @IntoMap
    @ActivityKey(SplashActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindSplashActivityInjectorFactory(SplashActivitySubcomponent.Builder builder);

    @PerActivity
    @Subcomponent
    public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SplashActivity> {}
    }

}
