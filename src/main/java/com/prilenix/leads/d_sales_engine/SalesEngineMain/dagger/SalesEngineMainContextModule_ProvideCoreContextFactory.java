/*
 * Adapts the context module's provideCoreContext method to a Dagger Factory so the component can
 * obtain the SalesEngineMainFragment when it is first needed. Both get() and the static
 * provideCoreContext delegate to the module and turn a null result into a NullPointerException.
 * Caching comes from the component's DoubleCheck wrapper, not from this class.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger;

import com.prilenix.leads.d_sales_engine.SalesEngineMain.SalesEngineMainFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SalesEngineMainContextModule_ProvideCoreContextFactory implements Factory<SalesEngineMainFragment> {
  private final SalesEngineMainContextModule module;

  public SalesEngineMainContextModule_ProvideCoreContextFactory(
      SalesEngineMainContextModule module) {
    this.module = module;
  }

  @Override
  public SalesEngineMainFragment get() {
    return provideCoreContext(module);
  }

  public static SalesEngineMainContextModule_ProvideCoreContextFactory create(
      SalesEngineMainContextModule module) {
    return new SalesEngineMainContextModule_ProvideCoreContextFactory(module);
  }

  public static SalesEngineMainFragment provideCoreContext(SalesEngineMainContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
