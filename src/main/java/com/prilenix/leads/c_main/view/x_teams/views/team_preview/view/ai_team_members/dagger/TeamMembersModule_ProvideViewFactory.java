/*
 * Supplies a TeamMembersView to Dagger by taking a TeamMembersFragment from the context provider
 * and passing it to TeamMembersModule.provideView. The instance get() path and the static create
 * and provideView helpers all lead to that one module call, and a null result is rejected before
 * it reaches any caller.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_members.dagger;

import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_members.TeamMembersFragment;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_members.core.TeamMembersView;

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
    // Each call asks the context provider again and builds a new view through the module, because
    // this factory keeps no instance of its own; reuse only happens if a caller wraps the factory
    // in a caching provider.
    return provideView(module, contextProvider.get());
  }

  public static TeamMembersModule_ProvideViewFactory create(TeamMembersModule module,
      Provider<TeamMembersFragment> contextProvider) {
    return new TeamMembersModule_ProvideViewFactory(module, contextProvider);
  }

  public static TeamMembersView provideView(TeamMembersModule module, TeamMembersFragment context) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a provider built on this factory never hands out null.
    return Preconditions.checkNotNullFromProvides(module.provideView(context));
  }
}
