/*
 * Supplies the TeamsNotAvailableFragment held by TeamsNotAvailableContextModule. get() and the
 * static provideCoreContext both call module.provideCoreContext and reject null. The component
 * wraps this factory in DoubleCheck and shares the result between the model and view factories.
 */
package com.prilenix.leads.c_main.view.x_teams.views.teams_placeholder.empty_teams.dagger;

import com.prilenix.leads.c_main.view.x_teams.views.teams_placeholder.empty_teams.TeamsNotAvailableFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeamsNotAvailableContextModule_ProvideCoreContextFactory implements
    Factory<TeamsNotAvailableFragment> {
  private final TeamsNotAvailableContextModule module;

  public TeamsNotAvailableContextModule_ProvideCoreContextFactory(
      TeamsNotAvailableContextModule module) {
    this.module = module;
  }

  @Override
  public TeamsNotAvailableFragment get() {
    return provideCoreContext(module);
  }

  public static TeamsNotAvailableContextModule_ProvideCoreContextFactory create(
      TeamsNotAvailableContextModule module) {
    return new TeamsNotAvailableContextModule_ProvideCoreContextFactory(module);
  }

  public static TeamsNotAvailableFragment provideCoreContext(
      TeamsNotAvailableContextModule module) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // downstream factories never receive a null fragment.
    return Preconditions.checkNotNullFromProvides(module.provideCoreContext());
  }
}
