/*
 * Adapts PendingTabContextModule.provideCoreContext to a Factory that the component can wrap. get
 * returns whatever fragment the module holds and does no caching of its own.
 */
package com.prilenix.leads.d_orgs.team.team_members.view.pending.dagger;

import com.prilenix.leads.d_orgs.team.team_members.view.pending.PendingTabFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PendingTabContextModule_ProvideCoreContextFactory implements Factory<PendingTabFragment> {
  private final PendingTabContextModule module;

  public PendingTabContextModule_ProvideCoreContextFactory(PendingTabContextModule module) {
    this.module = module;
  }

  @Override
  public PendingTabFragment get() {
    return provideCoreContext(module);
  }

  public static PendingTabContextModule_ProvideCoreContextFactory create(PendingTabContextModule module) {
    return new PendingTabContextModule_ProvideCoreContextFactory(module);
  }

  /**
   * A module constructed with a null fragment fails here with a NullPointerException at first use,
   * not later inside the model or view.
   */
  public static PendingTabFragment provideCoreContext(PendingTabContextModule instance) {
    return Preconditions.checkNotNull(instance.provideCoreContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
