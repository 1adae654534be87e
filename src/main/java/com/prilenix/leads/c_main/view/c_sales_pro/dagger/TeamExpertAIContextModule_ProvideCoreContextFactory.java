/*
 * Exposes TeamExpertAIContextModule.provideCoreContext as a Factory, so each get() returns the
 * TeamExpertAIFragment held by that module, after a null check.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.dagger;

import com.prilenix.leads.c_main.view.x_teams.views.teams_expert.TeamExpertAIFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeamExpertAIContextModule_ProvideCoreContextFactory implements Factory<TeamExpertAIFragment> {
  private final TeamExpertAIContextModule module;

  public TeamExpertAIContextModule_ProvideCoreContextFactory(TeamExpertAIContextModule module) {
    this.module = module;
  }

  @Override
  public TeamExpertAIFragment get() {
    return provideCoreContext(module);
  }

  public static TeamExpertAIContextModule_ProvideCoreContextFactory create(
      TeamExpertAIContextModule module) {
    return new TeamExpertAIContextModule_ProvideCoreContextFactory(module);
  }

  public static TeamExpertAIFragment provideCoreContext(TeamExpertAIContextModule instance) {
    // A null from the module becomes a NullPointerException. This class caches nothing, so every
    // get() asks the module once more.
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
