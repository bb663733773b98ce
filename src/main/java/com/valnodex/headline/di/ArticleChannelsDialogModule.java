/*
 * Registers an injector for ArticleChannelsDialog. The dialog's class keys a map entry whose value
 * builds a fresh child subcomponent, which seeds the dialog instance and fills its injected
 * fields.
 */
package com.valnodex.headline.di;

import android.support.v4.app.Fragment;

import com.valnodex.headline.ui.dialog.ArticleChannelsDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ArticleChannelsDialogModule.ArticleChannelsDialogSubcomponent.class)
public abstract class ArticleChannelsDialogModule {
  @Subcomponent
  @PerActivity
  public interface ArticleChannelsDialogSubcomponent extends AndroidInjector<ArticleChannelsDialog> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ArticleChannelsDialog> {}
  }

  private ArticleChannelsDialogModule() {}

  @Binds
  @IntoMap
  @FragmentKey(ArticleChannelsDialog.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(ArticleChannelsDialogSubcomponent.Builder builder);
}
