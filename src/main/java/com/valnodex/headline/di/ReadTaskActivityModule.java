/*
 * Dagger module that registers the ReadTaskActivitySubcomponent builder in the activity injector
 * map under the ReadTaskActivity key. Injection of that activity goes through this subcomponent.
 */
package com.valnodex.headline.di;

import android.app.Activity;

import com.ralreza.jtt.readtask.ReadTaskActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ReadTaskActivityModule.ReadTaskActivitySubcomponent.class)
public abstract class ReadTaskActivityModule {

    private ReadTaskActivityModule() {
    }

    /**
     * The builder is bound as the factory because AndroidInjector.Builder implements
     * AndroidInjector.Factory.
     */
    @Binds
    @IntoMap
    @ActivityKey(ReadTaskActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(ReadTaskActivitySubcomponent.Builder builder);

    @SubcomponentScope
    @Subcomponent
    public interface ReadTaskActivitySubcomponent extends AndroidInjector<ReadTaskActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ReadTaskActivity> {
        }
    }
}
