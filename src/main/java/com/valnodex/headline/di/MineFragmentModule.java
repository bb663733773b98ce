/*
 * Dagger Android module that puts an injector factory for MineFragment into the fragment injector
 * map, keyed by its class, through a PerActivity subcomponent whose builder the binding exposes.
 */
package com.valnodex.headline.di;

import android.support.v4.app.Fragment;

import com.valnodex.headline.ui.fragment.MineFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MineFragmentModule.MineFragmentSubcomponent.class)
public abstract class MineFragmentModule {

    private MineFragmentModule() {}

    /**
     * The AndroidInjector lookup finds this entry by the MineFragment class and uses the builder
     * to create a new subcomponent for each injection.
     */
    @Binds
    @IntoMap
    @FragmentKey(MineFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindMineFragmentInjectorFactory(
            MineFragmentSubcomponent.Builder builder);

    @PerActivity
    @Subcomponent
    public interface MineFragmentSubcomponent extends AndroidInjector<MineFragment> {

        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<MineFragment> {

        }
    }

}
