/*
 * Dagger module that registers MorningAwardActivitySubcomponent's builder in the activity injector
 * map under MorningAwardActivity. Injecting that activity through dagger-android goes through the
 * subcomponent this builder creates.
 */
package com.valnodex.headline.di;

import android.app.Activity;

import com.valnodex.headline.ui.activity.MorningAwardActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MorningAwardActivityModule.MorningAwardActivitySubcomponent.class)
public abstract class MorningAwardActivityModule {

    private MorningAwardActivityModule() {
    }

    @Binds
    @IntoMap
    @ActivityKey(MorningAwardActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(MorningAwardActivitySubcomponent.Builder builder);

    @SubcomponentScope
    @Subcomponent
    public interface MorningAwardActivitySubcomponent extends AndroidInjector<MorningAwardActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MorningAwardActivity> {
        }
    }
}
