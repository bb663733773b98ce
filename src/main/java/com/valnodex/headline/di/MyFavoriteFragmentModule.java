/*
 * Dagger module that maps MyFavoriteFragment to the builder of its own subcomponent in the
 * fragment injector map. dagger-android reads the map to find the injector for that fragment.
 */
package com.valnodex.headline.di;

import android.support.v4.app.Fragment;

import com.valnodex.headline.ui.fragment.MyFavoriteFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MyFavoriteFragmentModule.MyFavoriteFragmentSubcomponent.class)
public abstract class MyFavoriteFragmentModule {

    private MyFavoriteFragmentModule() {
    }

    @Binds
    @IntoMap
    @FragmentKey(MyFavoriteFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(MyFavoriteFragmentSubcomponent.Builder builder);

    @SubcomponentScope
    @Subcomponent
    public interface MyFavoriteFragmentSubcomponent extends AndroidInjector<MyFavoriteFragment> {
        /**
         * AndroidInjector.Builder already defines how the MyFavoriteFragment instance is seeded
         * and how the subcomponent is built, so this class adds nothing.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MyFavoriteFragment> {
        }
    }
}
