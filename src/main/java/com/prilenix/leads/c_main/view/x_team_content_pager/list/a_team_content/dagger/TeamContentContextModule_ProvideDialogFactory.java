/*
 * Supplies the RxDialog from a TeamContentContextModule, calling its provideDialog on each get and
 * failing with NullPointerException on a null result.
 */
package com.prilenix.leads.c_main.view.x_team_content_pager.list.a_team_content.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class TeamContentContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final TeamContentContextModule module;

  public TeamContentContextModule_ProvideDialogFactory(TeamContentContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static TeamContentContextModule_ProvideDialogFactory create(
      TeamContentContextModule module) {
    return new TeamContentContextModule_ProvideDialogFactory(module);
  }

  /**
   * A null from the module is treated as an error rather than an absent value, so this path can
   * never set the fragment's dialog field to null.
   */
  public static RxDialog provideDialog(TeamContentContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
