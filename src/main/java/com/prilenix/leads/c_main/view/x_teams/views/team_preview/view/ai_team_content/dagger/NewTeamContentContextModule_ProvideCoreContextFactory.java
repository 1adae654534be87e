/*
 * Supplies the NewTeamContentFragment held by a NewTeamContentContextModule, so other factories
 * can take the fragment as their context. Each get() calls the module again; the component wraps
 * this factory to keep one value.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.dagger;

import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.NewTeamContentFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewTeamContentContextModule_ProvideCoreContextFactory implements Factory<NewTeamContentFragment> {
  private final NewTeamContentContextModule module;

  public NewTeamContentContextModule_ProvideCoreContextFactory(
      NewTeamContentContextModule module) {
    this.module = module;
  }

  @Override
  public NewTeamContentFragment get() {
    return provideCoreContext(module);
  }

  public static NewTeamContentContextModule_ProvideCoreContextFactory create(
      NewTeamContentContextModule module) {
    return new NewTeamContentContextModule_ProvideCoreContextFactory(module);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static NewTeamContentFragment provideCoreContext(NewTeamContentContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
