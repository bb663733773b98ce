/*
 * Dagger module that registers the PopupDialogSubcomponent builder in the fragment injector map
 * under the PopupDialog key. The dialog is injected as a support Fragment.
 */
package com.valnodex.headline.di;

import android.support.v4.app.Fragment;

import com.valnodex.headline.ui.dialog.PopupDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PopupDialogModule.PopupDialogSubcomponent.class)
public abstract class PopupDialogModule {

    private PopupDialogModule() {
    }

    @Binds
    @IntoMap
    @FragmentKey(PopupDialog.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(PopupDialogSubcomponent.Builder builder);

    @SubcomponentScope
    @Subcomponent
    public interface PopupDialogSubcomponent extends AndroidInjector<PopupDialog> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PopupDialog> {
        }
    }
}
