/*
 * Dagger module that maps MainActivity to the builder of its own subcomponent in the activity
 * injector map. dagger-android looks up this entry to inject a MainActivity.
 */
package com.valnodex.headline.di;

import android.app.Activity;

import com.valnodex.headline.ui.activity.MainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainActivityModule.MainActivitySubcomponent.class)
public abstract class MainActivityModule {

    private MainActivityModule() {
    }

    /**
     * The builder can be bound as the factory with no provider method, because
     * AndroidInjector.Builder implements AndroidInjector.Factory.
     */
    @Binds
    @IntoMap
    @ActivityKey(MainActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(MainActivitySubcomponent.Builder builder);

    @SubcomponentScope
    @Subcomponent
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MainActivity> {
        }
    }
}
