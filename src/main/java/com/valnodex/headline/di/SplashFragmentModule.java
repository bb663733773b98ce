/*
 * Dagger Android module that maps SplashFragment's class to the builder of a PerActivity-scoped
 * AndroidInjector subcomponent, so fragment injection can find and create its injector.
 */
package com.valnodex.headline.di;

import android.support.v4.app.Fragment;

import com.valnodex.headline.ui.fragment.SplashFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SplashFragmentModule.SplashFragmentSubcomponent.class)
public abstract class SplashFragmentModule {

    private SplashFragmentModule() {}

    /**
     * The private constructor keeps the class from being instantiated; Dagger reads only this
     * abstract binding, which makes a new subcomponent per injected fragment.
     */
    @Binds
    @IntoMap
    @FragmentKey(SplashFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindSplashFragmentInjectorFactory(
            SplashFragmentSubcomponent.Builder builder);

    @PerActivity
    @Subcomponent
    public interface SplashFragmentSubcomponent extends AndroidInjector<SplashFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SplashFragment> {}
    }

}
