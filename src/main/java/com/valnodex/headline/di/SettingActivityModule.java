/*
 * Dagger module that adds the SettingActivitySubcomponent builder to the activity injector map
 * under the SettingActivity key. Each SettingActivity is injected through that subcomponent.
 */
package com.valnodex.headline.di;

import android.app.Activity;

import com.valnodex.headline.ui.activity.SettingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SettingActivityModule.SettingActivitySubcomponent.class)
public abstract class SettingActivityModule {

    private SettingActivityModule() {
    }

    /**
     * The builder doubles as the factory, since AndroidInjector.Builder implements
     * AndroidInjector.Factory.
     */
    @Binds
    @IntoMap
    @ActivityKey(SettingActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(SettingActivitySubcomponent.Builder builder);

    @SubcomponentScope
    @Subcomponent
    public interface SettingActivitySubcomponent extends AndroidInjector<SettingActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SettingActivity> {
        }
    }
}
