/*
 * Dagger module that adds the OAuthActivitySubcomponent builder to the activity injector map under
 * the OAuthActivity key. Each OAuthActivity is injected through that subcomponent.
 */
package com.valnodex.headline.di;

import android.app.Activity;

import com.valnodex.headline.ui.activity.OAuthActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = OAuthActivityModule.OAuthActivitySubcomponent.class)
public abstract class OAuthActivityModule {

    private OAuthActivityModule() {
    }

    @Binds
    @IntoMap
    @ActivityKey(OAuthActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(OAuthActivitySubcomponent.Builder builder);

    @SubcomponentScope
    @Subcomponent
    public interface OAuthActivitySubcomponent extends AndroidInjector<OAuthActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<OAuthActivity> {
        }
    }
}
