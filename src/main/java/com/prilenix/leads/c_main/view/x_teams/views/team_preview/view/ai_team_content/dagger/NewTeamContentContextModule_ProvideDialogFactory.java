/*
 * Supplies the RxDialog from a NewTeamContentContextModule. Both get() and the static
 * provideDialog pass the call on to the module method.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class NewTeamContentContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final NewTeamContentContextModule module;

  public NewTeamContentContextModule_ProvideDialogFactory(NewTeamContentContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static NewTeamContentContextModule_ProvideDialogFactory create(
      NewTeamContentContextModule module) {
    return new NewTeamContentContextModule_ProvideDialogFactory(module);
  }

  /**
   * A null from the module becomes a NullPointerException here, so the fragment's dialog field is
   * never left null by this path.
   */
  public static RxDialog provideDialog(NewTeamContentContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
