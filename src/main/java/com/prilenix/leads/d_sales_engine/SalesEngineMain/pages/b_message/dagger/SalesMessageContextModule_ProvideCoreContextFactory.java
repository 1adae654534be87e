/*
 * Adapts SalesMessageContextModule.provideCoreContext to a Factory so the component can hand the
 * SalesMessageFragment to other factories through a Provider.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.dagger;

import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.SalesMessageFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SalesMessageContextModule_ProvideCoreContextFactory implements Factory<SalesMessageFragment> {
  private final SalesMessageContextModule module;

  public SalesMessageContextModule_ProvideCoreContextFactory(SalesMessageContextModule module) {
    this.module = module;
  }

  @Override
  public SalesMessageFragment get() {
    // Calls the module on every get without caching; the component adds caching by wrapping this
    // factory in DoubleCheck.
    return provideCoreContext(module);
  }

  public static SalesMessageContextModule_ProvideCoreContextFactory create(
      SalesMessageContextModule module) {
    return new SalesMessageContextModule_ProvideCoreContextFactory(module);
  }

  public static SalesMessageFragment provideCoreContext(SalesMessageContextModule instance) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
