/*
 * Supplies the RxDialog from TeamsNotAvailableContextModule. get() delegates to the static
 * provideDialog, which takes no other dependencies and rejects a null result.
 */
package com.prilenix.leads.c_main.view.x_teams.views.teams_placeholder.empty_teams.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class TeamsNotAvailableContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final TeamsNotAvailableContextModule module;

  public TeamsNotAvailableContextModule_ProvideDialogFactory(
      TeamsNotAvailableContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static TeamsNotAvailableContextModule_ProvideDialogFactory create(
      TeamsNotAvailableContextModule module) {
    return new TeamsNotAvailableContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(TeamsNotAvailableContextModule module) {
    // A null dialog from the module raises a NullPointerException here instead of later in the
    // fragment.
    return Preconditions.checkNotNullFromProvides(module.provideDialog());
  }
}
