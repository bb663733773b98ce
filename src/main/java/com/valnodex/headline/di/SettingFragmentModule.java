/*
 * Dagger Android module that registers SettingFragment's injector factory in the fragment injector
 * map under its class, backed by a PerActivity-scoped subcomponent that extends
 * AndroidInjector<SettingFragment>.
 */
package com.valnodex.headline.di;

import android.support.v4.app.Fragment;

import com.valnodex.headline.ui.fragment.SettingFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SettingFragmentModule.SettingFragmentSubcomponent.class)
public abstract class SettingFragmentModule {

    private SettingFragmentModule() {}

    /**
     * At injection time the builder bound here creates a fresh subcomponent, which then injects
     * the SettingFragment instance it was built for.
     */
    @Binds
    @IntoMap
    @FragmentKey(SettingFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindSettingFragmentInjectorFactory(
            SettingFragmentSubcomponent.Builder builder);

    @PerActivity
    @Subcomponent
    public interface SettingFragmentSubcomponent extends AndroidInjector<SettingFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SettingFragment> {

        }
    }

}
