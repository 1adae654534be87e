/*
 * Supplies the SalesSuccessFragment held by a SalesSuccessContextModule. get and the static
 * provideCoreContext both delegate to the module's provideCoreContext and throw if it returns
 * null. The component wraps this factory in DoubleCheck, so the module is asked once per
 * component.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.c_success.dagger;

import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.c_success.SalesSuccessFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SalesSuccessContextModule_ProvideCoreContextFactory implements Factory<SalesSuccessFragment> {
  private final SalesSuccessContextModule module;

  public SalesSuccessContextModule_ProvideCoreContextFactory(SalesSuccessContextModule module) {
    this.module = module;
  }

  @Override
  public SalesSuccessFragment get() {
    return provideCoreContext(module);
  }

  public static SalesSuccessContextModule_ProvideCoreContextFactory create(
      SalesSuccessContextModule module) {
    return new SalesSuccessContextModule_ProvideCoreContextFactory(module);
  }

  public static SalesSuccessFragment provideCoreContext(SalesSuccessContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
