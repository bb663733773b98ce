/*
 * Lets HistoryBrowseFragment be injected. Its class keys an entry in the support-fragment injector
 * map whose value is a fresh builder for a child subcomponent that injects that fragment.
 */
package com.valnodex.headline.di;

import android.support.v4.app.Fragment;

import com.valnodex.headline.ui.fragment.HistoryBrowseFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = HistoryBrowseFragmentModule.HistoryBrowseFragmentSubcomponent.class)
public abstract class HistoryBrowseFragmentModule {
  /**
   * Because each fragment instance gets its own subcomponent, PerActivity-scoped objects here are
   * created once per fragment and are not reused across fragments.
   */
  @Subcomponent
  @PerActivity
  public interface HistoryBrowseFragmentSubcomponent extends AndroidInjector<HistoryBrowseFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HistoryBrowseFragment> {}
  }

  private HistoryBrowseFragmentModule() {}

  @Binds
  @IntoMap
  @FragmentKey(HistoryBrowseFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(HistoryBrowseFragmentSubcomponent.Builder builder);
}
