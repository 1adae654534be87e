/*
 * Supplies the SalesAIPagerFragment held by a SalesAIPagerContextModule as a Provider, so the
 * component can pass it to the model and view factories.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.view.message.dagger;

import com.prilenix.leads.c_main.view.c_sales_ai.view.message.SalesAIPagerFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SalesAIPagerContextModule_ProvideCoreContextFactory implements Factory<SalesAIPagerFragment> {
  private final SalesAIPagerContextModule module;

  public SalesAIPagerContextModule_ProvideCoreContextFactory(SalesAIPagerContextModule module) {
    this.module = module;
  }

  @Override
  public SalesAIPagerFragment get() {
    return provideCoreContext(module);
  }

  public static SalesAIPagerContextModule_ProvideCoreContextFactory create(
      SalesAIPagerContextModule module) {
    return new SalesAIPagerContextModule_ProvideCoreContextFactory(module);
  }

  /**
   * This method is static, so a caller can resolve the value without a factory. A null from the
   * module raises NullPointerException here instead of reaching a consumer.
   */
  public static SalesAIPagerFragment provideCoreContext(SalesAIPagerContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
