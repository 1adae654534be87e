/*
 * Supplies the TeamContentFragment from a TeamContentContextModule: get delegates to the static
 * provideCoreContext, which calls the module and throws NullPointerException if it returns null.
 */
package com.prilenix.leads.c_main.view.x_team_content_pager.list.a_team_content.dagger;

import com.prilenix.leads.c_main.view.x_team_content_pager.list.a_team_content.TeamContentFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeamContentContextModule_ProvideCoreContextFactory implements Factory<TeamContentFragment> {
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
   * Static so a caller can get the fragment from a module without a factory instance; the
   * component wraps this factory in DoubleCheck, so there the module is asked only once.
   */
  public static TeamContentFragment provideCoreContext(TeamContentContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
