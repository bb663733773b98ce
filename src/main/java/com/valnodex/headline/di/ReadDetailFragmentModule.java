/*
 * Dagger module that binds the ReadDetailFragmentSubcomponent builder into the fragment injector
 * map, keyed by ReadDetailFragment. dagger-android injects that fragment through the resulting
 * subcomponent.
 */
package com.valnodex.headline.di;

import android.support.v4.app.Fragment;

import com.ralreza.jtt.readdetail.ReadDetailFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ReadDetailFragmentModule.ReadDetailFragmentSubcomponent.class)
public abstract class ReadDetailFragmentModule {

    private ReadDetailFragmentModule() {
    }

    /**
     * Each key may appear only once in the multibound map; a duplicate ReadDetailFragment key
     * elsewhere would break the Dagger build.
     */
    @Binds
    @IntoMap
    @FragmentKey(ReadDetailFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(ReadDetailFragmentSubcomponent.Builder builder);

    @SubcomponentScope
    @Subcomponent
    public interface ReadDetailFragmentSubcomponent extends AndroidInjector<ReadDetailFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ReadDetailFragment> {
        }
    }
}
