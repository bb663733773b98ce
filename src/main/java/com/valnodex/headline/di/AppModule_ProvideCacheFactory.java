/*
 * Factory for the ActivityStack binding: each get calls AppModule.provideMemoryCache, which builds
 * a new ActivityStack2, so the factory caches nothing, and a null result fails the not-null check.
 */
package com.valnodex.headline.di;

import com.ralreza.library.a.ActivityStack;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideCacheFactory implements Factory {
    private final AppModule module;

    public AppModule_ProvideCacheFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return provideCache();
    }

    public ActivityStack provideCache() {
        return Preconditions.checkNotNull(
                module.provideMemoryCache(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ActivityStack> create(AppModule module) {
        return new AppModule_ProvideCacheFactory(module);
    }
}
