/*
 * Produces TeamView instances by fetching the fragment from its provider and passing it to
 * TeamModule.provideView.
 */
package com.prilenix.leads.d_orgs.team.dagger;

import com.prilenix.leads.d_orgs.team.TeamFragment;
import com.prilenix.leads.d_orgs.team.core.TeamView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TeamModule_ProvideViewFactory implements Factory<TeamView> {
  private final TeamModule module;

  private final Provider<TeamFragment> contextProvider;

  public TeamModule_ProvideViewFactory(TeamModule module, Provider<TeamFragment> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TeamView get() {
    // Each call fetches the fragment and builds a view again; repeat calls return the same view
    // only when the component caches this factory.
    return provideView(module, contextProvider.get());
  }

  public static TeamModule_ProvideViewFactory create(TeamModule module,
      Provider<TeamFragment> contextProvider) {
    return new TeamModule_ProvideViewFactory(module, contextProvider);
  }

  public static TeamView provideView(TeamModule instance, TeamFragment context) {
    // A null view from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideView(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
