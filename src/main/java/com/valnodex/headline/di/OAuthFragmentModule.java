/*
 * Dagger module that binds the OAuthFragmentSubcomponent builder into the fragment injector map,
 * keyed by OAuthFragment. dagger-android uses that entry to inject the fragment.
 */
package com.valnodex.headline.di;

import android.support.v4.app.Fragment;

import com.valnodex.headline.ui.fragment.OAuthFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = OAuthFragmentModule.OAuthFragmentSubcomponent.class)
public abstract class OAuthFragmentModule {

    private OAuthFragmentModule() {
    }

    /**
     * Binding the builder directly works because AndroidInjector.Builder is itself an
     * AndroidInjector.Factory.
     */
    @Binds
    @IntoMap
    @FragmentKey(OAuthFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(OAuthFragmentSubcomponent.Builder builder);

    @SubcomponentScope
    @Subcomponent
    public interface OAuthFragmentSubcomponent extends AndroidInjector<OAuthFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<OAuthFragment> {
        }
    }
}
