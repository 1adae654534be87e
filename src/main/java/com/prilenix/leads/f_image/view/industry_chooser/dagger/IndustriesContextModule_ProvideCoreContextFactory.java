/*
 * Supplies the IndustriesFragment held by an IndustriesContextModule as a Provider. Each get()
 * asks the module again without caching, and a null result throws NullPointerException; the
 * component wraps this factory in DoubleCheck to keep one instance.
 */
package com.prilenix.leads.f_image.view.industry_chooser.dagger;

import com.prilenix.leads.f_image.view.industry_chooser.IndustriesFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IndustriesContextModule_ProvideCoreContextFactory implements Factory<IndustriesFragment> {
  private final IndustriesContextModule module;

  public IndustriesContextModule_ProvideCoreContextFactory(IndustriesContextModule module) {
    this.module = module;
  }

  @Override
  public IndustriesFragment get() {
    return provideCoreContext(module);
  }

  public static IndustriesContextModule_ProvideCoreContextFactory create(
      IndustriesContextModule module) {
    return new IndustriesContextModule_ProvideCoreContextFactory(module);
  }

  public static IndustriesFragment provideCoreContext(IndustriesContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
