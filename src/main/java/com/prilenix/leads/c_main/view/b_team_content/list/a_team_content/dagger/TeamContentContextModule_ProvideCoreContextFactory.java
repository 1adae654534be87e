/*
 * Returns the fragment held by a TeamContentContextModule and rejects a null result with a
 * NullPointerException.
 */
package com.prilenix.leads.c_main.view.b_team_content.list.a_team_content.dagger;

import com.prilenix.leads.c_main.view.b_team_content.list.a_team_content.TeamContentFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("ALL")
public final class TeamContentContextModule_ProvideCoreContextFactory
    implements Factory<TeamContentFragment> {
  private final TeamContentContextModule module;

  public TeamContentContextModule_ProvideCoreContextFactory(TeamContentContextModule module) {
    this.module = module;
  }

  @Override
  public TeamContentFragment get() {
    return provideCoreContext(module);
  }

  public static TeamContentContextModule_ProvideCoreContextFactory create(
      TeamContentContextModule module) {
    return new TeamContentContextModule_ProvideCoreContextFactory(module);
  }

  /**
   * Static so a caller can get the fragment without a factory instance; the module returns the
   * fragment it was constructed with, so every call yields the same object.
   */
  public static TeamContentFragment provideCoreContext(TeamContentContextModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCoreContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
