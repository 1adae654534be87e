/*
 * Supplies the CollageContentFragment held by a CollageContentContextModule. get delegates to the
 * static provideCoreContext, which asks the module and throws a NullPointerException on a null
 * result. Nothing is cached here, so every get asks the module again.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.view.dagger;

import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.view.CollageContentFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CollageContentContextModule_ProvideCoreContextFactory implements Factory<CollageContentFragment> {
  private final CollageContentContextModule module;

  public CollageContentContextModule_ProvideCoreContextFactory(CollageContentContextModule module) {
    this.module = module;
  }

  @Override
  public CollageContentFragment get() {
    return provideCoreContext(module);
  }

  public static CollageContentContextModule_ProvideCoreContextFactory create(
      CollageContentContextModule module) {
    return new CollageContentContextModule_ProvideCoreContextFactory(module);
  }

  public static CollageContentFragment provideCoreContext(CollageContentContextModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideCoreContext());
  }
}
