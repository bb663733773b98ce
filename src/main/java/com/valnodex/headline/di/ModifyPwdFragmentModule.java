/*
 * Dagger module that binds the ModifyPwdFragmentSubcomponent builder into the fragment injector
 * map, keyed by ModifyPwdFragment. dagger-android uses this binding to inject that fragment.
 */
package com.valnodex.headline.di;

import android.support.v4.app.Fragment;

import com.valnodex.headline.ui.fragment.ModifyPwdFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ModifyPwdFragmentModule.ModifyPwdFragmentSubcomponent.class)
public abstract class ModifyPwdFragmentModule {

    private ModifyPwdFragmentModule() {
    }

    @Binds
    @IntoMap
    @FragmentKey(ModifyPwdFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(ModifyPwdFragmentSubcomponent.Builder builder);

    @SubcomponentScope
    @Subcomponent
    public interface ModifyPwdFragmentSubcomponent extends AndroidInjector<ModifyPwdFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ModifyPwdFragment> {
        }
    }
}
