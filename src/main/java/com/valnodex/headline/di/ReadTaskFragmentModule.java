/*
 * Dagger module that maps ReadTaskFragment to its subcomponent builder in the fragment injector
 * map. dagger-android looks this entry up when it injects a ReadTaskFragment.
 */
package com.valnodex.headline.di;

import android.support.v4.app.Fragment;

import com.ralreza.jtt.readtask.ReadTaskFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ReadTaskFragmentModule.ReadTaskFragmentSubcomponent.class)
public abstract class ReadTaskFragmentModule {

    private ReadTaskFragmentModule() {
    }

    @Binds
    @IntoMap
    @FragmentKey(ReadTaskFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(ReadTaskFragmentSubcomponent.Builder builder);

    /**
     * Scoped bindings in this subcomponent are shared within one injected ReadTaskFragment but not
     * across instances.
     */
    @SubcomponentScope
    @Subcomponent
    public interface ReadTaskFragmentSubcomponent extends AndroidInjector<ReadTaskFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ReadTaskFragment> {
        }
    }
}
