/*
 * Dagger Android module that registers UserInfoFragment's injector factory in the fragment
 * injector map, keyed by its class and backed by a PerActivity subcomponent that extends
 * AndroidInjector<UserInfoFragment>.
 */
package com.valnodex.headline.di;

import android.support.v4.app.Fragment;

import com.valnodex.headline.ui.fragment.UserInfoFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = UserInfoFragmentModule.UserInfoFragmentSubcomponent.class)
public abstract class UserInfoFragmentModule {

    private UserInfoFragmentModule() {}

    /**
     * The bound builder produces a fresh subcomponent on each injection lookup; without this
     * entry, injecting a UserInfoFragment would find no factory for its class.
     */
    @Binds
    @IntoMap
    @FragmentKey(UserInfoFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindUserInfoFragmentInjectorFactory(
            UserInfoFragmentSubcomponent.Builder builder);

    @PerActivity
    @Subcomponent
    public interface UserInfoFragmentSubcomponent extends AndroidInjector<UserInfoFragment> {

        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<UserInfoFragment> {
        }
    }

}
