/*
 * Produces the TeamFragment held by a TeamContextModule, and rejects a null fragment at the point
 * it is requested.
 */
package com.prilenix.leads.d_orgs.team.dagger;

import com.prilenix.leads.d_orgs.team.TeamFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeamContextModule_ProvideCoreContextFactory implements Factory<TeamFragment> {
  private final TeamContextModule module;

  public TeamContextModule_ProvideCoreContextFactory(TeamContextModule module) {
    this.module = module;
  }

  @Override
  public TeamFragment get() {
    // Delegates to the static method, so direct callers and Provider users share the same null
    // check.
    return provideCoreContext(module);
  }

  public static TeamContextModule_ProvideCoreContextFactory create(TeamContextModule module) {
    return new TeamContextModule_ProvideCoreContextFactory(module);
  }

  public static TeamFragment provideCoreContext(TeamContextModule instance) {
    // A null fragment from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCoreContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
