/*
 * Dagger Android module that registers WalletFragment's injector factory in the fragment injector
 * map under its class, backed by a PerActivity subcomponent that extends
 * AndroidInjector<WalletFragment>.
 */
package com.valnodex.headline.di;

import android.support.v4.app.Fragment;

import com.valnodex.headline.ui.fragment.WalletFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = WalletFragmentModule.WalletFragmentSubcomponent.class)
public abstract class WalletFragmentModule {

    private WalletFragmentModule() {}

    /**
     * The fragment injection lookup finds this entry by the WalletFragment class and uses the
     * builder to create a fresh subcomponent per injection.
     */
    @Binds
    @IntoMap
    @FragmentKey(WalletFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindWalletFragmentInjectorFactory(
            WalletFragmentSubcomponent.Builder builder);

    @PerActivity
    @Subcomponent
    public interface WalletFragmentSubcomponent extends AndroidInjector<WalletFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<WalletFragment> {
        }
    }

}
