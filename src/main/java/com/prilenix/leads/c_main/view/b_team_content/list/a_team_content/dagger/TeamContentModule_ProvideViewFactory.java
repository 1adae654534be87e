/*
 * Produces a TeamContentView by resolving the fragment provider and passing the fragment to
 * TeamContentModule.provideView. A null result is rejected with a NullPointerException.
 */
package com.prilenix.leads.c_main.view.b_team_content.list.a_team_content.dagger;

import com.prilenix.leads.c_main.view.b_team_content.list.a_team_content.TeamContentFragment;
import com.prilenix.leads.c_main.view.b_team_content.list.a_team_content.core.TeamContentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class TeamContentModule_ProvideViewFactory implements Factory<TeamContentView> {
  private final TeamContentModule module;

  private final Provider<TeamContentFragment> contextProvider;

  public TeamContentModule_ProvideViewFactory(
      TeamContentModule module, Provider<TeamContentFragment> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TeamContentView get() {
    // Nothing here caches, so each call builds a new view; DaggerTeamContentComponent wraps this
    // factory in DoubleCheck to keep one.
    return provideView(module, contextProvider.get());
  }

  public static TeamContentModule_ProvideViewFactory create(
      TeamContentModule module, Provider<TeamContentFragment> contextProvider) {
    return new TeamContentModule_ProvideViewFactory(module, contextProvider);
  }

  public static TeamContentView provideView(
      TeamContentModule instance, TeamContentFragment context) {
    return Preconditions.checkNotNull(
        instance.provideView(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
