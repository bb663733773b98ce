/*
 * Dagger module that binds the ResetPwdFragmentSubcomponent builder into the fragment injector
 * map, keyed by ResetPwdFragment. dagger-android uses that entry for every injection of the
 * fragment.
 */
package com.valnodex.headline.di;

import android.support.v4.app.Fragment;

import com.valnodex.headline.ui.fragment.ResetPwdFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ResetPwdFragmentModule.ResetPwdFragmentSubcomponent.class)
public abstract class ResetPwdFragmentModule {

    private ResetPwdFragmentModule() {
    }

    @Binds
    @IntoMap
    @FragmentKey(ResetPwdFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(ResetPwdFragmentSubcomponent.Builder builder);

    @SubcomponentScope
    @Subcomponent
    public interface ResetPwdFragmentSubcomponent extends AndroidInjector<ResetPwdFragment> {
        /**
         * AndroidInjector.Builder already supplies seeding and building for ResetPwdFragment, so
         * the body stays empty.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ResetPwdFragment> {
        }
    }
}
