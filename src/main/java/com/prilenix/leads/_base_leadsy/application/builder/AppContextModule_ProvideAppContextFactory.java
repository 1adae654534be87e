/*
 * Dagger factory that supplies the application Context from AppContextModule.provideAppContext()
 * and rejects a null result with a NullPointerException. The component wraps it in DoubleCheck, so
 * the module is asked once and the cache-file provider reuses that Context.
 */
package com.prilenix.leads._base_leadsy.application.builder;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppContextModule_ProvideAppContextFactory implements Factory<Context> {
  private final AppContextModule module;

  public AppContextModule_ProvideAppContextFactory(AppContextModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideAppContext(module);
  }

  public static AppContextModule_ProvideAppContextFactory create(AppContextModule module) {
    return new AppContextModule_ProvideAppContextFactory(module);
  }

  public static Context provideAppContext(AppContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppContext());
  }
}
