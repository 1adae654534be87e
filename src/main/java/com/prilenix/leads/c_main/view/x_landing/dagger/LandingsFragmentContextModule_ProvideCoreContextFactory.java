/*
 * Dagger factory that obtains the LandingsFragment from the context module on every get and throws
 * NullPointerException if the module returns null. The component wraps it in DoubleCheck, so the
 * module is asked only once, and the static provideCoreContext makes the same checked call for a
 * given module.
 */
package com.prilenix.leads.c_main.view.x_landing.dagger;

import com.prilenix.leads.c_main.view.x_landing.LandingsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LandingsFragmentContextModule_ProvideCoreContextFactory implements Factory<LandingsFragment> {
  private final LandingsFragmentContextModule module;

  public LandingsFragmentContextModule_ProvideCoreContextFactory(LandingsFragmentContextModule module) {
    this.module = module;
  }

  @Override
  public LandingsFragment get() {
    return provideCoreContext(module);
  }

  public static LandingsFragmentContextModule_ProvideCoreContextFactory create(LandingsFragmentContextModule module) {
    return new LandingsFragmentContextModule_ProvideCoreContextFactory(module);
  }

  public static LandingsFragment provideCoreContext(LandingsFragmentContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
