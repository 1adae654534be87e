/*
 * Dagger factory that hands out the module's BriteDatabase and fails with a NullPointerException
 * if the module returns null.
 */
package com.prilenix.leads._base_leadsy.application.builder;

import com.squareup.sqlbrite2.BriteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DbModule_ProvideDatabaseFactory
        implements Factory<BriteDatabase> {
    private final DbModule module;

    public DbModule_ProvideDatabaseFactory(DbModule module) {
        this.module = module;
    }

    @Override
    public BriteDatabase get() {
        // This delegates on every call, so each get wraps a new BriteDatabase unless the caller
        // keeps the first one.
        return provideDatabase(module);
    }

    public static DbModule_ProvideDatabaseFactory create(DbModule module) {
        return new DbModule_ProvideDatabaseFactory(module);
    }

    public static BriteDatabase provideDatabase(DbModule instance) {
        return Preconditions.checkNotNull(instance.provideDatabase(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
