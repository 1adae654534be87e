/*
 * Supplies the MainActivity held by MainContextModule as an injectable dependency. get delegates
 * to the static provideCoreContext, which asks the module and throws NullPointerException on a
 * null result. Nothing is cached here; the component wraps this factory in DoubleCheck so the
 * module is asked only once.
 */
package com.prilenix.leads.c_main.dagger;

import com.prilenix.leads.c_main.MainActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainContextModule_ProvideCoreContextFactory implements Factory<MainActivity> {
  private final MainContextModule module;

  public MainContextModule_ProvideCoreContextFactory(MainContextModule module) {
    this.module = module;
  }

  @Override
  public MainActivity get() {
    return provideCoreContext(module);
  }

  public static MainContextModule_ProvideCoreContextFactory create(MainContextModule module) {
    return new MainContextModule_ProvideCoreContextFactory(module);
  }

  public static MainActivity provideCoreContext(MainContextModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideCoreContext());
  }
}
