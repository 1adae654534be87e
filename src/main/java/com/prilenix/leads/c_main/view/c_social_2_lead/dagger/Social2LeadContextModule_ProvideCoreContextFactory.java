/*
 * Adapts Social2LeadContextModule.provideCoreContext() to a Factory, so the component can obtain
 * the Social2LeadFragment lazily. get() delegates to the static provideCoreContext using the
 * module captured at construction.
 */
package com.prilenix.leads.c_main.view.c_social_2_lead.dagger;

import com.prilenix.leads.c_main.view.c_social_2_lead.Social2LeadFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class Social2LeadContextModule_ProvideCoreContextFactory implements Factory<Social2LeadFragment> {
  private final Social2LeadContextModule module;

  public Social2LeadContextModule_ProvideCoreContextFactory(Social2LeadContextModule module) {
    this.module = module;
  }

  @Override
  public Social2LeadFragment get() {
    return provideCoreContext(module);
  }

  public static Social2LeadContextModule_ProvideCoreContextFactory create(Social2LeadContextModule module) {
    return new Social2LeadContextModule_ProvideCoreContextFactory(module);
  }

  public static Social2LeadFragment provideCoreContext(Social2LeadContextModule instance) {
    // A null result from the module throws a NullPointerException here, before the view and model
    // factories could receive it.
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
