/*
 * Adapts SalesLibraryContextModule.provideCoreContext to Dagger's Factory interface. get reads the
 * module on every call, and the static method lets callers reach the module without a factory
 * instance.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.library.dagger;

import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.library.SalesLibraryFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SalesLibraryContextModule_ProvideCoreContextFactory implements Factory<SalesLibraryFragment> {
  private final SalesLibraryContextModule module;

  public SalesLibraryContextModule_ProvideCoreContextFactory(SalesLibraryContextModule module) {
    this.module = module;
  }

  @Override
  public SalesLibraryFragment get() {
    return provideCoreContext(module);
  }

  public static SalesLibraryContextModule_ProvideCoreContextFactory create(SalesLibraryContextModule module) {
    return new SalesLibraryContextModule_ProvideCoreContextFactory(module);
  }

  public static SalesLibraryFragment provideCoreContext(SalesLibraryContextModule instance) {
    // A null from the module becomes a NullPointerException here rather than being passed on.
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
