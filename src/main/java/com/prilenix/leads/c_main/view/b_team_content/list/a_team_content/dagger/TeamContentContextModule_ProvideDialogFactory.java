/*
 * Supplies an RxDialog from a TeamContentContextModule and rejects a null result with a
 * NullPointerException.
 */
package com.prilenix.leads.c_main.view.b_team_content.list.a_team_content.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings("ALL")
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
   * The module builds a new RxDialog on every call from the fragment's current getContext(), so
   * the context it receives depends on when get() runs.
   */
  public static RxDialog provideDialog(TeamContentContextModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
