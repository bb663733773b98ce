/*
 * Dagger module that adds the RegisterFragmentSubcomponent builder to the fragment injector map
 * under the RegisterFragment key. That fragment is injected through the subcomponent built from
 * it.
 */
package com.valnodex.headline.di;

import android.support.v4.app.Fragment;

import com.valnodex.headline.ui.fragment.RegisterFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = RegisterFragmentModule.RegisterFragmentSubcomponent.class)
public abstract class RegisterFragmentModule {

    private RegisterFragmentModule() {
    }

    @Binds
    @IntoMap
    @FragmentKey(RegisterFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(RegisterFragmentSubcomponent.Builder builder);

    @SubcomponentScope
    @Subcomponent
    public interface RegisterFragmentSubcomponent extends AndroidInjector<RegisterFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<RegisterFragment> {
        }
    }
}
