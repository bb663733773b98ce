/*
 * Dagger Android module that maps WalletActivity's class in the activity injector map to the
 * builder of a PerActivity-scoped AndroidInjector subcomponent for it.
 */
package com.valnodex.headline.di;

import android.app.Activity;

import com.valnodex.headline.ui.activity.WalletActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = WalletActivityModule.WalletActivitySubcomponent.class)
public abstract class WalletActivityModule {
    private WalletActivityModule() {}

    /**
     * The private constructor blocks instantiation; Dagger only reads this abstract binding, which
     * yields a new subcomponent each time a WalletActivity is injected.
     */
    @Binds
    @IntoMap
    @ActivityKey(WalletActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindWalletActivityInjectorFactory(
            WalletActivitySubcomponent.Builder builder);

    @PerActivity
    @Subcomponent
    public interface WalletActivitySubcomponent extends AndroidInjector<WalletActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<WalletActivity> {

        }
    }

}
