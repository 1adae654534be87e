/*
 * Supplies the RxDialog from a TeamMembersContextModule: get() and the static provideDialog both
 * call the module's provideDialog and turn a null result into an exception. No other inputs are
 * involved, and caching is left to the caller, which here is DoubleCheck in the component.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_members.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TeamMembersContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final TeamMembersContextModule module;

  public TeamMembersContextModule_ProvideDialogFactory(TeamMembersContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static TeamMembersContextModule_ProvideDialogFactory create(
      TeamMembersContextModule module) {
    return new TeamMembersContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(TeamMembersContextModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideDialog());
  }
}
