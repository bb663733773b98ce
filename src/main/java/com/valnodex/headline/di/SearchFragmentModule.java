/*
 * Dagger module that maps SearchFragment to the builder of its own subcomponent in the fragment
 * injector map. dagger-android resolves the fragment's injector from this entry.
 */
package com.valnodex.headline.di;

import android.support.v4.app.Fragment;

import com.valnodex.headline.ui.fragment.SearchFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SearchFragmentModule.SearchFragmentSubcomponent.class)
public abstract class SearchFragmentModule {

    private SearchFragmentModule() {
    }

    @Binds
    @IntoMap
    @FragmentKey(SearchFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(SearchFragmentSubcomponent.Builder builder);

    @SubcomponentScope
    @Subcomponent
    public interface SearchFragmentSubcomponent extends AndroidInjector<SearchFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SearchFragment> {
        }
    }
}
