/*
 * Dagger Android module that adds WXPayEntryActivity's injector factory to the activity injector
 * map, keyed by that class, by binding the builder of a PerActivity subcomponent that extends
 * AndroidInjector<WXPayEntryActivity>.
 */
package com.valnodex.headline.di;

import android.app.Activity;

import com.elvetor.ycb.wxapi.WXPayEntryActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = WXPayEntryActivityModule.WXPayEntryActivitySubcomponent.class)
public abstract class WXPayEntryActivityModule {

    private WXPayEntryActivityModule() {}

    /**
     * Each activity injection looks up this entry by class and builds a new subcomponent from the
     * bound builder.
     */
    @Binds
    @IntoMap
    @ActivityKey(WXPayEntryActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindWXPayEntryActivityInjectorFactory(WXPayEntryActivitySubcomponent.Builder builder);

    @PerActivity
    @Subcomponent
    public interface WXPayEntryActivitySubcomponent extends AndroidInjector<WXPayEntryActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<WXPayEntryActivity> {

        }
    }

}
