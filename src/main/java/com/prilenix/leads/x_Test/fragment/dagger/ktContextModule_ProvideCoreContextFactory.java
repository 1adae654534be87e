/*
 * Exposes the ktFragment that ktContextModule returns as a Factory. Each get() delegates to
 * provideCoreContext, and a null result is rejected.
 */
package com.prilenix.leads.x_Test.fragment.dagger;

import com.prilenix.leads.x_Test.fragment.ktFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ktContextModule_ProvideCoreContextFactory implements Factory<ktFragment> {
  private final ktContextModule module;

  public ktContextModule_ProvideCoreContextFactory(ktContextModule module) {
    this.module = module;
  }

  @Override
  public ktFragment get() {
    return provideCoreContext(module);
  }

  public static ktContextModule_ProvideCoreContextFactory create(ktContextModule module) {
    return new ktContextModule_ProvideCoreContextFactory(module);
  }

  public static ktFragment provideCoreContext(ktContextModule instance) {
    // A null from the module throws here. DaggerktComponent wraps this factory in DoubleCheck, so
    // within that component the module is asked only once.
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
