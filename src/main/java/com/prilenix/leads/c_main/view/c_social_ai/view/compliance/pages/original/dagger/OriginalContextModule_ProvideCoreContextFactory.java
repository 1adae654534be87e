/*
 * Supplies the OriginalFragment returned by OriginalContextModule.provideCoreContext as a Dagger
 * factory. DaggerOriginalComponent wraps it in DoubleCheck, so the module method runs once per
 * component.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.original.dagger;

import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.original.OriginalFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OriginalContextModule_ProvideCoreContextFactory implements Factory<OriginalFragment> {
  private final OriginalContextModule module;

  public OriginalContextModule_ProvideCoreContextFactory(OriginalContextModule module) {
    this.module = module;
  }

  @Override
  public OriginalFragment get() {
    return provideCoreContext(module);
  }

  public static OriginalContextModule_ProvideCoreContextFactory create(OriginalContextModule module) {
    return new OriginalContextModule_ProvideCoreContextFactory(module);
  }

  public static OriginalFragment provideCoreContext(OriginalContextModule instance) {
    // A null result from the module throws NullPointerException here instead of reaching the model
    // or view.
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
