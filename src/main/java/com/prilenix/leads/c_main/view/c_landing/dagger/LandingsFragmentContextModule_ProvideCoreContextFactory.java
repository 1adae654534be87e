/*
 * Adapts LandingsFragmentContextModule.provideCoreContext() to a Factory so the component can hand
 * out the fragment on demand; get() and the static method both call the module each time.
 */
package com.prilenix.leads.c_main.view.c_landing.dagger;

import com.prilenix.leads.c_main.view.c_landing.LandingsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LandingsFragmentContextModule_ProvideCoreContextFactory implements Factory<LandingsFragment> {
  private final LandingsFragmentContextModule module;

  public LandingsFragmentContextModule_ProvideCoreContextFactory(LandingsFragmentContextModule module) {
    this.module = module;
  }

  @Override
  public LandingsFragment get() {
    return provideCoreContext(module);
  }

  public static LandingsFragmentContextModule_ProvideCoreContextFactory create(
      LandingsFragmentContextModule module) {
    return new LandingsFragmentContextModule_ProvideCoreContextFactory(module);
  }

  public static LandingsFragment provideCoreContext(LandingsFragmentContextModule instance) {
    // A module built with a null fragment fails here with NullPointerException at the first get(),
    // not later inside the view or model.
    return Preconditions.checkNotNull(instance.provideCoreContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
