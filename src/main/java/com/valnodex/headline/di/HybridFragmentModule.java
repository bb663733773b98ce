/*
 * Dagger module that puts the builder of HybridFragmentSubcomponent into the fragment injector map
 * under the HybridFragmentX key. dagger-android injection of a HybridFragmentX therefore goes
 * through this scoped subcomponent.
 */
package com.valnodex.headline.di;

import android.support.v4.app.Fragment;

import com.valnodex.headline.ui.hybrid.HybridFragmentX;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = HybridFragmentModule.HybridFragmentSubcomponent.class)
public abstract class HybridFragmentModule {

    /**
     * Dagger calls no instance method on this abstract module, so it is never instantiated.
     */
    private HybridFragmentModule() {
    }

    @Binds
    @IntoMap
    @FragmentKey(HybridFragmentX.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(HybridFragmentSubcomponent.Builder builder);

    @SubcomponentScope
    @Subcomponent
    public interface HybridFragmentSubcomponent extends AndroidInjector<HybridFragmentX> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<HybridFragmentX> {
        }
    }
}
