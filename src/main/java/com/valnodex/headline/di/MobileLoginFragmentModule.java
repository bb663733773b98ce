/*
 * Dagger module that adds the MobileLoginFragmentSubcomponent builder to the fragment injector map
 * under the MobileLoginFragment key. Each injection of that fragment goes through a subcomponent
 * created from this builder.
 */
package com.valnodex.headline.di;

import android.support.v4.app.Fragment;

import com.valnodex.headline.ui.fragment.MobileLoginFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MobileLoginFragmentModule.MobileLoginFragmentSubcomponent.class)
public abstract class MobileLoginFragmentModule {

    private MobileLoginFragmentModule() {
    }

    @Binds
    @IntoMap
    @FragmentKey(MobileLoginFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(MobileLoginFragmentSubcomponent.Builder builder);

    @SubcomponentScope
    @Subcomponent
    public interface MobileLoginFragmentSubcomponent extends AndroidInjector<MobileLoginFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MobileLoginFragment> {
        }
    }
}
