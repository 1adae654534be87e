/*
 * Provider for the TeamMembersView binding. Each get resolves the fragment from the captured
 * provider and passes it to the static provideView, which calls the module and turns a null view
 * into a NullPointerException. Without the component's cache, every get would create a separate
 * view for the same fragment.
 */
package com.prilenix.leads.d_orgs.team.team_members.dagger;

import com.prilenix.leads.d_orgs.team.team_members.TeamMembersFragment;
import com.prilenix.leads.d_orgs.team.team_members.core.TeamMembersView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TeamMembersModule_ProvideViewFactory implements Factory<TeamMembersView> {
  private final TeamMembersModule module;

  private final Provider<TeamMembersFragment> contextProvider;

  public TeamMembersModule_ProvideViewFactory(TeamMembersModule module,
      Provider<TeamMembersFragment> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TeamMembersView get() {
    return provideView(module, contextProvider.get());
  }

  public static TeamMembersModule_ProvideViewFactory create(TeamMembersModule module,
      Provider<TeamMembersFragment> contextProvider) {
    return new TeamMembersModule_ProvideViewFactory(module, contextProvider);
  }

  public static TeamMembersView provideView(TeamMembersModule instance, TeamMembersFragment context) {
    return Preconditions.checkNotNull(instance.provideView(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
