/*
 * Supplies the SalesPlanFragment held by SalesPlanContextModule as a Provider, so the component
 * can pass the fragment to the model and view factories. get delegates to the static
 * provideCoreContext, which also lets a caller get the value without a factory instance.
 */
package com.prilenix.leads.d_contact_editor.view.salesPlan.dagger;

import com.prilenix.leads.d_contact_editor.view.salesPlan.SalesPlanFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SalesPlanContextModule_ProvideCoreContextFactory implements Factory<SalesPlanFragment> {
  private final SalesPlanContextModule module;

  public SalesPlanContextModule_ProvideCoreContextFactory(SalesPlanContextModule module) {
    this.module = module;
  }

  @Override
  public SalesPlanFragment get() {
    return provideCoreContext(module);
  }

  public static SalesPlanContextModule_ProvideCoreContextFactory create(SalesPlanContextModule module) {
    return new SalesPlanContextModule_ProvideCoreContextFactory(module);
  }

  /**
   * Throws instead of returning null, because a provides method here must never yield null.
   */
  public static SalesPlanFragment provideCoreContext(SalesPlanContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
