/*
 * Wraps the context module's provideCoreContext in a Factory so the component can cache it. Each
 * get calls the module again, and a null result throws NullPointerException from
 * checkNotNullFromProvides. The static provideCoreContext lets callers skip the factory object.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.view.message.view.dagger;

import com.prilenix.leads.c_main.view.c_sales_ai.view.message.view.SalesAITextFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SalesAITextContextModule_ProvideCoreContextFactory implements Factory<SalesAITextFragment> {
  private final SalesAITextContextModule module;

  public SalesAITextContextModule_ProvideCoreContextFactory(SalesAITextContextModule module) {
    this.module = module;
  }

  @Override
  public SalesAITextFragment get() {
    return provideCoreContext(module);
  }

  public static SalesAITextContextModule_ProvideCoreContextFactory create(
      SalesAITextContextModule module) {
    return new SalesAITextContextModule_ProvideCoreContextFactory(module);
  }

  public static SalesAITextFragment provideCoreContext(SalesAITextContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
