/*
 * Supplies the TeamMembersFragment held by a TeamMembersContextModule: get() and the static
 * provideCoreContext both call the module's provideCoreContext and throw if it returns null. The
 * component in this document wraps this factory in DoubleCheck, so the module is asked only once
 * per component.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_members.dagger;

import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_members.TeamMembersFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TeamMembersContextModule_ProvideCoreContextFactory implements Factory<TeamMembersFragment> {
  private final TeamMembersContextModule module;

  public TeamMembersContextModule_ProvideCoreContextFactory(TeamMembersContextModule module) {
    this.module = module;
  }

  @Override
  public TeamMembersFragment get() {
    return provideCoreContext(module);
  }

  public static TeamMembersContextModule_ProvideCoreContextFactory create(
      TeamMembersContextModule module) {
    return new TeamMembersContextModule_ProvideCoreContextFactory(module);
  }

  public static TeamMembersFragment provideCoreContext(TeamMembersContextModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideCoreContext());
  }
}
