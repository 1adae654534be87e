/*
 * Provider for the fragment binding. Both get and the static provideCoreContext return whatever
 * fragment the module holds. A module built with a null fragment is not rejected when it is
 * constructed; instead the first get throws a NullPointerException, which in this component
 * happens when the view or model is first requested.
 */
package com.prilenix.leads.d_orgs.team.team_members.dagger;

import com.prilenix.leads.d_orgs.team.team_members.TeamMembersFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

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

  public static TeamMembersFragment provideCoreContext(TeamMembersContextModule instance) {
    return Preconditions.checkNotNull(instance.provideCoreContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
