/*
 * Supplies the SalesAIFragment held by the context module to the rest of the graph, as a Factory
 * that the component wraps in DoubleCheck.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.dagger;

import com.prilenix.leads.c_main.view.c_sales_ai.SalesAIFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SalesAIFragmentContextModule_ProvideCoreContextFactory implements Factory<SalesAIFragment> {
  private final SalesAIFragmentContextModule module;

  public SalesAIFragmentContextModule_ProvideCoreContextFactory(SalesAIFragmentContextModule module) {
    this.module = module;
  }

  @Override
  public SalesAIFragment get() {
    return provideCoreContext(module);
  }

  public static SalesAIFragmentContextModule_ProvideCoreContextFactory create(SalesAIFragmentContextModule module) {
    return new SalesAIFragmentContextModule_ProvideCoreContextFactory(module);
  }

  public static SalesAIFragment provideCoreContext(SalesAIFragmentContextModule instance) {
    // A null from provideCoreContext throws a NullPointerException here, so the view and model
    // factories never receive a null fragment.
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
