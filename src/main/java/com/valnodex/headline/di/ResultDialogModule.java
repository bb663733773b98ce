/*
 * Dagger module that registers the ResultDialogSubcomponent builder in the fragment injector map
 * under ResultDialog. The dialog, from another package, is injected as a support Fragment.
 */
package com.valnodex.headline.di;

import android.support.v4.app.Fragment;

import com.ralreza.jtt.hongbaolist.ResultDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ResultDialogModule.ResultDialogSubcomponent.class)
public abstract class ResultDialogModule {

    private ResultDialogModule() {
    }

    /**
     * Fragment keys put this entry in the fragment map rather than the activity map.
     */
    @Binds
    @IntoMap
    @FragmentKey(ResultDialog.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(ResultDialogSubcomponent.Builder builder);

    @SubcomponentScope
    @Subcomponent
    public interface ResultDialogSubcomponent extends AndroidInjector<ResultDialog> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ResultDialog> {
        }
    }
}
