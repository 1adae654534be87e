/*
 * Adapts TeamsContextModule.provideCoreContext to a Dagger Factory, so the component can supply
 * the TeamsFragment as a dependency. get delegates to the static provideCoreContext, which throws
 * if the module returns null.
 */
package com.prilenix.leads.c_main.view.x_teams.dagger;

import com.prilenix.leads.c_main.view.x_teams.TeamsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class TeamsContextModule_ProvideCoreContextFactory implements Factory<TeamsFragment> {
  private final TeamsContextModule module;

  public TeamsContextModule_ProvideCoreContextFactory(TeamsContextModule module) {
    this.module = module;
  }

  @Override
  public TeamsFragment get() {
    return provideCoreContext(module);
  }

  public static TeamsContextModule_ProvideCoreContextFactory create(TeamsContextModule module) {
    return new TeamsContextModule_ProvideCoreContextFactory(module);
  }

  public static TeamsFragment provideCoreContext(TeamsContextModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideCoreContext());
  }
}
