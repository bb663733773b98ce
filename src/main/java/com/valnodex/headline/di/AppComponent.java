/*
 * Singleton-scoped root Dagger component that installs the Android injection modules and
 * ActivityBindingModule, and exposes one method to inject HeadlineApp.
 */
package com.valnodex.headline.di;

import com.valnodex.headline.base.HeadlineApp;

import javax.inject.Singleton;

import dagger.Component;
import dagger.android.AndroidInjectionModule;
import dagger.android.support.AndroidSupportInjectionModule;

@Singleton
@Component(modules = {
        AndroidInjectionModule.class,
        AndroidSupportInjectionModule.class,
        ActivityBindingModule.class
})
public interface AppComponent {

    void inject(HeadlineApp app);

}
