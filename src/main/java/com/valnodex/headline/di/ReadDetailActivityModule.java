/*
 * Dagger module that adds the ReadDetailActivitySubcomponent builder to the activity injector map
 * under ReadDetailActivity. Note that the key class comes from another package than the module.
 */
package com.valnodex.headline.di;

import android.app.Activity;

import com.ralreza.jtt.readdetail.ReadDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ReadDetailActivityModule.ReadDetailActivitySubcomponent.class)
public abstract class ReadDetailActivityModule {

    /**
     * Dagger reads only the abstract binding, so no instance of this module is ever created.
     */
    private ReadDetailActivityModule() {
    }

    @Binds
    @IntoMap
    @ActivityKey(ReadDetailActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(ReadDetailActivitySubcomponent.Builder builder);

    @SubcomponentScope
    @Subcomponent
    public interface ReadDetailActivitySubcomponent extends AndroidInjector<ReadDetailActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ReadDetailActivity> {
        }
    }
}
