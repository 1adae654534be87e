/*
 * Adapts TeamManagerContextModule.provideCoreContext to a Factory so the component can fetch the
 * fragment lazily. get delegates to the static provideCoreContext. Caching is not done here but by
 * the DoubleCheck wrapper in the component.
 */
package com.prilenix.leads.d_orgs.TeamManager.dagger;

import com.prilenix.leads.d_orgs.TeamManager.TeamManagerFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeamManagerContextModule_ProvideCoreContextFactory implements Factory<TeamManagerFragment> {
  private final TeamManagerContextModule module;

  public TeamManagerContextModule_ProvideCoreContextFactory(TeamManagerContextModule module) {
    this.module = module;
  }

  @Override
  public TeamManagerFragment get() {
    return provideCoreContext(module);
  }

  public static TeamManagerContextModule_ProvideCoreContextFactory create(
      TeamManagerContextModule module) {
    return new TeamManagerContextModule_ProvideCoreContextFactory(module);
  }

  public static TeamManagerFragment provideCoreContext(TeamManagerContextModule instance) {
    // A null return from the module raises NullPointerException here, naming the provides method
    // instead of surfacing later in the model or view.
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
