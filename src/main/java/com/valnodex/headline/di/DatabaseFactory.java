/*
 * Hands out the HLDatabase returned by AppModule.provideDatabase(), taking no dependencies of its
 * own.
 */
package com.valnodex.headline.di;

import com.valnodex.headline.data.dao.HLDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseFactory implements Factory<HLDatabase> {
  private final AppModule module;

  public DatabaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public HLDatabase get() {
    // Nothing is cached, so every get() calls provideDatabase() again. A null database throws
    // NullPointerException here.
    return Preconditions.checkNotNull(module.provideDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HLDatabase> create(AppModule module) {
    return new DatabaseFactory(module);
  }
}
