/*
 * Dagger module that puts the MorningAwardRecordDialogSubcomponent builder into the fragment
 * injector map under MorningAwardRecordDialog. The dialog is handled as a support Fragment for
 * injection.
 */
package com.valnodex.headline.di;

import android.support.v4.app.Fragment;

import com.valnodex.headline.ui.dialog.MorningAwardRecordDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MorningAwardRecordDialogModule.MorningAwardRecordDialogSubcomponent.class)
public abstract class MorningAwardRecordDialogModule {

    private MorningAwardRecordDialogModule() {
    }

    /**
     * The key is the fragment type Fragment, not Activity, so this entry lands in the fragment map
     * and the dialog must be injected from the fragment side.
     */
    @Binds
    @IntoMap
    @FragmentKey(MorningAwardRecordDialog.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(MorningAwardRecordDialogSubcomponent.Builder builder);

    @SubcomponentScope
    @Subcomponent
    public interface MorningAwardRecordDialogSubcomponent extends AndroidInjector<MorningAwardRecordDialog> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MorningAwardRecordDialog> {
        }
    }
}
