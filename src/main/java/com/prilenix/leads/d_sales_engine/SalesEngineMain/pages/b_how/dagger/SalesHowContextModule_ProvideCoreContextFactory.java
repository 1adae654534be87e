/*
 * Exposes the SalesHowFragment held by a SalesHowContextModule as a Factory, used as the context
 * in the model and view factories. Each get asks the module again and throws if the module returns
 * null. DaggerSalesHowComponent wraps this factory in DoubleCheck, so within one component the
 * module is asked only once.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_how.dagger;

import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_how.SalesHowFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SalesHowContextModule_ProvideCoreContextFactory implements Factory<SalesHowFragment> {
  private final SalesHowContextModule module;

  public SalesHowContextModule_ProvideCoreContextFactory(SalesHowContextModule module) {
    this.module = module;
  }

  @Override
  public SalesHowFragment get() {
    return provideCoreContext(module);
  }

  public static SalesHowContextModule_ProvideCoreContextFactory create(
      SalesHowContextModule module) {
    return new SalesHowContextModule_ProvideCoreContextFactory(module);
  }

  public static SalesHowFragment provideCoreContext(SalesHowContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
